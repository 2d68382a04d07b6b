/*
 * Applies responses from the NF-e web services (version 3.10 models) to the stored invoice, event
 * and DPEC records. Approval, cancellation, event and DPEC handling marshal the returned response
 * object to XML, save it in an XML record keyed by the invoice or event identifier, and then
 * update status, protocol, motive and the DANFE print flag. Cancellation and denial share a
 * clean-up sequence that undoes stock, payment, fiscal-book, shipment, accounting and
 * third-party-stock links before updating the invoice. Email sending after authorization or events
 * only logs its failures. trataExcecoesNFe turns a caught failure into an NFeException with a
 * user-facing message.
 */
package selverio.service.impl.nfesefaz.versao310;

import com.touchcomp.basementor.constants.enums.nfe.EnumConstNFeStatus;
import com.touchcomp.basementor.model.vo.DpecNFe;
import com.touchcomp.basementor.model.vo.EstoqueTerceiros;
import com.touchcomp.basementor.model.vo.EventoNFe;
import com.touchcomp.basementor.model.vo.EvtNFeCancelamento;
import com.touchcomp.basementor.model.vo.EvtNFeEpec;
import com.touchcomp.basementor.model.vo.EvtNFeManifestoDest;
import com.touchcomp.basementor.model.vo.GradeItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.ItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.LivroFiscal;
import com.touchcomp.basementor.model.vo.LoteContabil;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.OpcoesRelacionamento;
import com.touchcomp.basementor.model.vo.SituacaoDocumento;
import com.touchcomp.basementor.model.vo.SituacaoPedidos;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorservice.model.Email;
import com.touchcomp.basementorspringcontext.ConfApplicationContext;
import com.touchcomp.basementorxml.model.XMLEventoNFe;
import com.touchcomp.basementorxml.model.XMLNfePropria;
import com.touchcomp.basementorxml.service.interfaces.ServiceXMLEventoNFe;
import com.touchcomp.basementorxml.service.interfaces.ServiceXMLNFePropria;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Date;

import javax.xml.bind.JAXBException;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionEmail;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.notafiscalpropria.importarnfexml.UtilityImportarNotaPropria;
import selverio.tools.DateUtil;
import selverio.utilities.CoreUtilityFactory;

import nfe.exception.NFeException;
import nfe.exception.NFeValidateException;
import nfe.versao310.model.TEvento;
import nfe.versao310.model.TProtNFe;
import nfe.versao310.model.TRetCancNFeV200107;
import nfe.versao310.model.TRetEvento;
import nfe.versao310.model.dpec.TRetDPEC;

import org.apache.log4j.Logger;

import util.ExceptionUtilities;

import utilities.MarshallerUtil;

/**
 * Classe auxiliar para atualizar os dados do banco com base nos dados do xml.
 * 
 */

class AuxProcessaDados_V310 {

    /**
     * Shared by every method; failure paths log the exception class together with the stack trace,
     * except the denial clean-up, which logs only the message.
     */
    private static Logger logger = Logger.getLogger(AuxProcessaDados_V310.class);

