/*
 * Applies a SEFAZ reply to local records for the NF-e authorization and event flows. An
 * authorization protocol (TProtNFe) sets a note's status, reason and protocol. An authorized note
 * also gets its stored XML, the linked order's situation and an e-mail. A denied note has its
 * fiscal effects undone. An event reply (TRetEvento) is stored as XML on the event, and
 * cancellation and EPEC replies also change the linked note. trataExcecoesNFe turns low-level
 * failures into NFeException messages for the user. All persistence goes through CoreDAOFactory
 * and the shared session from CoreBdUtil.
 */
package selverio.service.impl.nfesefaz.versao400;

import com.touchcomp.basementor.constants.enums.nfe.EnumConstNFeStatus;
import com.touchcomp.basementor.model.vo.BoletoTitulo;
import com.touchcomp.basementor.model.vo.EstoqueTerceiros;
import com.touchcomp.basementor.model.vo.EventoNFe;
import com.touchcomp.basementor.model.vo.EvtNFeCancelamento;
import com.touchcomp.basementor.model.vo.EvtNFeEpec;
import com.touchcomp.basementor.model.vo.EvtNFeManifestoDest;
import com.touchcomp.basementor.model.vo.GradeItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.InfPagamentoNfPropria;
import com.touchcomp.basementor.model.vo.ItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.ItemRetornoCnab;
import com.touchcomp.basementor.model.vo.LivroFiscal;
import com.touchcomp.basementor.model.vo.LogTitulos;
import com.touchcomp.basementor.model.vo.LoteContabil;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.OpcoesRelacionamento;
import com.touchcomp.basementor.model.vo.RetornoCnabCobrancaTitulosNaoBaixados;
import com.touchcomp.basementor.model.vo.SituacaoDocumento;
import com.touchcomp.basementor.model.vo.SituacaoPedidos;
import com.touchcomp.basementor.model.vo.Titulo;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorservice.model.Email;
import com.touchcomp.basementorspringcontext.ConfApplicationContext;
import com.touchcomp.basementorxml.model.XMLEventoNFe;
import com.touchcomp.basementorxml.model.XMLNfePropria;
import com.touchcomp.basementorxml.service.interfaces.ServiceXMLEventoNFe;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.JAXBException;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionEmail;
import selverio.exceptions.ExceptionService;
import selverio.finder.BaseCriteria;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.notafiscalpropria.importarnfexml.UtilityImportarNotaPropria;
import selverio.tools.DateUtil;
import selverio.utilities.CoreUtilityFactory;

import nfe.exception.NFeException;
import nfe.exception.NFeValidateException;
import nfe.versao400.model.TEvento;
import nfe.versao400.model.TProtNFe;
import nfe.versao400.model.TRetEvento;

import org.apache.log4j.Logger;

import util.ExceptionUtilities;

import utilities.MarshallerUtil;

/**
 * Holds no per-call state, so one instance can serve any number of notes; only the static logger
 * is shared.
 */
class AuxProcessaDados_V400 {

	private static Logger logger = Logger.getLogger(AuxProcessaDados_V400.class);

