/*
 * Sends a batch of local support tickets to a remote REST service and writes the protocol numbers
 * it returns back onto those same ticket objects. enviarChamados runs three steps in order: getMsg
 * turns every ticket, its user and its attached files into one hex-encoded JSON request,
 * sendMessage posts it, and updateAndProcess decodes the reply and matches each entry to a ticket
 * by local id. Each ticket also carries a copy of the tail of the application log, rebuilt per
 * ticket by addLogFile. Any failure is logged and rethrown wrapped in a plain Exception.
 */
package selverio.utilities.impl.abrirticketchamadotouch;

import com.touchcomp.basementor.model.vo.LocalTicketAtendTouch;
import com.touchcomp.basementor.model.vo.LocalTicketAtendTouchFile;
import com.touchcomp.basementorexceptions.exceptions.impl.ioexception.ExceptionIO;
import com.touchcomp.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;
import com.touchcomp.basementorexceptions.exceptions.impl.webservice.ExceptionWebService;
import com.touchcomp.basementortools.tools.hexadecimal.ToolHexString;
import com.touchcomp.basementortools.tools.json.ToolJson;
import com.touchcomp.basementortools.tools.webserviceclient.ToolRESTWebServiceClient;
import com.touchcomp.touchvomodel.webservices.RequisicaoWebservice;
import com.touchcomp.touchvomodel.webservices.RespostaWebService;
import com.touchcomp.touchvomodel.webservices.touch.input.TEMPTicketRecebido;
import com.touchcomp.touchvomodel.webservices.touch.output.TEMPRespostaTicket;

import contatocore.util.ZipUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.LinkedList;
import java.util.List;

import selverio.exceptions.ExceptionService;

import org.apache.commons.codec.binary.Hex;
import org.apache.log4j.Logger;

public class AuxAbrirTicket {

	private static final Logger logger = Logger.getLogger(UtilityTicketChamadoTouch.class);
	/**
	 * Protocol version stamped on every request this class builds.
	 */
	Integer VERSAO = 1;

	@SuppressWarnings("all")
	public void enviarChamados(List<LocalTicketAtendTouch> ti, String servidor) throws Exception {
		try {

			RequisicaoWebservice msg = getMsg(ti);
			RespostaWebService res = sendMessage(msg, servidor);
			updateAndProcess(res, ti);

		} catch (Exception ex) {
			// Every failure, including a refused reply, is logged here and rethrown wrapped, so
			// callers see a generic Exception whose cause is the original.
			logger.error(ex.getClass(), ex);
			throw new Exception(ex);
		}
	}

	@SuppressWarnings("all")
	private RequisicaoWebservice getMsg(List<LocalTicketAtendTouch> tickets) throws IOException, Exception {
		List<TEMPTicketRecebido> aux = new LinkedList<>();
		for (LocalTicketAtendTouch ti : tickets) {

			TEMPTicketRecebido root = new TEMPTicketRecebido();

			root.setLocalTicketID(ti.getIdentificador());
			root.setEmail(ti.getEmail());
			root.setObservacao(ti.getObservacao());

			// Version code and node id are set only when present, leaving those outgoing fields
			// unset otherwise.
			if (ti.getCodigoVersao() != null) {
				root.setCodigoVersao(ti.getCodigoVersao());
			}
			if (ti.getNodo() != null) {
				root.setIdNodo(ti.getNodo().getIdentificador());
			}

			// The user block is built the same way as for the query call, so the ticket's user and
			// company need their person data filled in.
			root.setUsuario(new AuxRegistraAtUsuario().getElementUserUnique(ti.getUsuario(), ti.getEmpresa()));
			root.setFiles(getElementFiles(ti));

			aux.add(root);
		}
		RequisicaoWebservice req = new RequisicaoWebservice();
		req.setVersao(VERSAO);
		// The whole list is serialized to JSON and then hex-encoded, so one request carries every
		// ticket.
		req.setMensagem(ToolHexString.encodeToHex(ToolJson.toJson(aux)));
		return req;
	}

	@SuppressWarnings("all")
	private List<TEMPTicketRecebido.VOTicketFile> getElementFiles(LocalTicketAtendTouch ti) throws IOException, Exception {
		List<TEMPTicketRecebido.VOTicketFile> files = new LinkedList<>();
		for (LocalTicketAtendTouchFile tfi : ti.getArquivos()) {
			File f = new File(tfi.getCaminhoArquivo());
			// Attachments whose path no longer exists are skipped without error.
			if (f.exists()) {
				TEMPTicketRecebido.VOTicketFile file = new TEMPTicketRecebido.VOTicketFile();
				file.setDescricao(f.getName());
				file.setFileContent(getHexFile(f));
				files.add(file);
			}
		}

		// A fresh log snapshot is made for each ticket, so every ticket gets its own copy,
		// appended after its attachments.
		File log = addLogFile();
		if (log != null && log.exists()) {
			TEMPTicketRecebido.VOTicketFile file = new TEMPTicketRecebido.VOTicketFile();
			file.setDescricao(log.getName());
			try {
				file.setFileContent(getHexFile(log));
			} finally {
				// The temporary copy is deleted even if encoding fails; in that case the exception
				// propagates and the entry is not added.
				log.delete();
			}
			files.add(file);
		}

		return files;
	}