    /**
     * Sets status and motive from the protocol first, then branches on cStat. Authorized codes
     * enable DANFE printing, keep the protocol, save the marshalled protocol as approval content,
     * apply the billing order situation and email. Codes 301 to 303 run the denial clean-up. Any
     * other code clears the protocol. Every exception inside is logged and rethrown as
     * NFeException.
     */
    public void atualizarConteudoAprovacao(TProtNFe t, NotaFiscalPropria nfe, Usuario usuario, OpcoesFaturamento opcoesFaturamento, OpcoesRelacionamento opcoesRelacionamento) throws NFeException {
        try {
            ServiceXMLNFePropria service = ConfApplicationContext.getBean(ServiceXMLNFePropria.class);
            // A non-numeric cStat makes Short.valueOf throw NumberFormatException, which the outer
            // catch turns into NFeException.
            nfe.setStatus(Short.valueOf(t.getInfProt().getCStat()));
            String motivo = t.getInfProt().getXMotivo();
            if (motivo != null) {
                // Keeps at most the first 255 characters; for example, a 300-character motive is
                // cut to 255, while a null motive is stored as null.
                if (motivo.length() > 255) {
                    motivo = motivo.substring(0, 255);
                }
            }
            nfe.setMotivo(motivo);

            // Parses the same cStat string as the status set above, so both hold the same value.
            Short status = new Short(t.getInfProt().getCStat());
            if (status.shortValue() == EnumConstNFeStatus.AUTORIZADA.getValue() ||
                (status.shortValue() == EnumConstNFeStatus.AUTORIZADA_FORA_PRAZO.getValue()) ) {
                nfe.setLiberarImpDanfe((short) 1);
                nfe.setNrProtocolo(t.getInfProt().getNProt());

                // The XML record is tied to the invoice by identifier explicitly before the
                // approval content is set and saved.
                XMLNfePropria x = UtilityImportarNotaPropria.createXmlNotaPropria(nfe);
                x.setIdNotaPropria(nfe.getIdentificador());
                x.setConteudoAprovacao(MarshallerUtil.mashall(t));
                service.saveOrUpdate(x);

                // Has no effect unless the invoice has a shipment with an order. opcoesFaturamento
                // must be non-null on this path, or the outer catch reports an NFeException.
                atualizarSituacaoPedido(nfe, opcoesFaturamento.getSituacaoPedidosFat());

                // Mail errors are swallowed inside sendEmail, so a failed email never undoes the
                // approval already saved.
                sendEmail(nfe, usuario, opcoesRelacionamento);

            } else if (status.shortValue() == 301
                || status.shortValue() == 302
                || status.shortValue() == 303) {
                // nota denegada
                nfe.setLiberarImpDanfe((short) 0);
                // A denied note keeps its protocol number, but DANFE printing stays disabled.
                nfe.setNrProtocolo(t.getInfProt().getNProt());

                // Errors here are logged and rethrown, so the approval ends with an NFeException.
                atualizaDadosNfeDenegada(nfe, status, motivo);
            } else {
                // demais retornos: nota nao autorizada
                nfe.setLiberarImpDanfe((short) 0);
                // For every other return code, the protocol is cleared so that no earlier number
                // remains on a note that was not authorized.
                nfe.setNrProtocolo(null);
            }

        } catch (Exception ex) {
            logger.error(ex.getClass(), ex);
            throw new NFeException("Erro ao atualizar os dados da NFe.", ex);
        }
    }

    /**
     * Atualiza os dados apos o cancelamento.
     * @param t
     * @param nfe
     */
    public NotaFiscalPropria atualizarDadosCancelamentoNFe(TRetCancNFeV200107 t, NotaFiscalPropria nfe, Usuario usuario, OpcoesFaturamento opcoesFaturamento, OpcoesRelacionamento opcoesRelacionamento) throws NFeException {
        // Only a cStat equal to CANCELADA triggers the update; any other code returns the invoice
        // unchanged. The parse runs outside the try, so a non-numeric cStat escapes as
        // NumberFormatException rather than NFeException.
        if (Short.valueOf(t.getInfCanc().getCStat()).shortValue() == EnumConstNFeStatus.CANCELADA.getValue()) {
            try {

                // The cancellation response is saved as XML before the clean-up, so it is stored
                // even if a later step fails.
                XMLNfePropria x = UtilityImportarNotaPropria.createXmlNotaPropria(nfe);
                x.setIdNotaPropria(nfe.getIdentificador());
                x.setConteudoCancelamento(MarshallerUtil.mashall(t));
                UtilityImportarNotaPropria.saveOrUpdateXMLNotaPropria(x);
                // The invoice is reassigned to the instance returned by the DAO update, and the
                // following steps work on that instance.
                nfe = atualizaDadosNfeCancelada(nfe, t.getInfCanc().getCStat(), t.getInfCanc().getXMotivo(), opcoesFaturamento.getSituacaoPedidosCanc());
                // atualizaDadosNfeCancelada already applies the cancellation order situation
                // before it detaches the shipment. This call acts only if the returned invoice
                // still has a shipment.
                atualizarSituacaoPedido(nfe, opcoesFaturamento.getSituacaoPedidosCanc());
                sendEmail(nfe, usuario, opcoesRelacionamento);
                return nfe;
            } catch (JAXBException ex) {
                logger.error(ex.getClass(), ex);
                throw new NFeException("Erro ao atualizar os dados do NFe.", ex);
            } catch (ExceptionService ex) {
                logger.error(ex.getClass(), ex);
                throw new NFeException("Erro ao atualizar os dados do NFe.", ex);
            } catch (Exception ex) {
                logger.error(ex.getClass(), ex);
                throw new NFeException("Erro ao atualizar os dados do NFe.", ex);
            }
        }
        // Reached only for non-cancel codes, returning the same reference that was passed in.
        return nfe;
    }

