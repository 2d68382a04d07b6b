/*
 * Exposes reading NF-e and CT-e XML from a mailbox as a request action. Five string attributes
 * (the mailbox credentials, the message count, the inbound server and the folder) go to a fresh
 * UtilCTeXMLNFeReceive, whose result is returned as is.
 */
package selverio.service.impl.ctexmlnfectereceive;

import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceCTeXMLNFeReceive extends CoreService {

    public static final String READ_XML_NFE_CTE_FROM_EMAIL = "readXMLNFeCTeFromEmail";

    public Object readXMLNFeCTeFromEmail(CoreRequestContext request) {
        String senhaEmail = (String) request.getAttribute("senhaEmail");
        String email = (String) request.getAttribute("email");
        String lerQtsMsgSt = (String) request.getAttribute("lerQtsMsgSt");
        String servidorEntrada = (String) request.getAttribute("servidorEntrada");
        String pastaEntrada = (String) request.getAttribute("pastaEntrada");
        return new UtilCTeXMLNFeReceive().readXMLNFeCTeFromEmail(senhaEmail, email, lerQtsMsgSt, servidorEntrada, pastaEntrada);
    }
}
