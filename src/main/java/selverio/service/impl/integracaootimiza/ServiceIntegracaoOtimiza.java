/*
 * Receives a service-order XML element through the request attribute "ordem" and hands it to a
 * fresh AuxIntegraOSOtimiza, returning the stored or newly saved OSOtimiza.
 */
package selverio.service.impl.integracaootimiza;

import com.touchcomp.basementor.model.vo.OSOtimiza;

import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

import org.jdom2.Element;

public class ServiceIntegracaoOtimiza extends CoreService {

    /**
     * Holds the name of recebeOsOtimiza.
     */
    public static final String RECEBE_OS_OTIMIZA = "recebeOsOtimiza";

    public OSOtimiza recebeOsOtimiza(CoreRequestContext cq) throws ExceptionService, ExceptionDatabase {
        Element ordem = (Element) cq.getAttribute("ordem");
        return new AuxIntegraOSOtimiza().integraOSOtimiza(ordem);
    }
}
