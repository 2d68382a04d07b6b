/*
 * Asks a remote server which BIs are available to one node. buildMessage wraps the node identifier
 * in a TempConsultaImpBI, and sendMessage posts it to the consultaBisDisponiveisNodo REST path.
 * processarRetorno rejects status 0 with the server's message, and otherwise turns the details
 * into a list of TEMPImportacaoBI. Each of the three library exception types is wrapped in an
 * ExceptionService that keeps its message and cause.
 */
package selverio.service.impl.repositoriobi.cliente;

import com.touchcomp.basementor.model.vo.Nodo;
import com.touchcomp.basementorexceptions.exceptions.impl.decoder.ExceptionDecodeHexString64;
import com.touchcomp.basementorexceptions.exceptions.impl.ioexception.ExceptionIO;
import com.touchcomp.basementorexceptions.exceptions.impl.webservice.ExceptionWebService;
import com.touchcomp.basementortools.tools.hexadecimal.ToolHexString;
import com.touchcomp.basementortools.tools.json.ToolJson;
import com.touchcomp.basementortools.tools.webserviceclient.ToolRESTWebServiceClient;
import com.touchcomp.touchvomodel.webservices.RequisicaoWebservice;
import com.touchcomp.touchvomodel.webservices.RespostaWebService;
import com.touchcomp.touchvomodel.webservices.touch.input.TempConsultaImpBI;
import com.touchcomp.touchvomodel.webservices.touch.output.TEMPImportacaoBI;

import java.util.List;

import selverio.exceptions.ExceptionService;

/**
 * Consulta os Business do Repositório de Bis.
 *
 * Os dados são trocados via rest (json / hex).
 */
public class UtilConsultaRepDisponiveisBiNodo {

    /**
     * Protocol version stamped on each request envelope; the other clients in this package also
     * send 1.
     */
    private final int VERSAO = 1;

    public List<TEMPImportacaoBI> buscarBisDisponiveisNodo(Nodo nodo, String servidorConexao) throws ExceptionService {
        try {
            RespostaWebService res = consultaRepositoriosBIDisponiveis(servidorConexao, nodo);
            return processarRetorno(res);
        } catch (ExceptionWebService ex) {
            throw new ExceptionService(ex.getMessage(), ex);
        } catch (ExceptionIO ex) {
            throw new ExceptionService(ex.getMessage(), ex);
        } catch (ExceptionDecodeHexString64 ex) {
            throw new ExceptionService(ex.getMessage(), ex);
        }

    }

    private List processarRetorno(RespostaWebService res) throws ExceptionService, ExceptionDecodeHexString64, ExceptionIO {
        // Only status 0 counts as failure; any other value, not just 1, is read as success.
        if (res.getCodStatus() == 0) {
            throw new ExceptionService(res.getMensagem());
        }
        // This undoes the request encoding in reverse order: the hex details are decoded first,
        // and the JSON text is then parsed.
        List<TEMPImportacaoBI> data = ToolJson.readJsonList(ToolHexString.decodeToStr(res.getDetalhes()), TEMPImportacaoBI.class);
        return data;
    }

    private RespostaWebService consultaRepositoriosBIDisponiveis(String servidorConexao, Nodo nodo) throws ExceptionWebService, ExceptionIO {
        RequisicaoWebservice msg = buildMessage(nodo);
        return sendMessage(msg, servidorConexao);
    }

    private RespostaWebService sendMessage(RequisicaoWebservice msg, String servidor) throws ExceptionWebService, ExceptionIO {
        RespostaWebService resp = ToolRESTWebServiceClient.createServicePost(servidor, "/mentor/rest/touch/businessIntelligence/consultaBisDisponiveisNodo", msg, RespostaWebService.class);
        return resp;
    }

    private RequisicaoWebservice buildMessage(Nodo nodo) throws ExceptionIO {
        TempConsultaImpBI root = new TempConsultaImpBI();
        root.setIdNodo(nodo.getIdentificador());
        // The structure number is always 2 in this query, whatever the node.
        root.setNrEstruturaBI(2);
        RequisicaoWebservice req = new RequisicaoWebservice();
        req.setVersao(VERSAO);
        // The order is JSON first and hex second, which matches the decoding in processarRetorno.
        req.setMensagem(ToolHexString.encodeToHex(ToolJson.toJson(root)));
        return req;
    }

}
