/*
 * Exposes the remote BI repository operations as service methods that take a request context. Each
 * method reads and casts named attributes and passes them to a newly built helper, which makes the
 * remote call. Every method reads the server address from "servidorConexao". No state is kept
 * between calls.
 */
package selverio.service.impl.repositoriobi.cliente;

import com.touchcomp.basementor.model.vo.BusinessIntelligence;
import com.touchcomp.basementor.model.vo.Nodo;
import com.touchcomp.touchvomodel.webservices.touch.output.TEMPBICompleto;

import java.io.IOException;
import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

import org.apache.commons.codec.DecoderException;
import org.jdom2.JDOMException;

public class ServiceClienteRepositorioBi extends CoreService {

	/**
	 * Each constant equals the name of one method below.
	 */
	public static final String ENVIAR_DADOS_BI = "enviarDadosBi";
	public static final String BUSCAR_BIS_DISPONIVEIS_NODO = "buscarBisDisponiveisNodo";
	public static final String GET_REPOSITORIO_BI_COMPLETO = "getRepositorioBICompleto";
	public static final String BUSCAR_BIS_ATUALIZACAO = "buscarBisAtualizacao";

	/**
	 * The change text is read from "alteracaoMudanca", not "alteracao". The helper returns the
	 * same BI object it was given once the server accepts it, and novoNome is used only when
	 * tipoAlteracao is 1.
	 */
	public BusinessIntelligence enviarDadosBi(CoreRequestContext request) throws MalformedURLException, DecoderException, IOException, JDOMException, ExceptionService {
		BusinessIntelligence vo = (BusinessIntelligence) request.getAttribute("bi");
		String novoNome = (String) request.getAttribute("novoNome");
		String alteracao = (String) request.getAttribute("alteracaoMudanca");
		String servidorConexao = (String) request.getAttribute("servidorConexao");
		Short tipoAlteracao = (Short) request.getAttribute("tipoAlteracao");
		return new UtilEnviarRepositorioBi().enviarBi(vo, alteracao, servidorConexao, tipoAlteracao, novoNome);
	}

	/**
	 * Only the node and the server address are read. The list holds TEMPImportacaoBI entries
	 * decoded from the server's reply.
	 */
	public List buscarBisDisponiveisNodo(CoreRequestContext request) throws MalformedURLException, RemoteException, JDOMException, IOException, ExceptionService, DecoderException {
		Nodo nodo = (Nodo) request.getAttribute("nodo");
		String servidorConexao = (String) request.getAttribute("servidorConexao");
		return new UtilConsultaRepDisponiveisBiNodo().buscarBisDisponiveisNodo(nodo, servidorConexao);
	}

	public TEMPBICompleto getRepositorioBICompleto(CoreRequestContext request) throws ExceptionService {
		// The attribute key is "serialBI", with capitals, while the local variable is spelled
		// serialBi.
		String serialBi = (String) request.getAttribute("serialBI");
		Long numeroVersaoRep = (Long) request.getAttribute("numeroVersaoRep");
		Long numeroVersao = (Long) request.getAttribute("numeroVersao");
		String servidorConexao = (String) request.getAttribute("servidorConexao");
		return new UtilGetRepositorioBICompleto().getRepositorioBICompleto(serialBi, numeroVersaoRep, numeroVersao, servidorConexao);
	}

	public List<Map> buscarBisAtualizacao(CoreRequestContext request) throws ExceptionService {
		// Only the server address is read for this call.
		String servidorConexao = (String) request.getAttribute("servidorConexao");
		return new UtilSincBI().buscarBIsAtualizacao(servidorConexao);
	}
}
