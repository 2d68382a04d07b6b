/*
 * Builds NF-e e-mails. criarEmail assembles server, sender, recipients, a template-filled body and
 * the invoice XML as an attachment; criarEnviarEmailEventoNFe reuses it for cancellations,
 * replacing subject and body before handing the message to the e-mail utility.
 */
package selverio.service.impl.nfesefaz;

import com.touchcomp.basementor.model.vo.EmailPessoa;
import com.touchcomp.basementor.model.vo.EventoNFe;
import com.touchcomp.basementor.model.vo.EvtNFeCancelamento;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.OpcoesRelacionamento;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorservice.model.Email;
import com.touchcomp.basementortools.model.string.StringToken;
import com.touchcomp.basementortools.tools.string.ToolString;
import com.touchcomp.basementorxml.model.XMLNfePropria;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

import selverio.exceptions.ExceptionEmail;
import selverio.exceptions.ExceptionService;
import selverio.service.impl.notafiscalpropria.importarnfexml.UtilityImportarNotaPropria;
import selverio.utilities.CoreUtilityFactory;
import selverio.utilities.impl.notafiscalpropria.UtilNotaFiscalPropriaBuildText;

/**
 * The e-mails of the own NF-e, for every version: the invoice to the client's addresses flagged
 * for NF-e data, through the server and with the template of the NF-e relationship options, its
 * XML attached; a cancellation the same way, its subject and text naming the event.
 */
public class AuxEmailNFe {

    public static Email criarEmail(NotaFiscalPropria nfe, Usuario usuario, OpcoesRelacionamento op) throws ExceptionEmail, IOException {
        // Server and template are both needed below, so either one missing stops the method before
        // any message is built.
        if (op == null || op.getServidorEmailNFe() == null || op.getModeloEmailNFe() == null) {
            throw new ExceptionEmail("Informe o servidor e o modelo de e-mail da NF-e nas opções de relacionamento.");
        }
        Email e = new Email(true);
        e.setServidor(op.getServidorEmailNFe());
        e.setRemetente(op.getServidorEmailNFe().getEmail());
        // Only client addresses with enviarDadosNfe equal to 1 are added; with none flagged the
        // recipient list stays as created.
        for (EmailPessoa ep : nfe.getUnidadeFatCliente().getCliente().getPessoa().getComplemento().getEmails()) {
            if (ep.getEnviarDadosNfe() != null && ep.getEnviarDadosNfe() == 1) {
                e.getDestinatarios().add(ep.getEmail());
            }
        }
        e.setAssunto(op.getModeloEmailNFe().getTituloEmail());
        String modelo = new String(op.getModeloEmailNFe().getModelo());
        HashMap values = new HashMap();
        // Each token found in the template is looked up by its key for this invoice, then
        // substituted by ToolString.build.
        for (StringToken tk : ToolString.getReplaceTokens(modelo)) {
            values.put(tk.getChave(), UtilNotaFiscalPropriaBuildText.getInstance().getValueEmail(tk.getChave(), nfe));
        }
        // Line breaks become <BR>, matching the markup the cancellation text below also uses.
        e.setCorpoMensagem(ToolString.build(modelo, values).replace("\n", "<BR>"));
        XMLNfePropria x = UtilityImportarNotaPropria.createXmlNotaPropria(nfe);
        // Without stored XML content the e-mail goes without attachment; otherwise the content is
        // written to a temporary file named after the access key.
        if (x.getConteudoXML() != null) {
            File f = File.createTempFile("NFe" + nfe.getChaveNFE(), ".xml");
            Files.writeString(f.toPath(), x.getConteudoXML());
            e.getAnexos().add(f);
        }
        return e;
    }

    /**
     * Only a cancellation goes to the client; the other events are SEFAZ's alone.
     */
    public static void criarEnviarEmailEventoNFe(EventoNFe p, OpcoesRelacionamento op, Usuario usuario) throws ExceptionEmail, ExceptionService, IOException {
        if (p instanceof EvtNFeCancelamento) {
            NotaFiscalPropria nfe = ((EvtNFeCancelamento) p).getNotaFiscalPropria();
            Email e = criarEmail(nfe, usuario, op);
            // Subject and body from the template are overwritten; recipients, server and the XML
            // attachment from criarEmail stay.
            e.setAssunto("Cancelamento da NF-e " + nfe.getNumeroNota() + " série " + nfe.getSerie());
            e.setCorpoMensagem("A NF-e de chave " + nfe.getChaveNFE() + " foi cancelada, protocolo " + p.getNrProtocolo() + ".<BR>"
                    + ((EvtNFeCancelamento) p).getJustificativa());
            // The last argument labels the sending with the event and invoice identifiers.
            CoreUtilityFactory.getUtilityEmail().sendEmail(e, usuario, "Evento " + p.getIdentificador() + " da nota própria " + nfe.getIdentificador());
        }
    }
}
