/*
 * Point-campaign lookups on the shared CoreBdUtil session: an HQL query finds the campaign item
 * that applies to a product on a date, and a Criteria query lists a person's LancCampVendas
 * entries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CampanhaPontVendas;
import com.touchcomp.basementor.model.vo.CampanhaPontVendasItem;
import com.touchcomp.basementor.model.vo.LancCampVendas;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Produto;

import java.util.Date;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class DAOCampanhaPontVendas extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CampanhaPontVendas.class;
    }

    /**
     * Only campaigns whose debCredito equals debCred and whose inclusive date range contains
     * dataEmissao qualify. Sorting by dataFinal descending with setMaxResults(1) returns the
     * campaign ending latest when ranges overlap, and null when none match.
     */
    public CampanhaPontVendasItem getCampanhaVendasProd(Produto prod, Date dataEmissao, Short debCred) {
        String str = "select item from CampanhaPontVendasItem item  inner join item.campanhaPontVendas c where item.produto = :produto and c.debCredito = :debCred and :dataEmissao between c.dataInicial and c.dataFinal order by c.dataFinal desc";
        Query q = CoreBdUtil.getInstance().getSession().createQuery(str);
        q.setEntity("produto", prod);
        q.setDate("dataEmissao", dataEmissao);
        q.setShort("debCred", debCred);
        q.setMaxResults(1);
        return (CampanhaPontVendasItem) q.uniqueResult();
    }

    public List<LancCampVendas> getLancamentosPontos(Short filtrarData, Date dataIn, Date dataFinal, Pessoa pessoa) {
        Criteria q = CoreBdUtil.getInstance().getSession().createCriteria(LancCampVendas.class);
        q.add(Restrictions.eq("pessoa", pessoa));
        // The date range is added only when filtrarData is exactly 1; null or any other value
        // lists all of the person's entries, newest first.
        if (filtrarData != null && filtrarData.shortValue() == 1) {
            q.add(Restrictions.between("dataLancamento", dataIn, dataFinal));
        }
        q.addOrder(Order.desc("dataLancamento"));
        return q.list();
    }

}
