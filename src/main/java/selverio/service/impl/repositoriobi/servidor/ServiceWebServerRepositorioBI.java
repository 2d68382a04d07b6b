package selverio.service.impl.repositoriobi.servidor;

import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

/**
 * Every operation reads its XML request from the "msg" attribute and returns a helper's XML reply.
 * Each constant holds the name of its method.
 */
public class ServiceWebServerRepositorioBI extends CoreService {

    /**
     * Cliente comunica uma nova mensagem para servidor WebServer subir versao do repositorioBI
     */
    public static final String SALVAR_REPOSITORIO_BI = "salvarRepositorioBi";

    /**
     * Parse and validation failures from AuxReceiveProcessBI reach the caller as ExceptionService.
     */
    public String salvarRepositorioBi(CoreRequestContext request) throws ExceptionDatabase, ExceptionService {
        String msg = (String) request.getAttribute("msg");
        return (new AuxReceiveProcessBI()).receiveAndProcessBI(msg);
    }

    /**
     * Cliente consulta versoes do BI no servidor.
     */
    public static final String GET_REPOSITORIO_BI_COMPLETO = "getRepositorioBICompleto";

    public String getRepositorioBICompleto(CoreRequestContext request) throws ExceptionService {
        String msg = (String) request.getAttribute("msg");
        return (new AuxEnviarRetornoDadosBi()).getRepositorioBICompleto(msg);
    }

    /**
     * Devolve um XML com lista de Importacoes-Bi disponiveis para o nodo.
     */
    public static final String CONSULTA_REPOSITORIOS_BIS_DISPONIVEIS_NODO = "consultaRepositoriosBisDisponiveisNodo";

    public String consultaRepositoriosBisDisponiveisNodo(CoreRequestContext request) throws ExceptionService {
        String msg = (String) request.getAttribute("msg");
        return (new AuxConsultaRepBIDispNodo()).consultaImportacaoBISNodo(msg);
    }

    /**
     * Devolve um XML de todos os repositoriosBi
     */
    public static final String GET_ALL_BI_S = "getAllBIs";

    public String getAllBIs(CoreRequestContext request) throws ExceptionService {
        String msg = (String) request.getAttribute("msg");
        return (new AuxConsultaAllBIs()).getAllBIs(msg);
    }
}
