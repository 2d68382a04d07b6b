/*
 * Data access for Transportador entities, run on the session that CoreBdUtil hands out. It offers
 * a criteria search that pairs a field filter with the ativo flag, a bulk HQL update of one
 * carrier's planoConta, and a lookup of one carrier by its complemento CNPJ.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.Transportador;

import java.util.Collection;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.service.CoreRequestContext;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class DAOTransportador extends CoreBaseDAO {

    @SuppressWarnings("static-access")
    private static Logger logger = Logger.getLogger(DAOTransportador.class);

    @Override
    public Class getVOClass() {
        return Transportador.class;
    }

    /**
     * Retorna a lista filtrada pelo campo informado e pelo status ativo
     *
     * @param fieldName
     * @param value
     * @param restr
     * @param option
     * @param orderBy
     * @param indice
     * @return Retorna a lista pesquisada
     * @throws ExceptionDatabase
     */
    @SuppressWarnings("rawtypes")
    public Collection findByCriteriaPaginada(String fieldName, Object value, Object restr, int option,
	    String orderBy, int indice) throws ExceptionDatabase {

	try {
	    Session s = null;
	    Criteria crit = null;

	    s = CoreBdUtil.getInstance().getSession();
	    crit = s.createCriteria(this.getVOClass());

	    // getExpression comes from CoreBaseDAO and builds the field condition from option. Both
	    // restrictions are ANDed, so a row must also have ativo equal to restr.
	    crit.add(getExpression(fieldName, value, null, option));
	    crit.add(Restrictions.eq("ativo", restr));

	    return crit.list();

	} catch (HibernateException e) {
	    // Only HibernateException is caught here; it is logged and rethrown as ExceptionDatabase
	    // with the same message and cause.
	    logger.error(e.getMessage(), e);
	    throw new ExceptionDatabase(e.getMessage(), e);
	}
    }

    public Boolean atualizarPlanoConta(CoreRequestContext request) {
	String hql = "update Transportador c set c.planoConta =:nova where c.identificador =:id";
	Session s = CoreBdUtil.getInstance().getSession();
	Query q = s.createQuery(hql);
	// The request must carry an "id" attribute of type Long and a "planoConta" attribute of type
	// PlanoConta; any other type fails the cast with ClassCastException.
	q.setParameter("id", (Long) request.getAttribute("id"));
	q.setParameter("nova", (PlanoConta) request.getAttribute("planoConta"));
	q.executeUpdate();
	// Returns true whatever row count executeUpdate reports, zero included.
	return true;
    }

    /**
     * Retorna o transportador conforme CNPJ
     *
     * @param cnpj
     * @return
     */
    public Transportador findTransportadorPorCnpj(String cnpj) {
	String hql = "select c from  Transportador c where c.pessoa.complemento.cnpj =:cnpj";
	Session s = CoreBdUtil.getInstance().getSession();
	Query q = s.createQuery(hql);
	q.setString("cnpj", cnpj);
	// Capping the result at one row lets uniqueResult return the first match (no order is set)
	// instead of throwing when several carriers share a CNPJ. No match gives null.
	q.setMaxResults(1);
	return (Transportador) q.uniqueResult();
    }

}
