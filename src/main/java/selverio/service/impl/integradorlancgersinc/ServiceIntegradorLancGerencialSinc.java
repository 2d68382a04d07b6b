/*
 * Exposes three service actions for synchronizing management accounting entries. Each action reads
 * string attributes from the request context and hands them to a new helper instance created for
 * that call. Reading pending entries and saving returned sync logs go to
 * UtilIntegradorLancGerencialSinc. Incoming entries go to UtilIntegradorLancGerencialReceive,
 * which returns a JSON summary.
 */
package selverio.service.impl.integradorlancgersinc;

import java.io.IOException;

import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;

public class ServiceIntegradorLancGerencialSinc extends CoreService {

    /**
     * Each constant equals the name of one method below, so a renamed method needs its constant
     * renamed too.
     */
    public static final String FIND_LANCAMENTOS_ENVIO = "findLancamentosEnvio";
    public static final String PROCESSAR_LANCAMENTOS_RECEBIDOS = "processarLancamentosRecebidos";
    public static final String SALVAR_LOGS_SINCRONIZACAO_RETORNO = "salvarLogsSincronizacaoRetorno";

    public Object findLancamentosEnvio(CoreRequestContext r) throws JsonGenerationException, JsonMappingException, ExceptionService, IOException {
        String cnpjEmpresa = (String) r.getAttribute("cnpjEmpresa");
        return new UtilIntegradorLancGerencialSinc().findLancamentosEnvio(cnpjEmpresa);
    }

    /**
     * Returns the receiver's JSON array of per-log summaries, or null when "lancamentos" parses to
     * null or an empty list.
     */
    public Object processarLancamentosRecebidos(CoreRequestContext r) throws JsonGenerationException, JsonMappingException, IOException, ExceptionService, ExceptionDatabase {
        String dados = (String) r.getAttribute("lancamentos");
        return new UtilIntegradorLancGerencialReceive().processarRequisicoes(dados);
    }

    /**
     * Passes the "dados" payload and the company CNPJ through unchanged and returns nothing to the
     * caller.
     */
    public void salvarLogsSincronizacaoRetorno(CoreRequestContext r) throws JsonGenerationException, JsonMappingException, IOException, ExceptionService, ExceptionDatabase {
        String dados = (String) r.getAttribute("dados");
        String cnpjEmpresa = (String) r.getAttribute("cnpjEmpresa");
        new UtilIntegradorLancGerencialSinc().salvarLogsSincronizacaoRetorno(dados, cnpjEmpresa);
    }

}