	// AUTORIZAÇÃO
	public void atualizarConteudoAprovacao(TProtNFe t, NotaFiscalPropria nfe, Usuario usuario, OpcoesFaturamento opcoesFaturamento, OpcoesRelacionamento opcoesRelacionamento) throws NFeException {
		try {
			// A cStat that is not a number throws here, and the catch block below turns that into
			// an NFeException.
			nfe.setStatus(Short.valueOf(t.getInfProt().getCStat()));
			String motivo = t.getInfProt().getXMotivo();
			// Keeps at most 255 characters; a 300-character reason is cut to its first 255 before
			// being stored on the note.
			if (motivo != null && (motivo.length() > 255)) {
				motivo = motivo.substring(0, 255);
			}
			nfe.setMotivo(motivo);
			Short status = new Short(t.getInfProt().getCStat());
			// Only the two authorized statuses enable DANFE printing, keep the protocol and store
			// the marshalled protocol in the note's XML record.
			if (status == EnumConstNFeStatus.AUTORIZADA.getValue() || status == EnumConstNFeStatus.AUTORIZADA_FORA_PRAZO.getValue()) {
				nfe.setLiberarImpDanfe((short) 1);
				nfe.setNrProtocolo(t.getInfProt().getNProt());
				// atualiza o xml da nota
				XMLNfePropria x = UtilityImportarNotaPropria.createXmlNotaPropria(nfe);
				x.setIdNotaPropria(nfe.getIdentificador());
				x.setConteudoAprovacao(MarshallerUtil.mashall(t));
				UtilityImportarNotaPropria.saveOrUpdateXMLNotaPropria(x);
				// The order situation comes from the billing option for invoiced orders. A failure
				// here propagates to the catch below, while a failure in sendEmail is only logged.
				atualizarSituacaoPedido(nfe, opcoesFaturamento.getSituacaoPedidosFat());
				sendEmail(nfe, usuario, opcoesRelacionamento);
			} else {
				// These three codes are the ones getSituacaoDoc groups with the denied status. The
				// protocol is kept and the note's effects are undone.
				if ((status == (301)) || (status == (302)) || (status == (303))) {
					nfe.setLiberarImpDanfe((short) 0);
					nfe.setNrProtocolo(t.getInfProt().getNProt());
					atualizaDadosNfeDenegada(nfe, status, motivo);

				} else {
					// For any other status the status and reason set above are still stored, but
					// printing stays blocked and no protocol is kept.
					nfe.setLiberarImpDanfe((short) 0);
					nfe.setNrProtocolo(null);
				}
			}
		} catch (Exception ex) {
			// Catches everything, including the RuntimeException thrown by
			// atualizaDadosNfeDenegada, so callers only see NFeException.
			logger.error(ex.getClass(), ex);
			throw new NFeException("Erro ao atualizar os dados da NFe.", ex);
		}
	}

	/**
	 * Maps a status to a document situation. CANCELADA looks up code "02", the denied status and
	 * 301–303 look up "04", and any other status returns null.
	 */
	private SituacaoDocumento getSituacaoDoc(Short status) throws ExceptionService {
		if ((status == EnumConstNFeStatus.CANCELADA.getValue())) {
			return getSituacaoDocumento("02");
		} else if ((status == EnumConstNFeStatus.REJ_NFE_DENEGADA_SEFAZ.getValue()) || (status == (301)) || (status == (302)) || (status == (303))) {
			return getSituacaoDocumento("04");
		}
		return null;
	}

	/**
	 * Returns null when the service fails, so callers can end up storing a null situation on the
	 * note.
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
	 * Uses the text from getDadosLogEmail as the subject argument of the send call.
	 */
	private void sendEmailAutorizacao(NotaFiscalPropria nfe, Usuario usuario, OpcoesRelacionamento opcoesRelacionamento) throws ExceptionService, IOException, ExceptionEmail {
		Email e = AuxEmailNFe_V400.criarEmail(nfe, usuario, opcoesRelacionamento);
		String assunto = getDadosLogEmail(nfe);
		CoreUtilityFactory.getUtilityEmail().sendEmail(e, usuario, assunto);
	}

	private void sendEmail(NotaFiscalPropria nfe, Usuario usuario, OpcoesRelacionamento opcoesRelacionamento) {
		try {
			// Checks the status again, so it sends only for the two authorized statuses. Every
			// exception, including a missing client in getDadosLogEmail, is logged and not
			// rethrown, so the approval still succeeds.
			if ((nfe.getStatus() != null && (nfe.getStatus() == EnumConstNFeStatus.AUTORIZADA.getValue() || nfe.getStatus() == EnumConstNFeStatus.AUTORIZADA_FORA_PRAZO.getValue()))) {
				sendEmailAutorizacao(nfe, usuario, opcoesRelacionamento);
			}
		} catch (Exception ex) {
			logger.error(ex.getClass(), ex);
		}
	}

