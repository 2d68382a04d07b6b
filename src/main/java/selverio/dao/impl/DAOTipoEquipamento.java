/*
 * Returns TipoEquipamento.class from getVOClass and adds a lookup of one TipoEquipamento by its
 * nome field, run as HQL on the CoreBdUtil session.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoEquipamento;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

@SuppressWarnings( { "rawtypes", "unchecked" } )
public class DAOTipoEquipamento extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoEquipamento.class;
	}

	public TipoEquipamento pesquisarTipoEquipamento(String tipoEquipamento) {
		Session s = CoreBdUtil.getInstance().getSession();
		Query q = s.createQuery("FROM TipoEquipamento t WHERE t.nome = :tipoEquipamento");
		q.setString("tipoEquipamento", tipoEquipamento);

		// The match on nome is exact; no row gives null, and several rows make uniqueResult throw.
		return (TipoEquipamento) q.uniqueResult();
	}
}