    /**
     * Maps a status to a document-situation code. CANCELADA gives "02". REJ_NFE_DENEGADA_SEFAZ or
     * 301 to 303 gives "04". Any other status yields null, which callers store as is.
     */
    private SituacaoDocumento getSituacaoDoc(Short status) throws ExceptionService {
        if (status.shortValue() == EnumConstNFeStatus.CANCELADA.getValue()) {
            return getSituacaoDocumento("02");
        } else if (status.shortValue() == EnumConstNFeStatus.REJ_NFE_DENEGADA_SEFAZ.getValue()
                || status.shortValue() == 301
                || status.shortValue() == 302
                || status.shortValue() == 303) {
            return getSituacaoDocumento("04");
        }
        return null;
    }

    /**
     * Looks the situation up by code through the service. A service error is logged and null is
     * returned, so the invoice is saved without a situation instead of failing.
     */
    private SituacaoDocumento getSituacaoDocumento(String codigo) {
        try {
            CoreRequestContext cq = new CoreRequestContext();
            cq.setAttribute("codigo", codigo);
            return (SituacaoDocumento) CoreServiceFactory.getServiceSituacaoDocumento().execute(cq, "getSituacaoDocumento");
        } catch (ExceptionService ex) {
            logger.error(ex.getClass(), ex);
            return null;
        }
    }

    /**
     * Builds the email for the invoice and passes the log summary as the third argument. Any
     * exception propagates to sendEmail.
     */
    private void sendEmailAutorizacao(NotaFiscalPropria nfe, Usuario usuario, OpcoesRelacionamento opcoesRelacionamento) throws ExceptionService, IOException, ExceptionEmail {
        Email e = AuxEmailNFe_V310.criarEmail(nfe, usuario, opcoesRelacionamento);
        String assunto = getDadosLogEmail(nfe);
        CoreUtilityFactory.getUtilityEmail().sendEmail(e, usuario, assunto);
    }

    /**
     * Sends only when the status is AUTORIZADA or AUTORIZADA_FORA_PRAZO; a null status sends
     * nothing. When called after cancellation, the status is already CANCELADA, so nothing is
     * sent. Any exception is logged and not rethrown.
     */
    private void sendEmail(NotaFiscalPropria nfe, Usuario usuario, OpcoesRelacionamento opcoesRelacionamento) {
        try {
            if (nfe.getStatus() != null) {
                if (nfe.getStatus().shortValue() == EnumConstNFeStatus.AUTORIZADA.getValue() || nfe.getStatus().shortValue() == EnumConstNFeStatus.AUTORIZADA_FORA_PRAZO.getValue()) {
                    sendEmailAutorizacao(nfe, usuario, opcoesRelacionamento);
                }
            }

        } catch (Exception ex) {
            logger.error(ex.getClass(), ex);
        }
    }

