package selverio.service.impl.notafiscalterceiros;

import selverio.dao.CoreDAOFactory;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceNotaTerceiros extends CoreService {

    /**
     * The last purchase cost of the product "ID_PRODUTO" in the company "ID_EMPRESA"; 0 without
     * purchases.
     */
    public Double findUltPrecoCustoProduto(CoreRequestContext cq) {
        return ((Number) CoreDAOFactory.getInstance().getDAONotaFiscalTerceiros().findUltPrecoCustoData((Long) cq.getAttribute("ID_PRODUTO"), (Long) cq.getAttribute("ID_EMPRESA"))
                .get("ULT_VALOR_CUSTO")).doubleValue();
    }
}
