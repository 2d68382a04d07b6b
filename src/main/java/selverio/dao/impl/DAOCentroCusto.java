/*
 * Finds cost centers that are in use by staff but are not referenced by any
 * ItemAgrupamentoCentroCusto.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CentroCusto;

import java.util.ArrayList;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

public class DAOCentroCusto extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CentroCusto.class;
    }
    
    /**
     * A cost center qualifies when some collaborator with ativo = 1 and no dismissal date points
     * to it and no grouping item references it; distinct keeps each center once. An empty result
     * is returned as a new ArrayList.
     */
    public List findCentroCustoSemParametrizacao() {
        String hql = " select distinct cc "
            + " from CentroCusto cc "
            + " where "
            + " exists (from Colaborador c "
            + "         where "
            + "         c.centroCusto = cc "
            + "         and "
            + "         c.ativo = :sim and c.dataDemissao is null ) "
            + " and "
            + " not exists (from ItemAgrupamentoCentroCusto item "
            + "             where "
            + "             item.centroCusto = cc )";
        
        List retorno =  CoreBdUtil.getInstance().getSession().createQuery(hql)
            .setShort("sim", (short) 1)
            .list();
        if(retorno != null && !retorno.isEmpty()){
            return retorno;
        }
        return new ArrayList();
    }

}