    /**
     * Handles the response to an event. For cStat 135, 136 or 155 it saves the received XML,
     * stores the protocol and status, runs type-specific updates and emails. For every code it
     * finally records the status and motive.
     */
    void atualizarDadosEventoNFe(TRetEvento t, EventoNFe p, OpcoesFaturamento opcoesFaturamento, OpcoesRelacionamento op, Usuario usuario) throws ExceptionService, ExceptionDatabase, JAXBException, Exception {
        // new Short throws NumberFormatException on a non-numeric cStat before anything is saved.
        short s = new Short(t.getInfEvento().getCStat());

        if (s == 135 || s == 136 || s == 155) {

            ServiceXMLEventoNFe service = ConfApplicationContext.getBean(ServiceXMLEventoNFe.class);
            XMLEventoNFe xml = service.getOrCreateXMLEventoNFe(p.getIdentificador());
            xml.setConteudoRecebido(MarshallerUtil.mashall(t));
            service.saveOrUpdate(xml);

            p.setNrProtocolo(t.getInfEvento().getNProt());
            p.setStatus(s);

            // A cancellation event with 136 records the protocol but skips the invoice clean-up;
            // only 135 and 155 cancel the invoice.
            if (p instanceof EvtNFeCancelamento && (p.getStatus().shortValue() == 135 || p.getStatus().shortValue() == 155)) {
                EvtNFeCancelamento ec = (EvtNFeCancelamento) p;
                // The event is repointed to the invoice returned by the update, and the order
                // situation is then applied to that instance.
                ec.setNotaFiscalPropria(atualizaDadosNfeCancelada(ec.getNotaFiscalPropria(), t.getInfEvento().getCStat(), t.getInfEvento().getXMotivo(), opcoesFaturamento.getSituacaoPedidosCanc()));
                atualizarSituacaoPedido(ec.getNotaFiscalPropria(), opcoesFaturamento.getSituacaoPedidosCanc());
            } else if (p instanceof EvtNFeManifestoDest) {
                EvtNFeManifestoDest ec = (EvtNFeManifestoDest) p;
                atualizarNFeDestinada(ec);
            } else if (p instanceof EvtNFeEpec) {
                EvtNFeEpec ev = (EvtNFeEpec) p;
                NotaFiscalPropria nota = ev.getNotaFiscalPropria();
                // Links the invoice to the EPEC event and enables printing. The persisted invoice
                // returned by update is put back on the event before the XML record is built from
                // it.
                nota.setEvtentoEpec(ev);
                nota.setLiberarImpDanfe((short) 1);
                nota = (NotaFiscalPropria) CoreDAOFactory.getInstance().getDAONotaFiscalPropria().update(nota);
                ev.setNotaFiscalPropria(nota);
                // Parses the registration timestamp from the response text; see
                // getDataHoraRegistroEvento for the expected layout.
                ev.setDataHoraProt(getDataHoraRegistroEvento(t.getInfEvento().getDhRegEvento()));

                XMLNfePropria x = UtilityImportarNotaPropria.createXmlNotaPropria(ev.getNotaFiscalPropria());
                x.setIdNotaPropria(ev.getNotaFiscalPropria().getIdentificador());
                // The EPEC response goes into the same xmlDpec field that atualizarDpec uses for
                // DPEC responses.
                x.setXmlDpec(MarshallerUtil.mashall(t));
                UtilityImportarNotaPropria.saveOrUpdateXMLNotaPropria(x);
            }

            // Only the three checked mail exceptions are caught there; a runtime exception from
            // mailing propagates to the caller.
            sendEmailEvento(p, op, usuario);
        }

        // Runs for accepted and rejected codes alike. Unlike approval and DPEC handling, the
        // motive is not truncated here.
        p.setStatus(s);
        p.setMotivo(t.getInfEvento().getXMotivo());
    }

    /**
     * Saves the event as sent into the XML record fetched or created by event identifier. The
     * other overload fills the received content of the same record.
     */
    void atualizarDadosEventoNFe(TEvento t, EventoNFe p) throws ExceptionService, ExceptionDatabase, JAXBException {
        ServiceXMLEventoNFe service = ConfApplicationContext.getBean(ServiceXMLEventoNFe.class);
        XMLEventoNFe xml = service.getOrCreateXMLEventoNFe(p.getIdentificador());
        xml.setConteudoEnviado(MarshallerUtil.mashall(t));
        service.saveOrUpdate(xml);
    }

