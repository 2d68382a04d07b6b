/*
 * Exposes the NFS-e e-mail action as a service method: it reads the RPS batch and the relationship
 * options from the request context under "loteRps" and "opcoesRelacionamento" and passes both to
 * UtilEmailNFSe for building and sending.
 */
package selverio.service.impl.nfse;

import com.touchcomp.basementor.model.vo.LoteRps;
import com.touchcomp.basementor.model.vo.OpcoesRelacionamento;

import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.impl.nfse.util.UtilEmailNFSe;

public class ServiceNFSe extends CoreService {

    public static final String ENVIAL_EMAIL_NFSE = "enviarEmailNFSe";

    public void enviarEmailNFSe(CoreRequestContext request) {
        LoteRps loteRps = (LoteRps) request.getAttribute("loteRps");
        OpcoesRelacionamento opRel = (OpcoesRelacionamento) request.getAttribute("opcoesRelacionamento");
        new UtilEmailNFSe().sendEmailNFSe(loteRps, opRel);
    }

}
