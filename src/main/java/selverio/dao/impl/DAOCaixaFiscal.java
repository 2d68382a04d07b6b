/*
 * Finds the CaixaFiscal tied to a given ImpressoraFiscal with an HQL query on the shared
 * CoreBdUtil session.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CaixaFiscal;
import com.touchcomp.basementor.model.vo.ImpressoraFiscal;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOCaixaFiscal extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CaixaFiscal.class;
    }

    public CaixaFiscal findCaixaFiscalPorImpressoraFiscal(ImpressoraFiscal impressoraFiscal) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("from CaixaFiscal c where c.impressoraFiscal = :impressoraFiscal ");
        q.setEntity("impressoraFiscal", impressoraFiscal);
        // With at most one row fetched, uniqueResult returns one of several matching registers
        // instead of throwing, and null when none match.
        q.setMaxResults(1);
        return (CaixaFiscal) q.uniqueResult();
    }

}
