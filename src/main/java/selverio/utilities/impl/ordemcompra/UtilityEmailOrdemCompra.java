/*
 * Emails a purchase order to its recipients. It picks the mail server and template, fills the
 * template tokens with order data, gathers recipient addresses from several sources, then renders
 * the order to a PDF through the BI report service and attaches it. criarEmail is the public entry
 * and calls the private helpers in that order. The temporary PDF lives only while the message is
 * sent.
 */
package selverio.utilities.impl.ordemcompra;

import com.touchcomp.basementor.constants.enums.ConstEnumFormImprBI;
import com.touchcomp.basementor.model.vo.BusinessIntelligence;
import com.touchcomp.basementor.model.vo.EmailPessoa;
import com.touchcomp.basementor.model.vo.EmailsOrdemCompra;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.ItemOrdemCompra;
import com.touchcomp.basementor.model.vo.ItemOrdemCompraNecCompra;
import com.touchcomp.basementor.model.vo.ModeloEmail;
import com.touchcomp.basementor.model.vo.OpcoesRelacionamento;
import com.touchcomp.basementor.model.vo.OrdemCompra;
import com.touchcomp.basementor.model.vo.ServidorEmail;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorexceptions.exceptions.impl.builbusinessintelligence.ExceptionBuildBI;
import com.touchcomp.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;
import com.touchcomp.basementorservice.components.businessintelligence.CompBIParamsDadosFromObj;
import com.touchcomp.basementorservice.model.Email;
import com.touchcomp.basementorservice.service.impl.buildbusinessintelligence.model.DataOutputBI;
import com.touchcomp.basementorservice.service.interfaces.ServiceBuildBusinessIntelligence;
import com.touchcomp.basementorspringcontext.ConfApplicationContext;
import com.touchcomp.basementortools.model.string.StringToken;
import com.touchcomp.basementortools.tools.string.ToolString;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import selverio.exceptions.ExceptionEmail;
import selverio.exceptions.ExceptionExportRelatorio;
import selverio.exceptions.ExceptionService;
import selverio.tools.DateUtil;
import selverio.utilities.CoreUtilityFactory;
import selverio.utilities.impl.jasperreports.auxiliar.FormImpressaoExporterPDF;

public class UtilityEmailOrdemCompra {

    /**
     * When the option to use the user's preferences equals 1, the user's quotation server and
     * template are tried first. Each one left null falls back to the options' purchase-order
     * default on its own, so the user may supply the server while the template comes from the
     * options. Both must be non-null after fallback, since their fields are read directly.
     */
    public void criarEmail(OrdemCompra vo, OpcoesRelacionamento op, BusinessIntelligence bi, Empresa empresa, Usuario usuario) throws ExceptionEmail, ExceptionService, IOException, ExceptionExportRelatorio {
        Email e = new Email(false);

        ServidorEmail serv = null;
        ModeloEmail modeloEmail = null;
        if (op.getUtilizarServidorPrefUsuario() != null && op.getUtilizarServidorPrefUsuario().equals((short) 1)) {
            serv = usuario.getServidorEmailCotacao();
            modeloEmail = usuario.getModeloEmailCotacao();
        }

        if (serv == null) {
            serv = op.getServidorEmailOrdemCompra();
        }

        if (modeloEmail == null) {
            modeloEmail = op.getModeloEmailOrdemCompra();
        }

        e.setAssunto(modeloEmail.getTituloEmail());
        e.setRemetente(serv.getEmail());
        e.setCorpoMensagem(getTextoEmail(new String(modeloEmail.getModelo()), vo));

        e.setServidor(serv);

        e.setDestinatarios(getDestinatariosContato(vo, op.getEmailCopiaOrdemCompra(), op.getEnviarXMLNFeTransportadora()));
        List<File> anexos = getAnexos(vo, bi, empresa, usuario);
        e.setAnexos(anexos);

        // The finally deletes the temporary attachments whether sendEmail succeeds or throws. The
        // result of delete is ignored.
        try {
            CoreUtilityFactory.getUtilityEmail().sendEmail(e);
        } finally {
            for (File anexo : anexos) {
                anexo.delete();
            }
        }

    }

