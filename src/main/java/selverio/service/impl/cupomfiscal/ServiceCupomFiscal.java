/*
 * Finds a fiscal coupon by its COO number and its fiscal printer as a request action, binding both
 * request attributes as query parameters.
 */
package selverio.service.impl.cupomfiscal;

import org.hibernate.Query;

import selverio.database.mentor.CoreBdUtil;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceCupomFiscal extends CoreService {

    public static final String FIND_CUPOM_POR_COO_AND_IMPRESSORA_FISCAL = "findCupomPorCOOAndImpressoraFiscal";

    /**
     * The coupon numbered nrCOO of the fiscal printer impressoraFiscal, or null.
     */
    public Object findCupomPorCOOAndImpressoraFiscal(CoreRequestContext request) {
        Query q = CoreBdUtil.getInstance().getSession().createQuery("from Cupom c where c.nrCOO = :nrCOO and c.impressoraFiscal = :impressoraFiscal");
        q.setParameter("nrCOO", request.getAttribute("nrCOO"));
        q.setParameter("impressoraFiscal", request.getAttribute("impressoraFiscal"));
        // Capping the result at one row keeps uniqueResult from failing when several coupons
        // match. With no ORDER BY, which one comes back is not fixed.
        q.setMaxResults(1);
        return q.uniqueResult();
    }
}
