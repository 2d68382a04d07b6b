/*
 * Sends a BI to the remote repository. getEnviarDados copies the BI's responsible person, node
 * identifiers, type, texts, version numbers and a hex export of the whole entity into a
 * TEMPReceberSalvarBI. That object is sent as hex-encoded JSON in a version-1 request. sendMessage
 * posts it to the recebeAndProcessBI REST path, and processResp rejects status 0. On success the
 * BI passed in is returned without being changed by the response. Library exceptions are wrapped
 * in ExceptionService with their message and cause.
 */
package selverio.service.impl.repositoriobi.cliente;

import com.touchcomp.basementor.model.vo.BusinessIntelligence;
import com.touchcomp.basementor.model.vo.Nodo;
import com.touchcomp.basementorexceptions.exceptions.impl.decoder.ExceptionDecodeHexString64;
import com.touchcomp.basementorexceptions.exceptions.impl.ioexception.ExceptionIO;
import com.touchcomp.basementorexceptions.exceptions.impl.webservice.ExceptionWebService;
import com.touchcomp.basementortools.tools.hexadecimal.ToolHexString;
import com.touchcomp.basementortools.tools.json.ToolJson;
import com.touchcomp.basementortools.tools.string.ToolString;
import com.touchcomp.basementortools.tools.webserviceclient.ToolRESTWebServiceClient;
import com.touchcomp.touchvomodel.webservices.RequisicaoWebservice;
import com.touchcomp.touchvomodel.webservices.RespostaWebService;
import com.touchcomp.touchvomodel.webservices.touch.input.TEMPReceberSalvarBI;

import java.util.LinkedList;
import java.util.List;

import selverio.exceptions.ExceptionService;
import selverio.properties.LocalProperties;
import selverio.utilities.CoreUtilityFactory;
import selverio.utilities.impl.abrirticketchamadotouch.AuxRegistraAtUsuario;

import org.apache.commons.codec.binary.Hex;

public class UtilEnviarRepositorioBi {

    private final int VERSAO = 1;

    public BusinessIntelligence enviarBi(BusinessIntelligence vo, String alteracaoBi, String servidorConexao, Short tipoAlteracao, String novoNome) throws ExceptionService {
        try {
            RequisicaoWebservice res = getEnviarDados(vo, alteracaoBi, tipoAlteracao, novoNome);
            RespostaWebService resp = sendMessage(res, servidorConexao);
            processResp(resp, vo);
            return vo;
        } catch (ExceptionIO ex) {
            throw new ExceptionService(ex.getMessage(), ex);
        } catch (ExceptionDecodeHexString64 ex) {
            throw new ExceptionService(ex.getMessage(), ex);
        } catch (ExceptionWebService ex) {
            throw new ExceptionService(ex.getMessage(), ex);
        }
    }

    private RespostaWebService sendMessage(RequisicaoWebservice msg, String servidor) throws ExceptionService, ExceptionDecodeHexString64, ExceptionIO, ExceptionWebService {
        RespostaWebService resp = ToolRESTWebServiceClient.createServicePost(servidor, "/mentor/rest/touch/businessIntelligence/recebeAndProcessBI", msg, RespostaWebService.class);
        return resp;
    }

    private RequisicaoWebservice getEnviarDados(BusinessIntelligence vo, String alteracao, Short tipoAlteracao, String novoNome) throws ExceptionService, ExceptionIO {
        TEMPReceberSalvarBI bi = new TEMPReceberSalvarBI();
        bi.setPessoaReponsavel(new AuxRegistraAtUsuario().getVOPessoa(vo.getPessoaResponsavel()));
        bi.setNodos(getElementNodos(vo));
        bi.setTipoBI(vo.getTipoBI());
        // Every text field is passed through clearInvalidUTF8Char before JSON encoding. The BI's
        // observacao is sent as descricao, and its descricao is sent as the name unless a new name
        // applies.
        bi.setDescricao(ToolString.clearInvalidUTF8Char(vo.getObservacao()));
        // When tipoAlteracao is 1, the new name goes as nomeBI. Any other value sends the BI
        // description as its name.
        if (tipoAlteracao.shortValue() == 1) {
            bi.setNomeBI(ToolString.clearInvalidUTF8Char(novoNome));
        } else {
            bi.setNomeBI(ToolString.clearInvalidUTF8Char(vo.getDescricao()));
        }
        bi.setArquivoBI(getConteudoArquivo(vo));
        bi.setSerialLocalBI(vo.getSerialLocalBI());
        bi.setNumeroControle(vo.getNumeroControle());
        // Version numbers are set only when present, so a null leaves whatever value a new
        // TEMPReceberSalvarBI holds.
        if (vo.getNumeroVersao() != null) {
            bi.setNumeroVersao(vo.getNumeroVersao());
        }
        if (vo.getNumeroVersaoRep() != null) {
            bi.setNumeroVersaoRep(vo.getNumeroVersaoRep());
        }
        bi.setAlteracao(alteracao);
        Integer nrVersaoEstBI = vo.getNrVersaoEstruturaBI();
        // A BI with no structure version is sent as structure 1.
        if (nrVersaoEstBI == null) {
            nrVersaoEstBI = 1;
        }
        bi.setNumeroEstrutura(nrVersaoEstBI);
        bi.setTipoAlteracao(tipoAlteracao);
        RequisicaoWebservice req = new RequisicaoWebservice();
        req.setVersao(VERSAO);
        req.setMensagem(ToolHexString.encodeToHex(ToolJson.toJson(bi)));
        return req;
    }

    private String getConteudoArquivo(BusinessIntelligence businessIntelligence) throws ExceptionService {
        String version = LocalProperties.getInstance().getCodigoVersao();
        String subVersion = LocalProperties.getInstance().getSubCodigoVersao();
        // The export version is the two version codes joined as text and then parsed as one long.
        // For example, "12" and "05" give 1205. If the joined text is not numeric, Long.valueOf
        // throws NumberFormatException.
        byte[] dados = CoreUtilityFactory.getUtilityExportImportEntityXML().entityToByte(businessIntelligence, Long.valueOf(version + subVersion));
        // Hex.encodeHex gives two lowercase characters per byte, so this text is twice as long as
        // the exported bytes. The whole request is hex-encoded again afterwards.
        String conteudo = new String(Hex.encodeHex(dados));
        return conteudo;
    }

    /**
     * Only each node's identifier is sent. A BI with no nodes gives an empty list.
     */
    private List<TEMPReceberSalvarBI.TEMPNodo> getElementNodos(BusinessIntelligence bi) {
        List<TEMPReceberSalvarBI.TEMPNodo> nod = new LinkedList<TEMPReceberSalvarBI.TEMPNodo>();
        for (Nodo nodo : bi.getNodos()) {
            TEMPReceberSalvarBI.TEMPNodo root = new TEMPReceberSalvarBI.TEMPNodo();
            root.setIdNodo(nodo.getIdentificador());
            nod.add(root);
        }
        return nod;
    }

    private void processResp(RespostaWebService res, BusinessIntelligence vo) throws ExceptionService {
        // Status 0 throws with the server's message. Any other status is accepted without reading
        // the details.
        if (res.getCodStatus() == 0) {
            throw new ExceptionService(res.getMensagem());
        }
    }

}