	// CRIAR EVENTO
	void atualizarDadosEventoNFe(TRetEvento t, EventoNFe p, OpcoesFaturamento opcoesFaturamento, OpcoesRelacionamento op, Usuario usuario) throws ExceptionService, ExceptionDatabase, JAXBException, Exception {
		// Parses cStat. Non-numeric text throws NumberFormatException out of this method, since
		// nothing here catches it.
		short s = new Short(t.getInfEvento().getCStat());
		// Only these three codes record the received XML and protocol and trigger the subtype
		// handling and the e-mail. Other codes fall through to the status and reason update at the
		// end.
		if ((s == (135)) || (s == (136)) || (s == 155)) {
			ServiceXMLEventoNFe service = ConfApplicationContext.getBean(ServiceXMLEventoNFe.class);
			XMLEventoNFe xml = service.getOrCreateXMLEventoNFe(p.getIdentificador());
			xml.setConteudoRecebido(MarshallerUtil.mashall(t));
			service.saveOrUpdate(xml);
			p.setNrProtocolo(t.getInfEvento().getNProt());
			p.setStatus(s);
			// A cancellation changes the note only for 135 or 155, so a 136 reply on a
			// cancellation stores the XML and protocol but leaves the note as it was.
			if ((p instanceof EvtNFeCancelamento) && (p.getStatus() == (135) || (p.getStatus() == (155)))) {
				EvtNFeCancelamento ec = (EvtNFeCancelamento) p;
				ec.setNotaFiscalPropria(atualizaDadosNfeCancelada(ec.getNotaFiscalPropria(), t.getInfEvento().getCStat(), t.getInfEvento().getXMotivo(), opcoesFaturamento.getSituacaoPedidosCanc()));
				// Runs after atualizaDadosNfeCancelada has already nulled the expedition on the
				// returned note.
				atualizarSituacaoPedido(ec.getNotaFiscalPropria(), opcoesFaturamento.getSituacaoPedidosCanc());
			} else if (p instanceof EvtNFeManifestoDest) {
				EvtNFeManifestoDest ec = (EvtNFeManifestoDest) p;
				atualizarNFeDestinada(ec);
			} else if (p instanceof EvtNFeEpec) {
				EvtNFeEpec ev = (EvtNFeEpec) p;
				NotaFiscalPropria nota = ev.getNotaFiscalPropria();
				// Links the EPEC event to the note and enables DANFE printing. The updated
				// instance returned by the DAO replaces the event's reference before the XML
				// record is built from it.
				nota.setEvtentoEpec(ev);
				nota.setLiberarImpDanfe((short) 1);
				nota = (NotaFiscalPropria) CoreDAOFactory.getInstance().getDAONotaFiscalPropria().update(nota);
				ev.setNotaFiscalPropria(nota);
				// Parsed from the registration time in the reply; see getDataHoraRegistroEvento
				// for the expected layout.
				ev.setDataHoraProt(getDataHoraRegistroEvento(t.getInfEvento().getDhRegEvento()));
				XMLNfePropria x = UtilityImportarNotaPropria.createXmlNotaPropria(ev.getNotaFiscalPropria());
				x.setIdNotaPropria(ev.getNotaFiscalPropria().getIdentificador());
				x.setXmlDpec(MarshallerUtil.mashall(t));
				UtilityImportarNotaPropria.saveOrUpdateXMLNotaPropria(x);
			}
			sendEmailEvento(p, op, usuario);
		}
		// Always runs, so status and reason reflect the reply for every code, while the protocol
		// changes only for the accepted codes.
		p.setStatus(s);
		p.setMotivo(t.getInfEvento().getXMotivo());
	}

	/**
	 * Stores the marshalled outgoing event in the event's XML record, creating the record if none
	 * exists for this event id.
	 */
	void atualizarDadosEventoNFe(TEvento t, EventoNFe p) throws ExceptionService, ExceptionDatabase, JAXBException {
		ServiceXMLEventoNFe service = ConfApplicationContext.getBean(ServiceXMLEventoNFe.class);
		XMLEventoNFe xml = service.getOrCreateXMLEventoNFe(p.getIdentificador());
		xml.setConteudoEnviado(MarshallerUtil.mashall(t));
		service.saveOrUpdate(xml);
	}

