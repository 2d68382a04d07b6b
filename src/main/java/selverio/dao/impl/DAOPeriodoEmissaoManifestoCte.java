/*
 * Finds a company's current manifest emission period: the PeriodoEmissaoManifestoCte whose
 * dataInicial is the latest stored for that company.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.PeriodoEmissaoManifestoCte;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOPeriodoEmissaoManifestoCte extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return PeriodoEmissaoManifestoCte.class;
    }

    public Object findPeriodoEmissaoManifestoCTeAtivo(Empresa empresa) {
        org.hibernate.Session s = CoreBdUtil.getInstance().getSession();
        // The empresa filter appears in both the subquery and the outer query, so another
        // company's later period can't be picked; uniqueResult gives null with no periods and
        // throws when two share the latest date.
        Query q = s.createQuery("FROM PeriodoEmissaoManifestoCte p WHERE p.dataInicial =  (SELECT MAX(pe.dataInicial) FROM PeriodoEmissaoManifestoCte pe WHERE pe.empresa = :empresa) AND p.empresa = :empresa");
        q.setEntity("empresa", empresa);
        return q.uniqueResult();
    }

}
