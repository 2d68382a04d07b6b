/*
 * Sends approved and cancelled CTes to an averbação web service and stores each reply. averbarCte
 * drives a fixed chain. Two DAO queries pick CTes and cancellation events from a starting id, and
 * each one is rebuilt into a single XML string. Every string is then posted with the caller's
 * credentials. Each reply is stored either as an AverbacaoCte with its protocol or as an
 * ErroAverbacaoCte with details. Data moves between the steps as raw Lists of HashMaps keyed
 * "xml", "cte", "averbacao" and "tipoAverbacao", where type 0 marks approval and 1 cancellation,
 * and the first error saved for a CTe and type may also be e-mailed.
 */
package selverio.service.impl.averbacaocte;

import averbacte.AverbacaoWebService;
import averbacte.model.ErroProcesso;
import averbacte.model.Retorno;
import averbacte.model.SuccessProcesso;

import com.touchcomp.basementor.model.vo.AverbacaoCte;
import com.touchcomp.basementor.model.vo.Cte;
import com.touchcomp.basementor.model.vo.ErroAverbacaoCte;
import com.touchcomp.basementor.model.vo.ErroDetalheAverbacao;
import com.touchcomp.basementor.model.vo.EvtCTeCancelamento;
import com.touchcomp.basementor.model.vo.OpcoesFaturamentoTransp;
import com.touchcomp.basementor.model.vo.ProtocoloAverbacao;
import com.touchcomp.basementor.model.vo.ServidorEmail;
import com.touchcomp.basementorservice.model.Email;
import com.touchcomp.basementorspringcontext.ConfApplicationContext;
import com.touchcomp.basementorxml.model.XMLCTe;
import com.touchcomp.basementorxml.model.XMLEventoCTe;
import com.touchcomp.basementorxml.service.interfaces.ServiceXMLCTe;
import com.touchcomp.basementorxml.service.interfaces.ServiceXMLEventoCTe;

import java.io.IOException;
import java.io.StringReader;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.xml.bind.JAXBException;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionEmail;
import selverio.exceptions.ExceptionService;
import selverio.tools.DateUtil;
import selverio.utilities.CoreUtilityFactory;

import org.apache.log4j.Logger;
import org.jdom2.Attribute;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.Namespace;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.XMLOutputter;

/**
 * Holds only static helpers; averbarCte is the package-visible entry point, and the private
 * methods are the steps it calls in order.
 */
class UtilAverbaCte {

    /**
     * Shared by all steps; most per-item failures are logged here instead of being thrown.
     */
    private static Logger logger = Logger.getLogger(UtilAverbaCte.class);

    /**
     * Runs the whole batch under the class lock, so concurrent callers wait instead of sending the
     * same CTes twice. Parse, build and database errors are only logged. A RemoteException from
     * a send is logged and that entry is skipped, while the other responses are still saved.
     * ExceptionService from the error e-mail propagates and stops the remaining saves.
     */
    static synchronized void averbarCte(Long idInicial, String usuario, String senha, String codAtm) throws ExceptionService {
        try {
            // Both queries use the same starting id, so approvals and cancellations are selected
            // from the same point.
            List<Cte> ctes = pesquisarCteAprovadosParaAverbar(idInicial);
            List<EvtCTeCancelamento> ctesCancelados = pesquisarCteCanceladosParaAverbar(idInicial);
            List xmlCtes = pesquisarXMLCtes(ctes);
            List xmlCtesCancelados = pesquisarXMLCtesCancelados(ctesCancelados);
            // Approvals are sent before cancellations, and the returned list keeps that order, so
            // the saves follow it too.
            List averbacoes = enviarAverbacaoCte(xmlCtes, xmlCtesCancelados, usuario, senha, codAtm);
            salvarAverbacoes(averbacoes);
        } catch (JDOMException ex) {
            logger.error("Erro ao manipular XML's!\n" + ex.getMessage());
        } catch (IOException ex) {
            logger.error("Erro de entrada/saída!\n" + ex.getMessage());
        } catch (JAXBException ex) {
            logger.error("Erro ao montar XML!\n" + ex.getMessage());
        } catch (ExceptionDatabase ex) {
            logger.error("Erro ao pesquisar CTe's!\n" + ex.getMessage());
        }
    }

