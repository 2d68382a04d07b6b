/*
 * Looks up the SeguroCTeCliente linked to a given customer in one of two ways: a Hibernate
 * Criteria join on its clientes collection that matches the customer identifier, or a BaseCriteria
 * filter on the customers' pessoa run through CoreService.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.SeguroCTeCliente;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.finder.BaseCriteria;
import selverio.service.CoreService;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class DAOSeguroCTeCliente extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SeguroCTeCliente.class;
	}

    public Object pesquisarSeguroCteClientePorCliente(Cliente cl) {
        Session s = CoreBdUtil.getInstance().getSession();
        Criteria c = s.createCriteria(getVOClass());
        // The alias is an inner join on clientes, so only insurances with at least one linked
        // customer can match, and cl must be non-null.
        c.createAlias("clientes","cli");
        c.add(Restrictions.eq("cli.identificador", cl.getIdentificador()));
        // Limiting the query to one row lets uniqueResult return the first match, or null, instead
        // of failing when several insurances share the customer.
        c.setMaxResults(1);
        return c.uniqueResult();
    }

	public Object pesquisarSeguroCteClientePorPessoa(Pessoa pessoa) throws ExceptionService {
		BaseCriteria bc = BaseCriteria.create(getVOClass());
		bc.and().equal("clientes.pessoa", pessoa);
		return CoreService.executeSearchUniqueResult(bc);
	}

}
