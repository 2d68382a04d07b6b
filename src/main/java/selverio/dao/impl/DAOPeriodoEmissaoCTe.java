/*
 * Finds a company's current CT-e emission period: the PeriodoEmissaoCTe whose start date is the
 * latest one recorded for that company.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.PeriodoEmissaoCTe;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOPeriodoEmissaoCTe extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return PeriodoEmissaoCTe.class;
    }

    public Object findPeriodoEmissaoCTeAtivo(Empresa empresa) {
        org.hibernate.Session s = CoreBdUtil.getInstance().getSession();
        // The subquery takes the company's greatest dataInicial and the outer query keeps that
        // company's rows with that date; uniqueResult returns null when the company has none and
        // throws if two share that date.
        Query q = s.createQuery("from PeriodoEmissaoCTe v where v.dataInicial=(select max(v1.dataInicial) from PeriodoEmissaoCTe v1 where v1.empresa=:empresa) and v.empresa=:empresa");
        q.setEntity("empresa", empresa);
        return q.uniqueResult();
    }

}
