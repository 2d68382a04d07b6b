/*
 * Picks a manufacturing lot for the product behind a grade/color: either the earliest-expiring one
 * still valid on a date, or the first one registered.
 */
package selverio.service.impl.lotefabricacao;

import java.util.Date;

import org.hibernate.Query;

import selverio.database.mentor.CoreBdUtil;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceLoteFabricacao extends CoreService {

    public static final String FIND_MELHOR_LOTE_FABRICACAO = "findMelhorLoteFabricacao";
    public static final String FIND_FIRST_LOTE_FABRICACAO = "findFirstLoteFabricacao";

    /**
     * The lot of the product of gradeCor still valid on data that expires first, or null.
     */
    public Object findMelhorLoteFabricacao(CoreRequestContext request) {
        // GradeCor is joined without a relation only to reach its product; ties on validity go to
        // the lower identifier, so the choice is repeatable.
        Query q = CoreBdUtil.getInstance().getSession().createQuery("select l from LoteFabricacao l, GradeCor g where g = :gradeCor"
                + " and l.produto = g.produtoGrade.produto and l.dataValidade >= :data order by l.dataValidade, l.identificador");
        q.setParameter("gradeCor", request.getAttribute("gradeCor"));
        q.setDate("data", (Date) request.getAttribute("data"));
        // Limiting to one row keeps uniqueResult from failing when several lots qualify.
        q.setMaxResults(1);
        return q.uniqueResult();
    }

    /**
     * The first lot registered for the product of gradeCor, or null.
     */
    public Object findFirstLoteFabricacao(CoreRequestContext request) {
        Query q = CoreBdUtil.getInstance().getSession().createQuery("select l from LoteFabricacao l, GradeCor g where g = :gradeCor"
                + " and l.produto = g.produtoGrade.produto order by l.identificador");
        // No date filter here, so expired lots count too.
        q.setParameter("gradeCor", request.getAttribute("gradeCor"));
        q.setMaxResults(1);
        return q.uniqueResult();
    }
}
