/*
 * Fetches one complete BI from the remote repository. buildMessage puts the serial and the two
 * version numbers into a TEMPConsultaBICompleto, which goes as hex-encoded JSON in a version-1
 * request to the getRepositorioBICompleto REST path. processarRetorno fails on status 0, and
 * otherwise hex-decodes the details and reads them as a single TEMPBICompleto.
 */
package selverio.service.impl.repositoriobi.cliente;

import com.touchcomp.basementorexceptions.exceptions.impl.decoder.ExceptionDecodeHexString64;
import com.touchcomp.basementorexceptions.exceptions.impl.ioexception.ExceptionIO;
import com.touchcomp.basementorexceptions.exceptions.impl.webservice.ExceptionWebService;
import com.touchcomp.basementortools.tools.hexadecimal.ToolHexString;
import com.touchcomp.basementortools.tools.json.ToolJson;
import com.touchcomp.basementortools.tools.webserviceclient.ToolRESTWebServiceClient;
import com.touchcomp.touchvomodel.webservices.RequisicaoWebservice;
import com.touchcomp.touchvomodel.webservices.RespostaWebService;
import com.touchcomp.touchvomodel.webservices.touch.input.TEMPConsultaBICompleto;
import com.touchcomp.touchvomodel.webservices.touch.output.TEMPBICompleto;

import selverio.exceptions.ExceptionService;

public class UtilGetRepositorioBICompleto {

    private final int VERSAO = 1;

    /**
     * Unlike the other clients in this package, this one rethrows an ExceptionService, such as the
     * status-0 failure, unchanged. Anything else thrown, runtime errors included, is wrapped with
     * a fixed message and the original as cause.
     */
    public TEMPBICompleto getRepositorioBICompleto(String serialBI, Long numeroVersaoRep, Long numeroVersao, String servidorConexao) throws ExceptionService {
        try {
            RespostaWebService res = getRepositoriosBICompleto(servidorConexao, serialBI, numeroVersaoRep, numeroVersao);
            return processarRetorno(res);
        } catch (ExceptionService ex) {
            throw ex;
        } catch (Throwable t) {
            throw new ExceptionService("Erro ao processar os dados.", t);
        }
    }

    private TEMPBICompleto processarRetorno(RespostaWebService res) throws ExceptionService, ExceptionDecodeHexString64, ExceptionIO {
        // Only status 0 is a failure, and the server's message becomes the exception text.
        if (res.getCodStatus() == 0) {
            throw new ExceptionService(res.getMensagem());
        }
        // The details are hex-decoded first and then parsed as JSON, the reverse of buildMessage.
        TEMPBICompleto data = ToolJson.readJson(ToolHexString.decodeToStr(res.getDetalhes()), TEMPBICompleto.class);
        return data;
    }

    private RespostaWebService getRepositoriosBICompleto(String servidorConexao, String serialBI, Long numeroVersaoRep, Long numeroVersao) throws ExceptionWebService, ExceptionIO {
        RequisicaoWebservice msg = buildMessage(serialBI, numeroVersaoRep, numeroVersao);
        return sendMessage(msg, servidorConexao);
    }

    private RespostaWebService sendMessage(RequisicaoWebservice msg, String servidor) throws ExceptionWebService, ExceptionIO {
        RespostaWebService resp = ToolRESTWebServiceClient.createServicePost(servidor, "/mentor/rest/touch/businessIntelligence/getRepositorioBICompleto", msg, RespostaWebService.class);
        return resp;
    }

    private RequisicaoWebservice buildMessage(String serialBI, Long numeroVersaoRep, Long numeroVersao) throws ExceptionIO {
        TEMPConsultaBICompleto root = new TEMPConsultaBICompleto();
        // Null version numbers are sent as given; no defaults are applied here.
        root.setNumeroVersao(numeroVersao);
        root.setNumeroVersaoRep(numeroVersaoRep);
        root.setSerialBI(serialBI);

        RequisicaoWebservice req = new RequisicaoWebservice();
        req.setVersao(VERSAO);
        req.setMensagem(ToolHexString.encodeToHex(ToolJson.toJson(root)));
        return req;
    }

}
