/*
 * Sends the customer's rating and remark for already-opened tickets to a remote REST service and
 * stores the receipt number it returns on each ticket's rating record. The flow matches ticket
 * opening: getMsg packs every ticket into one hex-encoded JSON list, sendMessage posts it to the
 * ratings endpoint, updateAndProcess checks the status and decodes the reply, and process matches
 * reply entries to tickets by local id. Failures are logged and rethrown wrapped in a plain
 * Exception.
 */
package selverio.utilities.impl.abrirticketchamadotouch;

import com.touchcomp.basementor.model.vo.LocalTicketAtendTouch;
import com.touchcomp.basementorexceptions.exceptions.impl.ioexception.ExceptionIO;
import com.touchcomp.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;
import com.touchcomp.basementorexceptions.exceptions.impl.webservice.ExceptionWebService;
import com.touchcomp.basementortools.tools.hexadecimal.ToolHexString;
import com.touchcomp.basementortools.tools.json.ToolJson;
import com.touchcomp.basementortools.tools.webserviceclient.ToolRESTWebServiceClient;
import com.touchcomp.touchvomodel.webservices.RequisicaoWebservice;
import com.touchcomp.touchvomodel.webservices.RespostaWebService;
import com.touchcomp.touchvomodel.webservices.touch.input.TEMPNotaTicket;
import com.touchcomp.touchvomodel.webservices.touch.output.TEMPRespostaTicket;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import selverio.exceptions.ExceptionService;

import org.apache.log4j.Logger;

public class AuxEnviarNotasAtendTicket {

	private static final Logger logger = Logger.getLogger(UtilityTicketChamadoTouch.class);
	Integer VERSAO = 1;

	/**
	 * Despite its name, this entry point sends ratings, not new tickets; it is reached through
	 * enviarNotasAtendimento.
	 */
	@SuppressWarnings("all")
	public void enviarChamados(List<LocalTicketAtendTouch> ti, String servidor) throws Exception {
		try {

			RequisicaoWebservice msg = getMsg(ti);
			RespostaWebService res = sendMessage(msg, servidor);
			updateAndProcess(res, ti);

		} catch (Exception ex) {
			logger.error(ex.getClass(), ex);
			throw new Exception(ex);
		}
	}

	@SuppressWarnings("all")
	private RespostaWebService sendMessage(RequisicaoWebservice msg, String servidor) throws ExceptionWebService, ExceptionReflection, ExceptionIO {
		RespostaWebService resp = ToolRESTWebServiceClient.createServicePost(servidor, "/mentor/rest/touch/atendimentos/receberNotasAtendimentos", msg, RespostaWebService.class);
		return resp;
	}

	@SuppressWarnings("all")
	private RequisicaoWebservice getMsg(List<LocalTicketAtendTouch> tickets) throws IOException, Exception {
		List<TEMPNotaTicket> aux = new LinkedList<>();
		for (LocalTicketAtendTouch ti : tickets) {

			TEMPNotaTicket root = new TEMPNotaTicket();

			root.setLocalTicketID(ti.getIdentificador());
			// Carries the protocol number stored on the ticket by the opening call.
			root.setNrProtocolo(ti.getNrProtocolo());
			// Every ticket must have a rating record here, since both the rating value and the
			// remark are read from it.
			root.setNota(ti.getNotaAtendimento().getNotaAtendimento());
			root.setObservacao(ti.getNotaAtendimento().getObservacao());

			aux.add(root);
		}
		RequisicaoWebservice req = new RequisicaoWebservice();
		req.setVersao(VERSAO);
		req.setMensagem(ToolHexString.encodeToHex(ToolJson.toJson(aux)));
		return req;
	}

	@SuppressWarnings("all")
	private void updateAndProcess(RespostaWebService res, List<LocalTicketAtendTouch> ti) throws Exception {
		// Status 0 aborts with the server's message before any ticket is touched.
		if (res.getCodStatus() == 0) {
			throw new ExceptionService(res.getMensagem());
		}
		List<TEMPRespostaTicket> data = ToolJson.readJsonList(ToolHexString.decodeToStr(res.getDetalhes()), TEMPRespostaTicket.class);
		process(data, ti);
	}

	@SuppressWarnings("all")
	private void process(List<TEMPRespostaTicket> data, List<LocalTicketAtendTouch> ti) throws Exception {
		for (TEMPRespostaTicket el : data) {
			Long localID = el.getLocalTicketID();
			Long nrProtocolo = el.getNrProtocolo();

			LocalTicketAtendTouch found = getLocalTicketByID(ti, localID);
			if (found != null) {
				// Unlike the opening flow, the returned number is stored on the rating record as
				// its receipt, leaving the ticket's own protocol number unchanged.
				found.getNotaAtendimento().setNrReciboMsg(nrProtocolo);
			}
		}
	}

	@SuppressWarnings("all")
	private LocalTicketAtendTouch getLocalTicketByID(List<LocalTicketAtendTouch> ti, Long localID) {
		for (LocalTicketAtendTouch aux : ti) {
			// Unboxed comparison; the first match wins and null is returned when no ticket has
			// that id.
			if (aux.getIdentificador().longValue() == localID.longValue()) {
				return aux;
			}
		}
		return null;
	}
}
