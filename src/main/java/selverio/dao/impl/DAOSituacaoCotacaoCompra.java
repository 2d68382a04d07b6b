/*
 * Lists the purchase quotation situations that a user group may use, reading them from the
 * SituacaoCotacaoCompraGrupo link entity.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Grupo;
import com.touchcomp.basementor.model.vo.SituacaoCotacaoCompra;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOSituacaoCotacaoCompra extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SituacaoCotacaoCompra.class;
	}

        public List<SituacaoCotacaoCompra> findSituacaoCotacaoCompraGrupoUsuarios(Grupo grupo){
        // distinct collapses a situation linked to the group more than once. Rows are sorted by
        // the situation's descricao, and a group with no links yields an empty list.
        String q = "select distinct s.situacaoCotacaoCompra  from SituacaoCotacaoCompraGrupo s  where s.grupo = :grupo  order by s.situacaoCotacaoCompra.descricao"; 
         Session s = CoreBdUtil.getInstance().getSession();
        Query qu = s.createQuery(q);
        qu.setEntity("grupo", grupo);
        return qu.list();
    }

}