	/**
	 * Reverses a cancelled note's effects and returns the instance produced by the final DAO
	 * update. The cStat argument is not read; the status is always set to CANCELADA.
	 */
	private NotaFiscalPropria atualizaDadosNfeCancelada(NotaFiscalPropria nfe, String cStat, String xMotivo, SituacaoPedidos sitCanc) throws ExceptionDatabase, ExceptionService {
		nfe.setStatus((short) EnumConstNFeStatus.CANCELADA.getValue());
		nfe.setLiberarImpDanfe((short) 0);
		nfe.setMotivo(xMotivo);
		// Turns off physical stock movement on every grade of every item.
		for (ItemNotaFiscalPropria i : nfe.getItensNotaPropria()) {
			for (GradeItemNotaFiscalPropria g : i.getGradesNotaFiscalPropria()) {
				g.setMovimentacaoFisica((short) 0);
			}
		}
		for (InfPagamentoNfPropria i : nfe.getInfPagamentoNfPropria()) {
			for (Titulo t : i.getTitulos()) {
				// Log and boleto rows keep the title and are detached by nulling their reference,
				// while CNAB records tied to the title are deleted.
				List<LogTitulos> logs = findLogTitulos(t);
				for (LogTitulos l : logs) {
					l.setTitulo(null);
				}
				CoreDAOFactory.getInstance().getDAOLogTitulos().saveOrUpdateCollection(logs);
				// Flushes the detached logs to the database before the CNAB queries and deletes
				// run.
				CoreBdUtil.getInstance().getSession().flush();
				List<RetornoCnabCobrancaTitulosNaoBaixados> titNaoBaixadosCnab = findRetornoCnabCobrancaTitulosNaoBaixados(t);
				// Item-return CNAB rows are searched and deleted only when at least one
				// non-settled CNAB record exists for the title.
				if (!(titNaoBaixadosCnab == null || titNaoBaixadosCnab.isEmpty())) {
					for (RetornoCnabCobrancaTitulosNaoBaixados r : titNaoBaixadosCnab) {
						CoreDAOFactory.getInstance().getDAORetornoCnabCobrancaTitulosNaoBaixados().delete(r);
					}
					List<ItemRetornoCnab> itemRetornoCnab = findItemRetornoCnab(t);
					for (ItemRetornoCnab irc : itemRetornoCnab) {
						CoreDAOFactory.getInstance().getDAOItemRetornoCnab().delete(irc);
					}
				}
				List<BoletoTitulo> boletos = findBoletoTitulo(t);
				for (BoletoTitulo l : boletos) {
					l.setTitulo(null);
				}
				CoreDAOFactory.getInstance().getDAOBoletoTitulo().saveOrUpdateCollection(boletos);
				CoreBdUtil.getInstance().getSession().flush();
			}
		}
		// Cleared only after every title has been processed, because the loop above walks this
		// collection.
		nfe.getInfPagamentoNfPropria().clear();
		for (LivroFiscal lv : nfe.getLivrosFiscais()) {
			lv.setCancelado((short) 1);
		}
		// The status is CANCELADA at this point, so this looks up code "02".
		nfe.setSituacaoDocumento(getSituacaoDoc(nfe.getStatus()));
		if ((nfe.getExpedicao() != null) && (nfe.getExpedicao().getPedido() != null)) {
			// With a null cancellation situation the order is left unchanged, but the expedition
			// link is still removed below.
			if (sitCanc != null) {
				nfe.getExpedicao().getPedido().setSituacaoPedido(sitCanc);
				CoreDAOFactory.getInstance().getDAOPedido().saveOrUpdate(nfe.getExpedicao().getPedido());
			}

		}
		nfe.setExpedicao(null);
		// The note's reference is cleared before the accounting batch is deleted, so the updated
		// note no longer points to the removed row.
		LoteContabil l = nfe.getLoteContabil();
		nfe.setLoteContabil(null);
		if (l != null) {
			CoreDAOFactory.getInstance().getDAOLoteContabil().delete(l);
		}
		for (ItemNotaFiscalPropria i : nfe.getItensNotaPropria()) {
			for (GradeItemNotaFiscalPropria g : i.getGradesNotaFiscalPropria()) {
				// The same detach-then-delete order as for the accounting batch, done per grade
				// for third-party stock.
				EstoqueTerceiros est = g.getEstoqueTerceiros();
				g.setEstoqueTerceiros(null);
				if (est != null) {
					CoreDAOFactory.getInstance().getDAOEstoqueTerceiros().delete(est);
				}
			}
		}

		if (nfe.getGrupoDocumentosRefPR() != null) {
			// Replaces every list of referenced documents with an empty one, so the update drops
			// those references.
			nfe.getGrupoDocumentosRefPR().setCtes(new ArrayList<>());
			nfe.getGrupoDocumentosRefPR().setCuponsFiscais(new ArrayList<>());
			nfe.getGrupoDocumentosRefPR().setNotasMod1A(new ArrayList<>());
			nfe.getGrupoDocumentosRefPR().setNotasProdutor(new ArrayList<>());
			nfe.getGrupoDocumentosRefPR().setNotasProprias(new ArrayList<>());
			nfe.getGrupoDocumentosRefPR().setNotasTerceiros(new ArrayList<>());
			nfe.getGrupoDocumentosRefPR().setProcessosReferenciados(new ArrayList<>());
		}

		nfe = (NotaFiscalPropria) CoreDAOFactory.getInstance().getDAONotaFiscalPropria().update(nfe);
		return nfe;
	}

