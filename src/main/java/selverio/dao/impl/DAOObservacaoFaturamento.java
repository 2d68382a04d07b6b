/*
 * Extends CoreBaseDAO with ObsFaturamento as its entity class and adds one lookup by exact name
 * through an HQL query on the current CoreBdUtil session.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ObsFaturamento;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOObservacaoFaturamento extends CoreBaseDAO {

    @Override
	public Class getVOClass() {
        return ObsFaturamento.class;
    }

    /**
     * Returns the ObsFaturamento whose nome equals the argument, or null when none matches;
     * uniqueResult throws if two records share that name.
     */
    public ObsFaturamento pesquisarObsFaturamento(String descricaoObsNatOp) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("FROM ObsFaturamento o WHERE o.nome = :descricaoObsNatOp");
        q.setText("descricaoObsNatOp", descricaoObsNatOp);       
        return (ObsFaturamento) q.uniqueResult();
    }
}