    private static List<Cte> pesquisarCteAprovadosParaAverbar(Long idInicial) {
        return CoreDAOFactory.getInstance().getDAOAverbacaoCte().pesquisarCteAprovadosParaAverbar(idInicial);
    }

    private static List<EvtCTeCancelamento> pesquisarCteCanceladosParaAverbar(Long idInicial) {
        return CoreDAOFactory.getInstance().getDAOAverbacaoCte().pesquisarCteCanceladosParaAverbar(idInicial);
    }

    /**
     * Builds one map per CTe: "xml" holds the built string and "cte" holds the Cte itself. Any
     * exception for one CTe is logged and that CTe is left out, so the result can be shorter than
     * the input. An empty input gives an empty list.
     */
    private static List pesquisarXMLCtes(List<Cte> ctes) throws JDOMException, IOException {
        List result = new ArrayList();
        ServiceXMLCTe service = ConfApplicationContext.getBean(ServiceXMLCTe.class);
        for (Cte c : ctes) {
            try {
                XMLCTe xmlCte = service.getXmlCTeIdCTe(c.getIdentificador());
                HashMap map = new HashMap<>();
                map.put("xml", montarXMLAprovacao(xmlCte));
                map.put("cte", c);
                result.add(map);
            } catch (Exception ex) {
                logger.error("Erro ao pesquisar XML's!\n" + ex.getMessage());
            }
        }

        return result;
    }

    /**
     * Produces a cteProc element that holds the parsed CTe root and then, when approval content
     * exists, a protCTe element. The element is returned as a string in XMLOutputter's default
     * format.
     */
    private static Object montarXMLAprovacao(XMLCTe xmlCte) throws JDOMException, IOException {
        SAXBuilder builder = new SAXBuilder();
        // With this feature, parsing throws a JDOMException if the text carries a DOCTYPE
        // declaration; every builder in this class sets it.
        builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);

        // The stored text is parsed as characters, so no byte encoding is involved.
        Document doc = builder.build(new StringReader(xmlCte.getConteudoXML()));

        SAXBuilder builderAprovacao = new SAXBuilder();
        builderAprovacao.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        // Stays null when there is no approval content, so cteProc then holds only the CTe.
        Element elemAprovacao = null;

        if (xmlCte.getConteudoAprovacao() != null) {
            Document docAprovacao = builderAprovacao.build(new StringReader(xmlCte.getConteudoAprovacao()));
            // JDOM lets an element have only one parent, so the root must be detached before it is
            // added elsewhere; adding a still-attached root would throw.
            Element rootApprovado = docAprovacao.detachRootElement();
            // An approval root already named protCTe is used as is. Any other root is wrapped in a
            // new protCTe that takes that root's namespace, so the second child is named protCTe
            // in both cases.
            if (!rootApprovado.getName().equals("protCTe")) {
                elemAprovacao = new Element("protCTe");
                Attribute at = new Attribute("versao", "1.04");
                elemAprovacao.setAttribute(at);
                elemAprovacao.setNamespace(rootApprovado.getNamespace());
                elemAprovacao.addContent(rootApprovado);
            } else {
                elemAprovacao = rootApprovado;
            }
        }
        Element nfeProc = new Element("cteProc");
        Attribute at = new Attribute("versao", "1.04");
        nfeProc.setAttribute(at);
        // Detached for the same single-parent reason; the CTe root is added first so that it comes
        // before the protocol element.
        Element root = doc.detachRootElement();
        nfeProc.addContent(root);

        if (elemAprovacao != null) {
            nfeProc.addContent(elemAprovacao);
        }

        // Set after the children are added, and it changes only the namespace of cteProc itself.
        nfeProc.setNamespace(Namespace.getNamespace("http://www.portalfiscal.inf.br/cte"));

