/*
 * Returns TipoMedidaCargaCte.class from getVOClass. It also finds a TipoMedidaCargaCte through its
 * unidadeMedidaCte association, matching that unit's codigo with HQL on the CoreBdUtil session.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoMedidaCargaCte;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DAOTipoMedidaCargaCte extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoMedidaCargaCte.class;
	}

	public TipoMedidaCargaCte findTipoMedidaPorCodigo(String codUnidMedida) {
		Session s = CoreBdUtil.getInstance().getSession();
		Query q = s.createQuery("from TipoMedidaCargaCte t where  t.unidadeMedidaCte.codigo = :codigo");
		q.setString("codigo", codUnidMedida);
		// list() is used instead of uniqueResult, so several matches do not throw: the first row
		// returned wins, and an empty result gives null.
		List resultado = q.list();
		if (resultado != null && !resultado.isEmpty()) {
			return (TipoMedidaCargaCte) resultado.get(0);
		}
		return null;
	}
}
