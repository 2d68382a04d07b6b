/*
 * Exposes cupom-fiscal normalization as a service operation. The constant holds the method's name,
 * and the method hands the request's cupomFiscal attribute to a new UtilCupomFiscal.
 */
package selverio.service.impl.sincronizacupom;

import com.touchcomp.basementor.model.vo.CupomFiscal;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceSincronizaCupom extends CoreService {

    public static final String NORMALIZE_CUPOM_FISCAL = "normalizeCupomFiscal";

    public CupomFiscal normalizeCupomFiscal(CoreRequestContext request) throws ExceptionService {
        return new UtilCupomFiscal().normalizeCupomFiscal((CupomFiscal) request.getAttribute("cupomFiscal"));
    }
}