        return new XMLOutputter().outputString(nfeProc);
    }

    /**
     * Works like pesquisarXMLCtes but for cancellation events. "cte" holds the event's Cte rather
     * than the event, so later saves link to the CTe. A failure for one event is logged and that
     * event is skipped.
     */
    private static List pesquisarXMLCtesCancelados(List<EvtCTeCancelamento> ctesCancelados) throws JDOMException, IOException {
        ServiceXMLEventoCTe service = ConfApplicationContext.getBean(ServiceXMLEventoCTe.class);
        List result = new ArrayList();

        for (EvtCTeCancelamento e : ctesCancelados) {
            try {
                XMLEventoCTe xmlEventoCte = (XMLEventoCTe) service.get(e.getIdentificador());
                HashMap map = new HashMap();
                map.put("xml", montarXMLCancelamento(xmlEventoCte));
                map.put("cte", e.getCte());
                result.add(map);
            } catch (Exception ex) {
                logger.error("Erro ao pesquisar XML's!\n" + ex.getMessage());
            }
        }

        return result;
    }

    /**
     * Builds procCancCTe with the sent event's root as the first child. The received reply's root
     * is added second, only when the received text is not null.
     */
    private static Object montarXMLCancelamento(XMLEventoCTe xmlEventoCte) throws JDOMException, IOException {
        SAXBuilder builder = new SAXBuilder();
        builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        SAXBuilder builderRecebido = new SAXBuilder();
        builderRecebido.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Document doc = new Document();
        if (xmlEventoCte.getConteudoEnviado() != null) {
            doc = builder.build(new StringReader(xmlEventoCte.getConteudoEnviado()));
        }
        Element elemRecebido = null;
        if (xmlEventoCte.getConteudoRecebido() != null) {
            Document docRecebido = builderRecebido.build(new StringReader(xmlEventoCte.getConteudoRecebido()));
            elemRecebido = docRecebido.detachRootElement();
        }
        Element nfeProc = new Element("procCancCTe");
        Attribute at = new Attribute("versao", "1.04");
        nfeProc.setAttribute(at);
        nfeProc.setNamespace(Namespace.getNamespace("http://www.portalfiscal.inf.br/cte"));
        Element root = doc.detachRootElement();
        nfeProc.addContent(root);

        if (elemRecebido != null) {
            nfeProc.addContent(elemRecebido);
        }

        return new XMLOutputter().outputString(nfeProc);
    }

    /**
     * Posts each built XML string, approvals first and then cancellations, creating a new
     * AverbacaoWebService for every call. A RemoteException skips only that entry, so the output
     * can be shorter than both inputs combined. Each output map carries the reply, the CTe, the
     * same XML and the type.
     */
    private static List enviarAverbacaoCte(List xmlCtes, List xmlCtesCancelados, String usuario, String senha, String codAtm) throws RemoteException {
        Retorno retorno;
        List averbacaoCte = new ArrayList();

        for (Object o : xmlCtes) {
            String xml = (String) ((HashMap) o).get("xml");
            try {
                retorno = new AverbacaoWebService().sendMsg(xml, usuario, senha, codAtm);
            } catch (RemoteException ex) {
                logger.error("Erro de entrada/saída!\n" + ex.getMessage());
                continue;
            }
            HashMap map = new HashMap();
            map.put("averbacao", retorno);
            map.put("cte", ((HashMap) o).get("cte"));
            map.put("xml", ((HashMap) o).get("xml"));
            // 0 marks approval; sendEmailErro reads 0 as approval and any other value as
            // cancellation.
            map.put("tipoAverbacao", (short) 0);
            averbacaoCte.add(map);
        }

        for (Object o : xmlCtesCancelados) {
            String xml = (String) ((HashMap) o).get("xml");
            try {
                retorno = new AverbacaoWebService().sendMsg(xml, usuario, senha, codAtm);
            } catch (RemoteException ex) {
                logger.error("Erro de entrada/saída!\n" + ex.getMessage());
                continue;
            }
            HashMap map = new HashMap();
            map.put("averbacao", retorno);
            map.put("cte", ((HashMap) o).get("cte"));
            map.put("xml", ((HashMap) o).get("xml"));
            // 1 marks cancellation.
            map.put("tipoAverbacao", (short) 1);
            averbacaoCte.add(map);
        }

        return averbacaoCte;
    }

    /**
     * Entries with a null reply are skipped. The first exception from salvarObjeto ends the loop,
     * and the later replies stay unsaved.
     */
    private static void salvarAverbacoes(List averbacoes) throws JAXBException, ExceptionDatabase, ExceptionService {
        Retorno resp;
        for (Object o : averbacoes) {
            resp = (Retorno) ((HashMap) o).get("averbacao");
            if (resp != null) {
                salvarObjeto(resp, o);
            }
        }
    }

    /**
     * Chooses what to store from the reply's content: an averbado block wins even if errors are
     * also present, and when there is neither, nothing is written.
     */
    private static void salvarObjeto(Retorno msg, Object o) throws ExceptionDatabase, ExceptionService {
        Cte cte = (Cte) ((HashMap) o).get("cte");
        Short tipoAverbacao = (Short) ((HashMap) o).get("tipoAverbacao");

        if (msg.getAverbado() != null) {
            AverbacaoCte averbacao = new AverbacaoCte();
            averbacao.setDataCadastro(new Date());
            averbacao.setCte(cte);
            averbacao.setTipoAverbacao(tipoAverbacao);
            averbacao.setNumDoc(msg.getNumero());
            averbacao.setSerieDoc(msg.getSerie());
            averbacao.setFilialDoc(msg.getFilial());
            // Example: infAdic "A" with CNPJCli "B" gives "AB"; when infAdic is null the value is
            // just "B".
            averbacao.setLinhaArq(msg.getInfAdic() != null ? msg.getInfAdic() + msg.getCNPJCli() : msg.getCNPJCli());
            averbacao.setProtocoloAverbacao(getProtocoloAverbacao(msg.getAverbado()));
            CoreDAOFactory.getInstance().getDAOAverbacaoCte().saveOrUpdate(averbacao);
            //sincroniza a sessão com o banco antes de remover os erros
            CoreBdUtil.getInstance().getSession().flush();
            //deleta os erros anteriores, caso exista
            deleteErrosAverbacao(averbacao);
        } else if (msg.getErros() != null) {
            ErroAverbacaoCte e = new ErroAverbacaoCte();
            // Reuses the id of an existing error for the same CTe and type, so saveOrUpdate
            // replaces that row instead of adding another; a null id means the error is new.
            e.setIdentificador(CoreDAOFactory.getInstance().getDAOAverbacaoCte().pesquisarErroAverbacaoPorCte(cte.getIdentificador(), tipoAverbacao));
            e.setDataCadastro(new Date());
            e.setCte(cte);
            e.setTipoAverbacao(tipoAverbacao);
            e.setNumDoc(msg.getNumero());
            e.setSerieDoc(msg.getSerie());
            e.setFilialDoc(msg.getFilial());
            e.setLinhaArq(msg.getInfAdic() != null ? msg.getInfAdic() + msg.getCNPJCli() : msg.getCNPJCli());
            e.setErroDetalheAverbacao(getErroDetalhe(msg.getErros().getErro()));
            // Mail goes out only for a new error, so repeated failures for one CTe and type don't
            // resend it. If sending throws, the error row is not saved.
            if (e.getIdentificador() == null) {
                sendEmailErro(e);
            }
            CoreDAOFactory.getInstance().getDAOErroAverbacaoCte().saveOrUpdate(e);
        }
    }

    private static ProtocoloAverbacao getProtocoloAverbacao(SuccessProcesso protocoloAverbacao) {
        ProtocoloAverbacao p = new ProtocoloAverbacao();
        // Takes characters 0–9 as the date and 11–18 as the time, skips the separator at index 10,
        // and parses the two with the given pattern. The text must be at least 19 characters long,
        // or substring throws.
        Date d = DateUtil.strToDate(
                protocoloAverbacao.getDhAverbacao().toString().substring(0, 10) + " "
                + protocoloAverbacao.getDhAverbacao().toString().substring(11, 19), "yyyy-MM-dd HH:mm:ss");
        // The same Date fills both data and hora.
        p.setData(d);
        p.setHora(d);
        p.setNumeroProtocolo(protocoloAverbacao.getProtocolo());

        return p;
    }

    private static void deleteErrosAverbacao(AverbacaoCte averbacaoCte) {
        // Deletes by CTe id alone, so error rows of both types for that CTe are removed.
        CoreDAOFactory.getInstance().getDAOAverbacaoCte().deleteErrosPorCte(averbacaoCte.getCte().getIdentificador());
    }

    /**
     * Copies each service error into a new entity, one to one, with limite always set to null. An
     * empty input list gives an empty result.
     */
    private static List<ErroDetalheAverbacao> getErroDetalhe(List<ErroProcesso> tErroDetalheAverbacao) {
        List<ErroDetalheAverbacao> erroDetalheAverbacao = new ArrayList();
        for (ErroProcesso o : tErroDetalheAverbacao) {
            ErroDetalheAverbacao e = new ErroDetalheAverbacao();
            e.setCodigo(o.getCodigo());
            e.setValorEnviado(o.getValorInformado());
            e.setValorEsperado(o.getValorEsperado());
            e.setLimite(null);
            e.setDescCompleta(o.getDescricao());
            erroDetalheAverbacao.add(e);
        }
        return erroDetalheAverbacao;
    }

    private static void sendEmailErro(ErroAverbacaoCte erroAverbacaoCte) throws ExceptionService {
        OpcoesFaturamentoTransp opcoesFaturamentoTransp = pesquisarOpcoesFaturamentoTransporte(erroAverbacaoCte.getCte());
        // Mail is sent only when this option equals 1; for any other value the method returns
        // without doing anything.
        if (opcoesFaturamentoTransp.getEnviarEmailAverbacao() == 1) {
            try {
                ServidorEmail server = opcoesFaturamentoTransp.getServidorAverbacao();
                Email e = new Email(false);
                String dest = opcoesFaturamentoTransp.getDestinatariosAverbacao();
                // Type 0 reads as approval; any other value reads as cancellation.
                String tipoAverbacao = erroAverbacaoCte.getTipoAverbacao() == 0 ? "Aprovação" : "Cancelamento";
                e.setAssunto("Nimbo Software - Erro ao Averbar CTe Número: " + erroAverbacaoCte.getCte().getNumero());
                e.setRemetente("suporte@nimbo.example");
                String msg = "O WebService de Averbação de CTe da AT&M retornou uma mensagem de erro ao tentar averbacar o CTe:<br>\n"
                        + " Identificador: " + erroAverbacaoCte.getCte().getIdentificador() + "<br>\n"
                        + " Número: " + erroAverbacaoCte.getCte().getNumero() + "<br>\n"
                        + " Data de envio Averbação: " + erroAverbacaoCte.getDataCadastro() + "<br>\n"
                        + " Tipo da Averbação: " + tipoAverbacao + "<br>\n"
                        + " \n"
                        + "Detalhes do erro: ";
                // Each detail's full description goes after its own HTML line break.
                for (ErroDetalheAverbacao o : erroAverbacaoCte.getErroDetalheAverbacao()) {
                    msg += "<br>\n" + o.getDescCompleta();
                }
                e.setServidor(server);
                msg += "<br><br>Por favor, entre no recurso Consulta Averbação CTe no Mentor para maiores informações sobre o erro."
                        + "<br><br>"
                        + "Att,<br>Nimbo Software";
                e.setCorpoMensagem(msg);
                //Montando o conjunto de destinatários
                String[] destinatarios = dest.split(";");
                HashSet destinatariosSet = new HashSet();
                for (String destinatario : destinatarios) {
                    destinatariosSet.add(destinatario);
                }
                e.setDestinatarios(destinatariosSet);
                CoreUtilityFactory.getUtilityEmail().sendEmail(e);
            } catch (ExceptionEmail ex) {
                // A mail failure becomes an ExceptionService, which propagates up through
                // salvarObjeto and averbarCte.
                throw new ExceptionService("Erro ao enviar email!\n" + ex.getMessage());
            }
        }
    }

    private static OpcoesFaturamentoTransp pesquisarOpcoesFaturamentoTransporte(Cte cte) {
        // The options are looked up by the id of the CTe's company.
        return CoreDAOFactory.getInstance().getDAOErroAverbacaoCte().pesquisarOpcoesFaturamentoTransporte(cte.getEmpresa().getIdentificador());
    }
}