    /**
     * Collects addresses in this order: supplier contacts; the carrier's contacts, when
     * enviarEmailTransportador is 1 and a carrier is set; the requesting user of each purchase
     * need behind each item; the order's own list; and the copy address. A person's contact counts
     * only when it is flagged 1 for quotation data and is not blank. The list skips exact repeats.
     */
    private HashSet<String> getDestinatariosContato(OrdemCompra vo, String emailCopiaOC, Short enviarEmailTransportador) {
        List<String> emails = new ArrayList<String>();

        for (EmailPessoa e : vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getComplemento().getEmails()) {
            if (e.getEnviarDadosCotacao() != null && e.getEnviarDadosCotacao().shortValue() == 1) {
                if (e.getEmail() != null && e.getEmail().trim().length() > 0) {
                    if (!emails.contains(e.getEmail())) {
                        emails.add(e.getEmail());
                    }
                }
            }
        }

        if ((enviarEmailTransportador != null && enviarEmailTransportador.shortValue() == 1) && vo.getTransportador() != null) {
            for (EmailPessoa e : vo.getTransportador().getPessoa().getComplemento().getEmails()) {
                if (e.getEnviarDadosCotacao() != null && e.getEnviarDadosCotacao().shortValue() == 1) {
                    if (e.getEmail() != null && e.getEmail().trim().length() > 0) {
                        if (!emails.contains(e.getEmail())) {
                            emails.add(e.getEmail());
                        }
                    }
                }
            }
        }

        for (ItemOrdemCompra i : vo.getItemOrdemCompra()) {
            for (ItemOrdemCompraNecCompra o : i.getItemOrdemCompraNecCompra()) {
                for (EmailPessoa e : o.getNecessidadeCompra().getUsuarioSolicitante().getPessoa().getComplemento().getEmails()) {
                    if (e.getEnviarDadosCotacao() != null && e.getEnviarDadosCotacao().shortValue() == 1) {
                        if (e.getEmail() != null && e.getEmail().trim().length() > 0) {
                            if (!emails.contains(e.getEmail())) {
                                emails.add(e.getEmail());
                            }
                        }
                    }
                }
            }
        }

        // Entries of the order's own email list are added without the quotation flag and blank
        // checks used for person contacts.
        for (EmailsOrdemCompra e : vo.getEmailsOrdemCompra()) {
            if (!emails.contains(e.getEmail())) {
                emails.add(e.getEmail());
            }
        }

        if (emailCopiaOC != null) {
            if (!emails.contains(emailCopiaOC)) {
                emails.add(emailCopiaOC);
            }
        }

        // Each entry is split on ";" into a HashSet, which also drops repeats that only appear
        // after splitting and does not keep order. Example: "a@x;b@x" and "b@x" give {a@x, b@x}.
        HashSet r = new HashSet();
        emails.forEach((email) -> {
            r.addAll(separarEmails(email));
        });
        return r;
    }

    // Splits a ";"-separated list of addresses
    private Collection separarEmails(String emails) {
        // StringTokenizer skips empty pieces between consecutive separators but does not trim, so
        // "a@x; b@x" yields " b@x" with a leading space.
        StringTokenizer sk = new StringTokenizer(emails, ";");
        List r = new ArrayList();
        while (sk.hasMoreTokens()) {
            r.add(sk.nextToken());
        }
        return r;
    }

    /**
     * Fills the BI's extra data from the order and from default parameters for the company and
     * user. It then asks the BI service for PDF output, passing the order id as P_ID_ORDEM_COMPRA,
     * and exports the result to a new temp file named after the order id. BI build and reflection
     * failures are logged and rethrown wrapped in ExceptionService. The caller receives the file
     * and must delete it.
     */
    private List<File> getAnexos(OrdemCompra vo, BusinessIntelligence bi, Empresa empresa, Usuario usuario) throws ExceptionService, IOException, ExceptionExportRelatorio {

        try {
            CompBIParamsDadosFromObj.buildBIDadosAdicionais(bi, new Object[]{vo, CompBIParamsDadosFromObj.getDefParams(empresa, usuario)});
            Map h = new HashMap();
            h.put("P_ID_ORDEM_COMPRA", vo.getIdentificador());
            DataOutputBI out = ConfApplicationContext.getBean(ServiceBuildBusinessIntelligence.class).gerarConverterFormatoImpBI(bi, ConstEnumFormImprBI.PDF, empresa, usuario, usuario.getPessoa(), h);
            File f = File.createTempFile("Ordem Compra " + vo.getIdentificador().toString(), ".pdf");
            CoreUtilityFactory.getUtilityJasperReports().export(new FormImpressaoExporterPDF(), out, f);

            List<File> list = new ArrayList<File>();
            list.add(f);

            return list;
        } catch (ExceptionBuildBI | ExceptionReflection e) {
            Logger.getLogger(UtilityEmailOrdemCompra.class.getName()).log(Level.SEVERE, null, e);
            throw new ExceptionService(e);
        }
    }

    /**
     * Each token that ToolString.getReplaceTokens finds in the template is looked up by its key.
     * The key-to-value map is then passed to ToolString.build to produce the body, and unknown
     * keys map to "".
     */
    private String getTextoEmail(String modelo, OrdemCompra ordemCompra) {
        List tokens = ToolString.getReplaceTokens(modelo);
        HashMap values = new HashMap();
        for (Object o : tokens) {
            StringToken tk = (StringToken) o;
            String value = getValueEmail(tk.getChave(), ordemCompra);
            values.put(tk.getChave(), value);
        }
        return ToolString.build(modelo, values);
    }

    /**
     * Keys are matched ignoring case. Dates go through DateUtil.dateToStr, and names are read from
     * the supplier's or buyer's person record. A null token or order gives "".
     */
    private String getValueEmail(String token, OrdemCompra vo) {
        if ((token != null) && vo != null) {
            if (token.equalsIgnoreCase("numero")) {
                return vo.getIdentificador().toString();
            } else if (token.equalsIgnoreCase("fornecedor")) {
                return vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome();
            } else if (token.equalsIgnoreCase("dataPrevFaturamento")) {
                return DateUtil.dateToStr(vo.getDataPrevFaturamento());
            } else if (token.equalsIgnoreCase("dataPrevChegada")) {
                return DateUtil.dateToStr(vo.getDataPrevChegada());
            } else if (token.equalsIgnoreCase("dataEmissao")) {
                return DateUtil.dateToStr(vo.getDataEmissao());
            } else if (token.equalsIgnoreCase("usuarioComprador")) {
                return vo.getUsuario().getPessoa().getNome();
            }
            return "";
        }
        return "";
    }

}
