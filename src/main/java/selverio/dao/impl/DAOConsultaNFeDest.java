/*
 * Reads back the numeroNSU stored on a company's most recent ConsultaNFeDest record.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConsultaNFeDest;
import com.touchcomp.basementor.model.vo.Empresa;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOConsultaNFeDest extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConsultaNFeDest.class;
    }

    /**
     * Keeps only rows at the company's latest dataConsulta. setMaxResults(1) stops uniqueResult
     * from throwing when two rows share that date. A company with no records gets null.
     */
    public String getUltNSU(Empresa empresa) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select c.numeroNSU from ConsultaNFeDest c "
                + "where c.dataConsulta = (select max(c1.dataConsulta) from ConsultaNFeDest c1 where c1.empresa=:empresa) "
                + " and c.empresa=:empresa");
        q.setEntity("empresa", empresa);
        q.setMaxResults(1);
        return (String) q.uniqueResult();
    }

}