	@SuppressWarnings("all")
	private RespostaWebService sendMessage(RequisicaoWebservice msg, String servidor) throws ExceptionWebService, ExceptionReflection, ExceptionIO {
		RespostaWebService resp = ToolRESTWebServiceClient.createServicePost(servidor, "/mentor/rest/touch/atendimentos/receberAtendimentos", msg, RespostaWebService.class);
		return resp;
	}

	@SuppressWarnings("all")
	private void updateAndProcess(RespostaWebService res, List<LocalTicketAtendTouch> ti) throws Exception {
		// Status code 0 means the server refused the batch; its message becomes the exception text
		// and no ticket is updated.
		if (res.getCodStatus() == 0) {
			throw new ExceptionService(res.getMensagem());
		}
		List<TEMPRespostaTicket> data = ToolJson.readJsonList(ToolHexString.decodeToStr(res.getDetalhes()), TEMPRespostaTicket.class);
		process(data, ti);
	}

	@SuppressWarnings("all")
	private LocalTicketAtendTouch getLocalTicketByID(List<LocalTicketAtendTouch> ti, Long localID) {
		for (LocalTicketAtendTouch aux : ti) {
			// Compares unboxed values, so equal ids held in different Long objects still match;
			// the first match wins.
			if (aux.getIdentificador().longValue() == localID.longValue()) {
				return aux;
			}
		}
		return null;
	}

	@SuppressWarnings("all")
	private void process(List<TEMPRespostaTicket> data, List<LocalTicketAtendTouch> ti) throws Exception {
		for (TEMPRespostaTicket el : data) {
			Long localID = el.getLocalTicketID();
			Long nrProtocolo = el.getNrProtocolo();

			LocalTicketAtendTouch found = getLocalTicketByID(ti, localID);
			// Reply entries with no matching local ticket are ignored; matched tickets are changed
			// in place, on the same objects the caller passed in.
			if (found != null) {
				found.setNrProtocolo(nrProtocolo);
			}
		}
	}

	// Copies the most recent lines of the application log into a temporary file
	@SuppressWarnings("all")
	private File addLogFile() {
		FileReader f = null;
		PrintWriter pw = null;
		try {
			// The path is built from the working directory, so the log is found only when the
			// process runs from the folder holding log/mentor.log.
			File log = new File(System.getProperty("user.dir") + File.separator + "log" + File.separator + "mentor.log");
			if (!log.exists()) {
				return null;
			}
			f = new FileReader(log);
			BufferedReader leitor = new BufferedReader(f);
			LinkedList linhas = new LinkedList<>();
			String linha;
			while ((linha = leitor.readLine()) != null) {
				// Checked before adding, so the list settles at 1001 lines: once 1001 are held,
				// each new line drops the oldest, keeping the last 1001 lines of the file.
				if (linhas.size() > 1000) {
					linhas.remove(0);
				}
				linhas.add(linha);
			}
			leitor.close();

			File tmp = File.createTempFile("error_reporter_log", ".txt");
			pw = new PrintWriter(tmp);
			for (Object o : linhas) {
				pw.write(o.toString() + "\n");
			}
			pw.close();

			return tmp;

		} catch (Exception ex) {
			// Any read or write error is logged and treated like a missing log, returning null so
			// the ticket is sent without it.
			logger.error(ex.getClass(), ex);
		}
		return null;
	}

	@SuppressWarnings("all")
	private String getHexFile(File f) throws IOException, Exception {

		// Content travels as hex of compressed hex: the raw bytes are hex-encoded, that text goes
		// to ZipUtils.compress, and its result is hex-encoded again; a 10-byte file becomes 20 hex
		// characters before compression.
		byte[] data = Files.readAllBytes(f.toPath());
		String hex = new String(Hex.encodeHex(data));
		if (hex != null) {
			data = ZipUtils.compress(hex);
		}
		// If compression returns null, the uncompressed hex from the first step is returned
		// instead.
		if (data != null) {
			hex = new String(Hex.encodeHex(data));
		}

		return hex;
	}
}