    /**
     * Forces status CANCELADA, whatever cStat is passed, and disables printing. It then zeroes
     * physical movement, clears payments, marks fiscal books cancelled, sets the document
     * situation and detaches the shipment. Finally it deletes the accounting batch and third-party
     * stock and returns the updated invoice.
     */
    private NotaFiscalPropria atualizaDadosNfeCancelada(NotaFiscalPropria nfe, String cStat, String xMotivo, SituacaoPedidos sitCanc) throws ExceptionDatabase, ExceptionService {

        nfe.setStatus((short) EnumConstNFeStatus.CANCELADA.getValue());
        nfe.setLiberarImpDanfe((short) 0);
        nfe.setMotivo(xMotivo);

        // Setting movimentacaoFisica to 0 on every grade of every item marks that none of them
        // moves stock any more.
        for (ItemNotaFiscalPropria i : nfe.getItensNotaPropria()) {
            for (GradeItemNotaFiscalPropria g : i.getGradesNotaFiscalPropria()) {
                g.setMovimentacaoFisica((short) 0);
            }
        }

        // Removes all payment entries from the invoice collection.
        nfe.getInfPagamentoNfPropria().clear();

        // Every fiscal book entry stays linked but is flagged cancelled.
        for (LivroFiscal lv : nfe.getLivrosFiscais()) {
            lv.setCancelado((short) 1);
        }

        // The status was just set to CANCELADA, so the lookup uses code "02".
        nfe.setSituacaoDocumento(this.getSituacaoDoc(nfe.getStatus()));
        // The order gets the cancellation situation and is saved only when sitCanc is non-null.
        // The shipment link is dropped either way.
        if (nfe.getExpedicao() != null && nfe.getExpedicao().getPedido() != null && sitCanc != null) {
            nfe.getExpedicao().getPedido().setSituacaoPedido(sitCanc);
            CoreDAOFactory.getInstance().getDAOPedido().saveOrUpdate(nfe.getExpedicao().getPedido());
        }
        nfe.setExpedicao(null);
        
        // The invoice reference is cleared before the batch is deleted, so the final update does
        // not point at a removed row. The same order is used for third-party stock below.
        LoteContabil l = nfe.getLoteContabil();
        nfe.setLoteContabil(null);
        if (l != null) {
            CoreDAOFactory.getInstance().getDAOLoteContabil().delete(l);
        }

        for (ItemNotaFiscalPropria i : nfe.getItensNotaPropria()) {
            for (GradeItemNotaFiscalPropria g : i.getGradesNotaFiscalPropria()) {
                EstoqueTerceiros est = g.getEstoqueTerceiros();
                g.setEstoqueTerceiros(null);
                if (est != null) {
                    CoreDAOFactory.getInstance().getDAOEstoqueTerceiros().delete(est);
                }
            }
        }

        // The DAO returns the persisted instance, and callers must use it instead of the argument.
        nfe = (NotaFiscalPropria) CoreDAOFactory.getInstance().getDAONotaFiscalPropria().update(nfe);
        return nfe;

    }

    /**
     * Reuses the invoice's DPEC record or creates one, fills motive, protocol, status and time
     * from the registration, enables printing and saves the response XML. The invoice itself is
     * not updated through a DAO here.
     */
    void atualizarDpec(NotaFiscalPropria nf, TRetDPEC t) throws JAXBException, Exception {
        DpecNFe d = nf.getDpecNFe();
        if (d == null) {
            d = new DpecNFe();
        }
        d.setMotivo(t.getInfDPECReg().getXMotivo());
        // Keeps at most 255 characters of the motive, the same limit used for approvals.
        if (d.getMotivo().length() > 255) {
            d.setMotivo(d.getMotivo().substring(0, 255));
        }
        d.setNotaFiscalPropria(nf);
        d.setNrProtocolo(t.getInfDPECReg().getNRegDPEC().toString());
        d.setStatus(Short.valueOf(t.getInfDPECReg().getCStat()));
        // Converts the XML calendar value to a Date through GregorianCalendar.
        d.setDataHoraProt(t.getInfDPECReg().getDhRegDPEC().toGregorianCalendar().getTime());
        nf.setDpecNFe(d);
        nf.setLiberarImpDanfe((short) 1);

        XMLNfePropria x = UtilityImportarNotaPropria.createXmlNotaPropria(nf);
        x.setIdNotaPropria(nf.getIdentificador());
        x.setXmlDpec(MarshallerUtil.mashall(t));
        UtilityImportarNotaPropria.saveOrUpdateXMLNotaPropria(x);

    }