	/**
	 * Never returns normally; every path throws NFeException. Text checks run before type checks,
	 * so a validation exception whose message contains "timeout" gets the connection message.
	 */
	public void trataExcecoesNFe(Throwable e) throws NFeException {
		logger.error(e.getClass(), e);
		String erroConexao = "Não foi possível estabelecer conexão com o servidor NFe. Verifique:"
				+ "\n\n1 - Sua conexão com a internet;" + "\n" + "2 - Houve mudanças na configuração/estrutura da rede/internet, tais como proxy, firewall" + "\n"
				+ "3 - O serviço da nfe está disponível (cheque disponibilidade no site da sefaz)." + "\n" + "4 - Reinicie seu computador e tente novamente. " + "\n"
				+ "Caso não haja os problemas acima, aguarde 10 minutos e tente novamente. Se o problema persistir, refaça os passos anteriores. Posteriormente entre em contato com o suporte.";
		// Four different texts give the same connection-help message.
		if (ExceptionUtilities.findMessage(e, "timeout")) {
			throw new NFeException(erroConexao);
		} else if (ExceptionUtilities.findMessage(e, "UnknownHostException")) {
			throw new NFeException(erroConexao);
		} else if (ExceptionUtilities.findMessage(e, "handshake_failure")) {
			throw new NFeException(erroConexao);
		} else if (ExceptionUtilities.findMessage(e, "AxisFault")) {
			throw new NFeException(erroConexao);
		} else if (ExceptionUtilities.findMessage(e, "Forbidden")) {
			throw new NFeException(
					"O seu certificado não oferece acesso ao serviço da Sefaz. Ele pode estar vencido, ou o bit de ativação ligado.  Caso seja o bit de ativação, importe e exporte o certificado pelo internet explorer e adicione ao mentor novamente. ");
		} else if (ExceptionUtilities.findMessage(e, "CKR_PIN_LOCKED")) {
			throw new NFeException(
					"Seu certificado está bloqueado por tentativas incorretas através da senha informada. "
							+ "\n1 - Desbloqueie seu token através do aplicativo do mesmo"
							+ "2 - Confirme a senha cadastrada no Mentor");
		} else if (ExceptionUtilities.findMessage(e, "PKCS11 not found")) {
			throw new NFeException("Seu certificado(Token/leitora) não está conectado ou configurado incorretamente. "
					+ "\n1 - Conecte seu certificado"
					+ "2 - Se estiver conectado: desconecte, feche o Mentor, conecte, e abra o Mentor novamente."
					+ "3 - Verifique se houve instalação de novos drivers/programas e até outros certificados que possam entrar em conflito. "
							+ "Faça a restauração do sistema ou desinstale todos os aplicativos relacionados e instale somente o do certificado.");
		} else if (e instanceof NFeValidateException) {
			throw new NFeException("O registro enviado possui inconsistências em sua estrutura:\n" + e.getMessage());
		} else if (e instanceof MalformedURLException) {
			throw new NFeException("A URL de conexão com o webservice da sefaz é inválida:\n\n Entre em contato com suporte técnico." + e.getMessage());
		} else if (e instanceof JAXBException) {
			throw new NFeException("A mensagem enviada ou recebida não está no padrão esperado pelo sistema:\n\n Entre em contato com suporte técnico." + e.getMessage());
		} else if (e instanceof ExceptionService || e instanceof ExceptionDatabase) {
			throw new NFeException(
					"Erro ao salvar atualizar os registros no seu banco de dados:\n1 - Verifique se sua rede está funcionando;" + "2 - Verifique se o servidor está ligado;\n Entre em contato com suporte técnico." + e.getMessage());
		} else {
			// Only this fallback keeps the original exception as the cause; the other branches
			// copy at most its message.
			throw new NFeException("Erro ainda não tratado. Entre em contato com o suporte tecnico: " + e.getMessage(), e);
		}
	}

	// AUXS

