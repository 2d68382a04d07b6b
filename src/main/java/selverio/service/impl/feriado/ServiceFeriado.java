/*
 * Answers a request for one company's holidays within a date range with a single HQL query over
 * Feriado. The company id and both bounds are read from the request's attributes, and the rows
 * come back ordered by date.
 */
package selverio.service.impl.feriado;

import java.util.Date;
import java.util.List;

import org.hibernate.Query;

import selverio.database.mentor.CoreBdUtil;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceFeriado extends CoreService {

    public static final String FIND_FERIADO_POR_PERIODO = "findFeriadoPorPeriodo";

    /**
     * The holidays of the company idEmpresa from periodoInicial to periodoFinal.
     */
    public List findFeriadoPorPeriodo(CoreRequestContext request) {
        Query q = CoreBdUtil.getInstance().getSession().createQuery("from Feriado f where f.empresa.identificador = :idEmpresa"
                + " and f.dataFeriado between :periodoInicial and :periodoFinal order by f.dataFeriado");
        q.setParameter("idEmpresa", request.getAttribute("idEmpresa"));
        // between includes both ends, so holidays that fall on either bound are returned; both
        // attributes must be Date, or the cast throws.
        q.setDate("periodoInicial", (Date) request.getAttribute("periodoInicial"));
        q.setDate("periodoFinal", (Date) request.getAttribute("periodoFinal"));
        return q.list();
    }
}