    /**
     * Never returns normally: it logs the failure and always throws. Message checks run first and
     * then type checks, and the first match decides the text. For example, a JAXBException whose
     * message findMessage matches with "timeout" gets the connection message, not the JAXB one.
     */
    public void trataExcecoesNFe(Throwable e) throws NFeException {
        logger.error(e.getClass(), e);
        String erroConexao = "Não foi possível estabelecer conexão com o servidor NFe. Verifique:\n\n"
                          + "1 - Sua conexão com a internet;\n"
                          + "2 - Houve mudanças na configuração/estrutura da rede/internet, tais como proxy, firewall\n"
                          + "3 - O serviço da nfe está disponível (cheque disponibilidade no site da sefaz).\n"
                          + "4 - Reinicie seu computador e tente novamente. \n"
                          + "Caso não haja os problemas acima, aguarde 10 minutos e tente novamente. Se o problema persistir, refaça os passos anteriores. Posteriormente entre em contato com o suporte.";

        // The four markers timeout, UnknownHostException, handshake_failure and AxisFault all
        // produce the same connection-troubleshooting message.
        if (ExceptionUtilities.findMessage(e, "timeout")) {
            throw new NFeException(erroConexao);
        }

        if (ExceptionUtilities.findMessage(e, "UnknownHostException")) {
            throw new NFeException(erroConexao);
        }

        if (ExceptionUtilities.findMessage(e, "handshake_failure")) {
            throw new NFeException(erroConexao);
        }
        
        if (ExceptionUtilities.findMessage(e, "AxisFault")) {
            throw new NFeException(erroConexao);
        }

        if (ExceptionUtilities.findMessage(e, "Forbidden")) {
            throw new NFeException("O seu certificado não oferece acesso ao serviço da Sefaz. Ele pode estar vencido, ou o bit de ativação ligado. "
            		+ " Caso seja o bit de ativação, importe e exporte o certificado pelo internet explorer e adicione ao mentor novamente. ");
        }

        if (ExceptionUtilities.findMessage(e, "CKR_PIN_LOCKED")) {
            throw new NFeException("Seu certificado está bloqueado por tentativas incorretas através da senha informada. \n"
                               + "1 - Desbloqueie seu token através do aplicativo do mesmo"
                               + "2 - Confirme a senha cadastrada no Mentor");
        }

        if (ExceptionUtilities.findMessage(e, "PKCS11 not found")) {
            throw new NFeException("Seu certificado(Token/leitora) não está conectado ou configurado incorretamente. \n"
                               + "1 - Conecte seu certificado"
                               + "2 - Se estiver conectado: desconecte, feche o Mentor, conecte, e abra o Mentor novamente."
                               + "3 - Verifique se houve instalação de novos drivers/programas e até outros certificados que possam entrar em conflito. "
                               + "Faça a restauração do sistema ou desinstale todos os aplicativos relacionados e instale somente o do certificado.");
        }
        // Type-based cases follow. Only their text is kept, with the original message appended,
        // and the cause itself is not chained.
        if (e instanceof NFeValidateException) {
            throw new NFeException("O registro enviado possui inconsistências em sua estrutura:\n" + e.getMessage());
        }
        if (e instanceof MalformedURLException) {
            throw new NFeException("A URL de conexão com o webservice da sefaz é inválida:\n\n"
                                 + " Entre em contato com suporte técnico." + e.getMessage());
        }
        if (e instanceof JAXBException) {
            throw new NFeException("A mensagem enviada ou recebida não está no padrão esperado pelo sistema:\n\n"
                                 + " Entre em contato com suporte técnico." + e.getMessage());
        }
        if ((e instanceof ExceptionService) || (e instanceof ExceptionDatabase)) {
            throw new NFeException("Erro ao salvar atualizar os registros no seu banco de dados:\n"
                     + "1 - Verifique se sua rede está funcionando;"
                     + "2 - Verifique se o servidor está ligado;\n "
                     + "Entre em contato com suporte técnico."+ e.getMessage());
        }
        // Only this fallback passes the original throwable as the cause of the NFeException.
        throw new NFeException("Erro ainda não tratado. Entre em contato com o suporte tecnico: " + e.getMessage(), e);
    }

    /**
     * Catches only ExceptionEmail, ExceptionService and IOException and logs them, so a checked
     * mail failure does not stop event processing.
     */
    private void sendEmailEvento(EventoNFe p, OpcoesRelacionamento op, Usuario usuario) {
        try {
            AuxEmailEventoNFe_V310.criarEnviarEmailEventoNFe(p, op, usuario);
        } catch (ExceptionEmail ex) {
            logger.error(ex.getClass(), ex);
        } catch (ExceptionService ex) {
            logger.error(ex.getClass(), ex);
        } catch (IOException ex) {
            logger.error(ex.getClass(), ex);
        }
    }

