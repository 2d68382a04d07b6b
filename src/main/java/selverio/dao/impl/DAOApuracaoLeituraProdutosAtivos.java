/*
 * Ties the CoreBaseDAO base to the ApuracaoLeituraProdutosAtivos entity. It also adds one HQL
 * lookup that reads a unit price from PrecosProdMaqExpressas for a given ContratoLocacao and
 * GradeCor, through the session that CoreBdUtil supplies.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ApuracaoLeituraProdutosAtivos;
import com.touchcomp.basementor.model.vo.ContratoLocacao;
import com.touchcomp.basementor.model.vo.GradeCor;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOApuracaoLeituraProdutosAtivos extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ApuracaoLeituraProdutosAtivos.class;
    }

    public Double findContratoValorUnitario(ContratoLocacao contratoLocacao, GradeCor gradeCor) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("SELECT DISTINCT p.valorUnitario " +
                " FROM PrecosProdMaqExpressas p WHERE p.contratoLocMaqExpressas.contratoLocacao = :contratoLocacao" +
                " AND p.gradeCor = :gradeCor");
        q.setEntity("contratoLocacao", contratoLocacao);
        q.setEntity("gradeCor", gradeCor);
        // Limits the query to one row, so uniqueResult returns a single price and does not throw
        // when several distinct prices match.
        q.setMaxResults(1);
        Double d = (Double) q.uniqueResult();
        // When no price matches, the method returns 0.0 instead of null.
        return d == null ? 0.0 : d;
    }

}
