/*
 * Returns TipoCarroceriaVeiculo.class from getVOClass. It also adds a lookup that fetches one such
 * entity by its codigo field, using an HQL query on the session obtained from CoreBdUtil.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoCarroceriaVeiculo;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DAOTipoCarroceriaVeiculo extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoCarroceriaVeiculo.class;
	}

	public TipoCarroceriaVeiculo pesquisarTipoCarroceriaVeiculo(String tipoCarroceriaVeiculo) {
		Session s = CoreBdUtil.getInstance().getSession();
		Query q = s.createQuery("FROM TipoCarroceriaVeiculo t WHERE t.codigo = :tipoCarroceriaVeiculo");
		q.setString("tipoCarroceriaVeiculo", tipoCarroceriaVeiculo);

		// uniqueResult returns null when no row has this codigo and throws when several rows share
		// it.
		return (TipoCarroceriaVeiculo) q.uniqueResult();
	}

}
