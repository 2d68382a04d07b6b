/*
 * Looks up a pre-sale by its number and company through the pre-sale DAO, reading both keys from
 * the request context.
 */
package selverio.service.impl.prevendacupomfiscal;

import selverio.dao.CoreDAOFactory;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServicePreVendaCupomFiscal extends CoreService {

    /**
     * The value equals the name of the method below.
     */
    public static final String FIND_PRE_VENDA_POR_NUMERO_AND_EMPRESA = "findPreVendaPorNumeroAndEmpresa";

    /**
     * The pre-sale nrPreVenda of the company idEmpresa, or null.
     */
    public Object findPreVendaPorNumeroAndEmpresa(CoreRequestContext request) {
        // Both attributes are cast to Long, so other numeric types fail with ClassCastException.
        return CoreDAOFactory.getInstance().getDAOPreVendaCupomFiscal().findPreVendaPorNrPreVenda((Long) request.getAttribute("nrPreVenda"), (Long) request.getAttribute("idEmpresa"));
    }
}
