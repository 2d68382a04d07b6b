/*
 * Finds a company's current NF-e emission period: the PeriodoEmissaoNFe whose start date is the
 * latest one stored for that company.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.PeriodoEmissaoNFe;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOPeriodoEmissaoNFe extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return PeriodoEmissaoNFe.class;
    }

    public Object findPeriodoEmissaoNFeAtivo(Empresa emp) {
        org.hibernate.Session s = CoreBdUtil.getInstance().getSession();
        // The max is taken per company in the subquery and matched again by company outside;
        // uniqueResult returns null when nothing matches and throws on two periods sharing the top
        // date.
        Query q = s.createQuery("from PeriodoEmissaoNFe v where v.dataInicial=(select max(v1.dataInicial) from PeriodoEmissaoNFe v1 where v1.empresa=:empresa) and v.empresa=:empresa");
        q.setEntity("empresa", emp);
        return q.uniqueResult();
    }

}