	private void sendEmailEvento(EventoNFe p, OpcoesRelacionamento op, Usuario usuario) {
		// Catches only these three checked types, so runtime failures while building or sending
		// the event e-mail reach the caller.
		try {
			AuxEmailEventoNFe_V400.criarEnviarEmailEventoNFe(p, op, usuario);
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
	 * Does nothing when the note has no expedition or the expedition has no order. Otherwise it
	 * sets the situation in memory and also through the DAO call.
	 */
	public void atualizarSituacaoPedido(NotaFiscalPropria nfe, SituacaoPedidos s) {
		if (nfe.getExpedicao() != null) {
			if (nfe.getExpedicao().getPedido() != null) {
				nfe.getExpedicao().getPedido().setSituacaoPedido(s);
				CoreDAOFactory.getInstance().getDAOPedido().atualizarSituacaoPedido(nfe.getExpedicao().getPedido(), s);
			}
		}
	}

	/**
	 * Undoes the note's effects for a denied status, like a cancellation but without touching
	 * titles, CNAB or boleto records. Database and service errors are logged and rethrown, so the
	 * approval flow fails.
	 */
	private void atualizaDadosNfeDenegada(NotaFiscalPropria nfe, Short status, String motivo) {
		// Skips titles, CNAB and boleto records, but still clears the payment list, cancels the
		// fiscal books and deletes the accounting batch and third-party stock like the
		// cancellation path.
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
			// Status is 301, 302 or 303 here, so the lookup uses code "04".
			nfe.setSituacaoDocumento(getSituacaoDoc(nfe.getStatus()));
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
			// The merged instance returned by update is kept only in this local variable; the
			// caller keeps its own reference.
			nfe = (NotaFiscalPropria) CoreDAOFactory.getInstance().getDAONotaFiscalPropria().update(nfe);
		} catch (ExceptionService ex) {
			// Only the message is logged, not the stack trace, before wrapping.
			logger.error(ex.getMessage());
			throw new RuntimeException(ex);
		} catch (ExceptionDatabase ex) {
			logger.error(ex.getMessage());
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Builds the e-mail subject, e.g. "Id Nota Propria: 10, Nr Nota: 55, Serie: 1, Cliente: "
	 * followed by the client's name. A missing client or person throws NullPointerException.
	 */
	private String getDadosLogEmail(NotaFiscalPropria nfe) {
		StringBuilder sb = new StringBuilder();
		sb.append("Id Nota Propria: ");
		sb.append(nfe.getIdentificador());
		sb.append(", ");

		sb.append("Nr Nota: ");
		sb.append(nfe.getNumeroNota());
		sb.append(", ");

		sb.append("Serie: ");
		sb.append(nfe.getSerie());
		sb.append(", ");

		sb.append("Cliente: ");
		sb.append(nfe.getUnidadeFatCliente().getCliente().getPessoa().getNome());

		return sb.toString();
	}

	/**
	 * Takes characters 0–9 as the date and 11–18 as the time, skipping the separator at index 10
	 * and dropping any trailing offset. A string shorter than 19 characters throws
	 * StringIndexOutOfBoundsException.
	 */
	private Date getDataHoraRegistroEvento(String dhRegEvento) {
		String data = dhRegEvento.substring(0, 10);
		String hora = dhRegEvento.substring(11, 19);

		return DateUtil.strToDate(data + " " + hora, "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * This helper and the three below each build a single equality criterion on the "titulo"
	 * property and return every matching row of their entity.
	 */
	private List<LogTitulos> findLogTitulos(Titulo t) throws ExceptionService {
		BaseCriteria bc = BaseCriteria.create(CoreDAOFactory.getInstance().getDAOLogTitulos().getVOClass());
		bc.and().equal("titulo", t);
		return CoreService.executeSearch(bc);
	}

	private List<RetornoCnabCobrancaTitulosNaoBaixados> findRetornoCnabCobrancaTitulosNaoBaixados(Titulo t) throws ExceptionService {
		BaseCriteria bc = BaseCriteria.create(CoreDAOFactory.getInstance().getDAORetornoCnabCobrancaTitulosNaoBaixados().getVOClass());
		bc.and().equal("titulo", t);
		return CoreService.executeSearch(bc);
	}

	private List<ItemRetornoCnab> findItemRetornoCnab(Titulo t) throws ExceptionService {
		BaseCriteria bc = BaseCriteria.create(CoreDAOFactory.getInstance().getDAOItemRetornoCnab().getVOClass());
		bc.and().equal("titulo", t);
		return CoreService.executeSearch(bc);
	}

	private List<BoletoTitulo> findBoletoTitulo(Titulo t) throws ExceptionService {
		BaseCriteria bc = BaseCriteria.create(CoreDAOFactory.getInstance().getDAOBoletoTitulo().getVOClass());
		bc.and().equal("titulo", t);
		return CoreService.executeSearch(bc);
	}
}
