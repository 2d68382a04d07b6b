/*
 * Lists a company's active production periods by building a Criteria query over PeriodoProducao,
 * filtered on the ativo flag and the company.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.PeriodoProducao;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class DAOPeriodoProducao extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return PeriodoProducao.class;
    }

    /**
     * ORDENADO POR DATA INICIAL
     */
    public List pesquisarPeriodosProdAtivosEmp(Empresa emp) {
        org.hibernate.Session s = CoreBdUtil.getInstance().getSession();
        Criteria c = s.createCriteria(getVOClass());
        // Active is stored as the short value 1; periods holding any other value are left out.
        c.add(Restrictions.eq("ativo", (short) 1));
        c.add(Restrictions.eq("empresa", emp));
        c.addOrder(Order.asc("dataInicial"));

        // The list is empty, not null, when the company has no active periods.
        return c.list();
    }

}
