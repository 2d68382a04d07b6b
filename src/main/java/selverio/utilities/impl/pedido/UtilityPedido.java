/*
 * Builds the notification e-mail for a sales order. It chooses a mail server and gathers the
 * non-blank addresses of the order client's person. When both exist, it fills an Email with that
 * server as sender, the order identifier as subject, and the emission date and total in the body.
 */
package selverio.utilities.impl.pedido;

import com.touchcomp.basementor.model.vo.EmailPessoa;
import com.touchcomp.basementor.model.vo.OpcoesRelacionamento;
import com.touchcomp.basementor.model.vo.Pedido;
import com.touchcomp.basementor.model.vo.ServidorEmail;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorservice.model.Email;

import java.util.ArrayList;
import java.util.List;

import selverio.tools.DateUtil;
import selverio.utilities.CoreUtility;

public class UtilityPedido extends CoreUtility {

    /**
     * The order's e-mail to the client's addresses, through the user's server when the options
     * prefer it, else the options' order server; null without a server or an address.
     */
    public Email gerarEmail(Pedido p, OpcoesRelacionamento op, Usuario usuario) {
        if (op == null) {
            return null;
        }
        // The user's quotation server is used only when a user is given and the preference flag
        // equals 1. Otherwise, or when that server is null, the order server from the options is
        // used.
        ServidorEmail serv = usuario != null && Short.valueOf((short) 1).equals(op.getUtilizarServidorPrefUsuario()) ? usuario.getServidorEmailCotacao() : null;
        serv = serv != null ? serv : op.getServidorEmailPedido();
        List<String> destinatarios = new ArrayList<>();
        for (EmailPessoa e : p.getUnidadeFatCliente().getCliente().getPessoa().getComplemento().getEmails()) {
            if (e.getEmail() != null && !e.getEmail().trim().isEmpty()) {
                destinatarios.add(e.getEmail());
            }
        }
        // A missing server or an empty address list gives null, and the caller is expected to skip
        // sending.
        if (serv == null || destinatarios.isEmpty()) {
            return null;
        }
        Email email = new Email(false);
        email.setServidor(serv);
        email.setRemetente(serv.getEmail());
        email.setDestinatarios(destinatarios);
        email.setAssunto("Pedido " + p.getIdentificador());
        email.setCorpoMensagem("Pedido " + p.getIdentificador() + " de " + DateUtil.dateToStr(p.getDataEmissao()) + ", valor total " + p.getValorTotal() + ".");
        return email;
    }
}
