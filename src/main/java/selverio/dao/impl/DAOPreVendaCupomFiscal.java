/*
 * Queries PreVendaCupomFiscal records in three ways: whether an order already has a pre-sale, a
 * company's pre-sale by its number, and the orders joined to a given pre-sale.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.PedidoComercio;
import com.touchcomp.basementor.model.vo.PreVendaCupomFiscal;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class DAOPreVendaCupomFiscal extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return PreVendaCupomFiscal.class;
    }

    public Boolean pedidoHasPreVenda(PedidoComercio pedido) {
        Criteria criteria = CoreBdUtil.getInstance().getSession().createCriteria(PreVendaCupomFiscal.class);
        // The alias lets the restriction compare the joined pedido's identificador, so the order
        // is matched by id, and the argument must carry one.
        criteria = criteria.createAlias("pedido", "pedido");
        criteria.add(Restrictions.eq("pedido.identificador", pedido.getIdentificador()));
        List<PreVendaCupomFiscal> results = criteria.list();
        // Loads every matching pre-sale just to test for any; true when at least one references
        // the order.
        return results != null && !results.isEmpty();
    }

    public Object findPreVendaPorNrPreVenda(Long nrPreVenda, Long idEmpresa) {
        Criteria criteria = CoreBdUtil.getInstance().getSession().createCriteria(PreVendaCupomFiscal.class);

        criteria.add(Restrictions.eq("nrPreVenda", nrPreVenda));
        // Filters on the company's id path, so only a Long id is needed, not an Empresa entity.
        criteria.add(Restrictions.eq("empresa.identificador", idEmpresa));
        // With the one-row cap, duplicate numbers within a company yield one match instead of an
        // exception; the cast result is null when none exists.
        criteria.setMaxResults(1);

        PreVendaCupomFiscal p = (PreVendaCupomFiscal)criteria.uniqueResult();
        return p;
    }

    public List findPedidosRelacionadosPreVenda(PreVendaCupomFiscal preVenda) {
        Session s = CoreBdUtil.getInstance().getSession();
        // The join goes from the pre-sale to its pedido, and distinct drops repeated orders;
        // preVenda must already have an identificador, because setLong takes a primitive long.
        String hql = "select distinct ped from PreVendaCupomFiscal p inner join p.pedido ped where p.identificador = :idPreVenda";

        Query q = s.createQuery(hql);
        q.setLong("idPreVenda", preVenda.getIdentificador());

        return q.list();
    }


}
