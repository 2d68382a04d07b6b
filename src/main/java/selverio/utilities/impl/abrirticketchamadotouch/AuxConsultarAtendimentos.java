/*
 * Asks a remote REST service for the support requests of one user in one company and returns the
 * summaries it sends back. consultarChamados builds a request holding a single user element, not a
 * list, as hex-encoded JSON, posts it to the query endpoint, and processRet decodes the
 * hex-encoded JSON list in the reply. Errors are logged and rethrown wrapped in a plain Exception.
 */
package selverio.utilities.impl.abrirticketchamadotouch;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorexceptions.exceptions.impl.ioexception.ExceptionIO;
import com.touchcomp.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;
import com.touchcomp.basementorexceptions.exceptions.impl.webservice.ExceptionWebService;
import com.touchcomp.basementortools.tools.hexadecimal.ToolHexString;
import com.touchcomp.basementortools.tools.json.ToolJson;
import com.touchcomp.basementortools.tools.webserviceclient.ToolRESTWebServiceClient;
import com.touchcomp.touchvomodel.webservices.RequisicaoWebservice;
import com.touchcomp.touchvomodel.webservices.RespostaWebService;
import com.touchcomp.touchvomodel.webservices.touch.input.TEMPResumoAtendimento;
import com.touchcomp.touchvomodel.webservices.touch.input.TEMPUsuario;

import java.io.IOException;
import java.util.List;

import selverio.exceptions.ExceptionService;

import org.apache.log4j.Logger;

public class AuxConsultarAtendimentos {

	private static final Logger logger = Logger.getLogger(AuxConsultarAtendimentos.class);
	/**
	 * Protocol version sent with the query request.
	 */
	private Integer VERSAO = 1;

	@SuppressWarnings("all")
	public List<TEMPResumoAtendimento> consultarChamados(Usuario user, Empresa emp, String servidor) throws Exception {
		try {

			RequisicaoWebservice msg = getMsg(user, emp);
			RespostaWebService res = sendMessage(msg, servidor);
			return processRet(res);

		} catch (Exception ex) {
			logger.error(ex.getClass(), ex);
			throw new Exception(ex);
		}
	}

	@SuppressWarnings("all")
	private RequisicaoWebservice getMsg(Usuario user, Empresa emp) throws IOException, Exception {

		// Uses the single-object form, unlike the registration call, which sends a one-element
		// list.
		TEMPUsuario root = new AuxRegistraAtUsuario().getElementUserUnique(user, emp);

		RequisicaoWebservice req = new RequisicaoWebservice();
		req.setVersao(VERSAO);
		req.setMensagem(ToolHexString.encodeToHex(ToolJson.toJson(root)));
		return req;
	}

	@SuppressWarnings("all")
	private RespostaWebService sendMessage(RequisicaoWebservice msg, String servidor) throws ExceptionWebService, ExceptionReflection, ExceptionIO {
		RespostaWebService resp = ToolRESTWebServiceClient.createServicePost(servidor, "/mentor/rest/touch/atendimentos/consultarAtendimentos", msg, RespostaWebService.class);
		return resp;
	}

	@SuppressWarnings("all")
	private List<TEMPResumoAtendimento> processRet(RespostaWebService res) throws Exception {
		// A status of 0 is a refusal; the server's message becomes the exception text and nothing
		// is returned.
		if (res.getCodStatus() == 0) {
			throw new ExceptionService(res.getMensagem());
		}
		// The details field is hex text wrapping a JSON array of summaries, decoded in that order:
		// hex to string, then JSON to objects.
		List<TEMPResumoAtendimento> data = ToolJson.readJsonList(ToolHexString.decodeToStr(res.getDetalhes()), TEMPResumoAtendimento.class);
		return data;
	}
}
