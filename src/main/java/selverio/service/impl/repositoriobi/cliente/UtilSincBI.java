/*
 * Builds the list of actions needed to bring the local BI records in line with a remote
 * repository. It posts a request carrying the protocol version to the remote getAllBis endpoint,
 * decodes the hex-encoded JSON reply into TEMPBIResumido entries, and compares them with the rows
 * read from BusinessIntelligence. Local rows are first checked for duplicate serial and
 * repository-version pairs. Each local row is then matched to its newest remote version, and
 * remote entries flagged as client default that are absent locally are added last. Each result is
 * a map whose ACTION key is 0 when a newer active version exists, 1 when the remote import,
 * repository or current version is inactive, and 2 for a missing default BI, with REMOTE holding
 * the remote entry.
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
import com.touchcomp.touchvomodel.webservices.touch.output.TEMPBIResumido;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;

import org.apache.commons.codec.DecoderException;
import org.hibernate.Query;
import org.hibernate.transform.AliasToEntityMapResultTransformer;
import org.jdom2.JDOMException;

public class UtilSincBI {

    /**
     * Version number placed in the request by buildMessage.
     */
    private final int VERSAO = 1;

    /**
     * Fetches the remote entries and turns them into action maps. ExceptionService passes through
     * unchanged so its message reaches the caller; any other failure, including web service,
     * decoding or database errors, is wrapped with a generic message.
     */
    public List<Map> buscarBIsAtualizacao(String servidorConexao) throws ExceptionService {
        try {
            List<TEMPBIResumido> res = getRepositoriosBICompleto(servidorConexao);
            return processarRetorno(res);
        } catch (ExceptionService ex) {
            throw ex;
        } catch (Throwable t) {
            throw new ExceptionService("Erro ao processar os dados.", t);
        }
    }

    private List<TEMPBIResumido> getRepositoriosBICompleto(String servidorConexao) throws ExceptionWebService, ExceptionIO, ExceptionService, ExceptionDecodeHexString64 {
        RequisicaoWebservice msg = buildMessage();
        return sendMessage(msg, servidorConexao);
    }

    private List<TEMPBIResumido> sendMessage(RequisicaoWebservice msg, String servidor) throws ExceptionWebService, ExceptionIO, ExceptionService, ExceptionDecodeHexString64 {
        RespostaWebService res =
                ToolRESTWebServiceClient.createServicePost(
                        servidor, "/mentor/rest/touch/businessIntelligence/getAllBis",
                        msg, RespostaWebService.class);

        // A status code of 0 marks a failed call: the server's message becomes the
        // ExceptionService text and the details are never decoded.
        if (res.getCodStatus() == 0) {
            throw new ExceptionService(res.getMensagem());
        }

        // The details field holds the JSON list hex-encoded, so it is decoded to a string before
        // being parsed into TEMPBIResumido objects.
        List<TEMPBIResumido> data = ToolJson.readJsonList(ToolHexString.decodeToStr(res.getDetalhes()), TEMPBIResumido.class);
        return data;
    }

    private RequisicaoWebservice buildMessage() throws ExceptionIO {
        RequisicaoWebservice req = new RequisicaoWebservice();
        req.setVersao(VERSAO);
        return req;
    }

    /**
     * Reads every BusinessIntelligence row as a map keyed by the aliases in the select, so callers
     * fetch columns with keys such as SERIAL_LOCAL_BI and cast them to the mapped types (Long
     * versions and id, Short flag).
     */
    private List<Map> getLocalBIs() {
        String query = "select "
                + "b.serialLocalBI as SERIAL_LOCAL_BI, "
                + "b.numeroVersaoRep as NUMERO_LOCAL_VERSAO_REP, "
                + "b.numeroVersao as NUMERO_LOCAL_VERSAO, "
                + "b.identificador as ID_BI, "
                + "b.naoVersionarAuto as NAO_VERSIONAR_AUTO, "
                + "b.descricao as DESCRICAO, "
                + "b.ativo as ATIVO "
                + "from BusinessIntelligence b";
        Query q = CoreBdUtil.getInstance().getSession().createQuery(query);
        // Without this transformer each row would come back as an Object array instead of an
        // alias-keyed map.
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        return q.list();
    }

    /**
     * Validation runs before any comparison, so a duplicate local pair aborts the whole call with
     * no partial result. Local checks are added first and remote-only additions after, which fixes
     * the order of entries in the returned list.
     */
    private List<Map> processarRetorno(List<TEMPBIResumido> bis) throws JDOMException, IOException, ExceptionService, DecoderException, ExceptionDatabase {
        List<Map> localBis = getLocalBIs();
        List<Map> ret = new LinkedList<>();

        validarLocalBIs(localBis);

        checkAndAddLocalBis(localBis, ret, bis);
        checkAndAddRemoteBis(localBis, ret, bis);

        return ret;
    }

    /**
     * For each local row that allows automatic versioning, takes the newest remote version with
     * the same serial and repository version and decides an action. An inactive import or
     * repository gives ACTION 1; otherwise a higher, active remote version gives ACTION 0; an
     * equal version marked inactive gives ACTION 1; anything else adds nothing. Example: local
     * version 4 and newest remote 5 active gives ACTION 0; newest remote 4 with inativoVersao 1
     * gives ACTION 1; newest remote 5 with inativoVersao 1 gives nothing.
     */
    private void checkAndAddLocalBis(List<Map> localBis, List<Map> ret, List<TEMPBIResumido> remoteBI) {
        for (Map localBi : localBis) {
            String serialLocal = (String) localBi.get("SERIAL_LOCAL_BI");
            Long numeroVersaoRepLocal = (Long) localBi.get("NUMERO_LOCAL_VERSAO_REP");
            Long numeroVersaoLocal = (Long) localBi.get("NUMERO_LOCAL_VERSAO");
            Short naoVersionarAuto = (Short) localBi.get("NAO_VERSIONAR_AUTO");
            Long idBI = (Long) localBi.get("ID_BI");
            // A flag of 1 excludes the row from comparison; it is only logged to standard output
            // and yields no entry.
            if (naoVersionarAuto != 1) {
                TEMPBIResumido lastRemoteVersion = getLastRemoteVersion(remoteBI, serialLocal, numeroVersaoRepLocal);
                // No remote entry with the same serial and repository version means no action for
                // this row.
                if (lastRemoteVersion != null) {
                    Long numeroVersao = lastRemoteVersion.getNumeroVersao();
                    Short inativoRep = lastRemoteVersion.getInativoRep();
                    Short inativoImportacaoBI = lastRemoteVersion.getInativoImportacaoBI();
                    Short inativoVersao = lastRemoteVersion.getInativoVersao();
                    if (inativoImportacaoBI == 1 || inativoRep == 1) {
                        HashMap temp = new HashMap();
                        temp.put("ACTION", 1);
                        temp.put("ID_BI", idBI);
                        temp.put("REMOTE", lastRemoteVersion);
                        ret.add(temp);
                    } else if (numeroVersao > numeroVersaoLocal && inativoVersao != 1) {
                        HashMap temp = new HashMap();
                        temp.put("ACTION", 0);
                        temp.put("ID_BI", idBI);
                        temp.put("REMOTE", lastRemoteVersion);
                        ret.add(temp);
                    } else if (numeroVersao.equals(numeroVersaoLocal)) {
                        if (inativoVersao == 1) {
                            HashMap temp = new HashMap();
                            temp.put("ACTION", 1);
                            temp.put("ID_BI", idBI);
                            temp.put("REMOTE", lastRemoteVersion);
                            ret.add(temp);
                        }
                    }
                }
            } else {
                System.out.println("Nao versionar/atualizar BI id: " + idBI);
            }
        }
    }

    /**
     * Linear scan keeping the entry with the highest numeroVersao among those with a matching
     * serial and repository version; starting at -1 lets any version of 0 or more be picked, and
     * null is returned when nothing matches. Because the comparison is strict, equal versions keep
     * the first in list order. Example: versions 2, 5, 3 for the same pair give the entry with 5.
     */
    private TEMPBIResumido getLastRemoteVersion(List<TEMPBIResumido> remoteBis, String serialLocal, Long nrVersaoRep) {
        TEMPBIResumido found = null;
        Long numeroVersaoFound = -1L;
        for (TEMPBIResumido remoteBI : remoteBis) {
            Long numeroVersao = remoteBI.getNumeroVersao();
            Long numeroVersaoRep = remoteBI.getNumeroVersaoRep();
            String serialBI = remoteBI.getSerialBI();
            // A null local repository version matches only a null remote one.
            if (serialBI.equals(serialLocal) && Objects.equals(nrVersaoRep, numeroVersaoRep)) {
                if (numeroVersao > numeroVersaoFound) {
                    numeroVersaoFound = numeroVersao;
                    found = remoteBI;
                }
            }
        }
        return found;
    }

    /**
     * Adds ACTION 2 entries, with no ID_BI, for remote entries whose versaoBIPadraoCliente is 1
     * and whose serial appears in no local row, whatever the repository version. A serial with
     * several such remote entries produces one entry for each of them.
     */
    private void checkAndAddRemoteBis(List<Map> localBis, List<Map> ret, List<TEMPBIResumido> remoteBis) {
        for (TEMPBIResumido remoteBI : remoteBis) {
            Short versaoBIPadraoCliente = remoteBI.getVersaoBIPadraoCliente();
            String serialBI = remoteBI.getSerialBI();
            if (versaoBIPadraoCliente != null && versaoBIPadraoCliente == 1) {
                Optional found = localBis.stream().filter(i -> serialBI.equals(i.get("SERIAL_LOCAL_BI"))).findFirst();
                if (!found.isPresent()) {
                    HashMap temp = new HashMap();
                    temp.put("ACTION", 2);
                    temp.put("REMOTE", remoteBI);
                    ret.add(temp);
                }
            }
        }
    }

    /**
     * Collects a message for each local row whose serial and repository-version pair was already
     * seen, then throws once with all messages joined. Rows missing either value are skipped and
     * never count as duplicates. The first row of a pair is only recorded, so three equal rows
     * give two messages.
     */
    private void validarLocalBIs(List<Map> localBis) throws ExceptionService {
        StringBuilder sb = new StringBuilder();
        Map map = new HashMap();
        for (Map localBi : localBis) {
            String serial = (String) localBi.get("SERIAL_LOCAL_BI");
            String descricao = (String) localBi.get("DESCRICAO");
            Long nrVersaoRep = (Long) localBi.get("NUMERO_LOCAL_VERSAO_REP");
            if (serial == null || nrVersaoRep == null) {
                continue;
            }
            // The key is the pair of serial and version, e.g. serial "X9" and version 3 give
            // ["X9", 3].
            Object key = Arrays.asList(serial, nrVersaoRep);
            if (map.containsKey(key)) {
                sb.append("O relatorio " + descricao + " possui mais de relatorio com a mesma versão. E necessario deixar apenas uma versao.\n\n");
            } else {
                map.put(key, 1);
            }
        }
        if (sb.length() > 0) {
            throw new ExceptionService(sb.toString());
        }
    }
}