    private void atualizarNFeDestinada(EvtNFeManifestoDest ec) throws ExceptionService {
    }

    /**
     * Sets the situation on the order in memory and persists it through the order DAO. If there is
     * no shipment or order, nothing happens. A null situation is passed on unchanged.
     */
    public void atualizarSituacaoPedido(NotaFiscalPropria nfe, SituacaoPedidos s) {
        if (nfe.getExpedicao() != null && nfe.getExpedicao().getPedido() != null) {
            nfe.getExpedicao().getPedido().setSituacaoPedido(s);
            CoreDAOFactory.getInstance().getDAOPedido().atualizarSituacaoPedido(nfe.getExpedicao().getPedido(), s);
        }
    }

    /**
     * Same clean-up as a cancellation, but it keeps the given status and leaves the order
     * situation alone. Service and database errors are logged by message and rethrown unchecked.
     */
    private void atualizaDadosNfeDenegada(NotaFiscalPropria nfe, Short status, String motivo) {
        try {
            nfe.setStatus(status);
            nfe.setLiberarImpDanfe((short) 0);
            nfe.setMotivo(motivo);

            for (ItemNotaFiscalPropria i : nfe.getItensNotaPropria()) {
                for (GradeItemNotaFiscalPropria g : i.getGradesNotaFiscalPropria()) {
                    g.setMovimentacaoFisica((short) 0);
                }
            }

            nfe.getInfPagamentoNfPropria().clear();

            for (LivroFiscal lv : nfe.getLivrosFiscais()) {
                lv.setCancelado((short) 1);
            }

            // The status here is always 301, 302 or 303, so the lookup uses code "04".
            nfe.setSituacaoDocumento(this.getSituacaoDoc(nfe.getStatus()));
            // The shipment is detached without touching the order, unlike the cancellation path.
            nfe.setExpedicao(null);

            LoteContabil l = nfe.getLoteContabil();
            nfe.setLoteContabil(null);
            if (l != null) {
                CoreDAOFactory.getInstance().getDAOLoteContabil().delete(l);
            }

            for (ItemNotaFiscalPropria i : nfe.getItensNotaPropria()) {
                for (GradeItemNotaFiscalPropria g : i.getGradesNotaFiscalPropria()) {
                    EstoqueTerceiros est = g.getEstoqueTerceiros();
                    g.setEstoqueTerceiros(null);
                    if (est != null) {
                        CoreDAOFactory.getInstance().getDAOEstoqueTerceiros().delete(est);
                    }
                }
            }

            // The returned instance is assigned only to the local variable, so the caller keeps
            // the reference it passed in.
            nfe = (NotaFiscalPropria) CoreDAOFactory.getInstance().getDAONotaFiscalPropria().update(nfe);
        } catch (ExceptionService ex) {
            logger.error(ex.getMessage());
            throw new RuntimeException(ex);
        } catch (ExceptionDatabase ex) {
            logger.error(ex.getMessage());
            throw new RuntimeException(ex);
        }
    }

    /**
     * Builds a one-line summary such as "Id Nota Propria: 10, Nr Nota: 55, Serie: 1, Cliente: "
     * followed by the client name. It requires the billing unit, client and person to be non-null.
     */
    private String getDadosLogEmail(NotaFiscalPropria nfe) {
        StringBuilder sb = new StringBuilder();

        sb.append("Id Nota Propria: ").append(nfe.getIdentificador());
        sb.append(", ");
        sb.append("Nr Nota: ").append(nfe.getNumeroNota());
        sb.append(", ");
        sb.append("Serie: ").append(nfe.getSerie());
        sb.append(", ");
        sb.append("Cliente: ").append(nfe.getUnidadeFatCliente().getCliente().getPessoa().getNome());

        return sb.toString();
    }
    
    /**
     * Takes characters 0 to 9 as the date and 11 to 18 as the time, skipping the separator at
     * index 10 and dropping any fraction or offset. The input must have at least 19 characters, or
     * substring throws.
     */
    private Date getDataHoraRegistroEvento(String dhRegEvento) {
        String data = dhRegEvento.substring(0, 10);
        String hora = dhRegEvento.substring(11, 19);
        return DateUtil.strToDate(data + " " + hora, "yyyy-MM-dd HH:mm:ss");
    }

}
