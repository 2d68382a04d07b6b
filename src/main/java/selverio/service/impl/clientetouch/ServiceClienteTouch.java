/*
 * Handles client-system requests by reading their inputs from CoreRequestContext attributes and
 * delegating. Spreadsheet price updates go to UtilAtualizaClientesTouch, while system-type lookups
 * and update logging go to the ClienteFinancContSistemas DAO. Each constant holds the name of one
 * of the three methods.
 */
package selverio.service.impl.clientetouch;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceClienteTouch extends CoreService {

    public static final String ATUALIZAR_VALORES_CLIENTES_PLANILHA = "atualizarValoresClientesPlanilha";
    public static final String GET_TIPOS_SISTEMAS_CLIENTE_CHAVE = "getTiposSistemasClienteChave";
    public static final String INSERIR_LOG_ATUALIZACAO_SISTEMA = "inserirLogAtualizacaoSistema";

    /**
     * Column and row numbers are 1-based, because UtilAtualizaClientesTouch subtracts one from
     * each, and nrColInicio is the first row to read, so 2 skips a header in row 1.
     */
    public Object atualizarValoresClientesPlanilha(CoreRequestContext cq) throws IOException, ExceptionService, ExceptionDatabase {
        File fPlan = (File) cq.getAttribute("planilha");
        Integer nrColCnpj = (Integer) cq.getAttribute("nrColCnpj");
        Integer nrColPerc = (Integer) cq.getAttribute("nrColPerc");
        Integer nrColInicio = (Integer) cq.getAttribute("nrColInicio");
        Date dataIn= (Date) cq.getAttribute("dataIn");
        Date dataFim = (Date) cq.getAttribute("dataFim");
        new UtilAtualizaClientesTouch().atualizarValores(fPlan, nrColCnpj, nrColPerc, nrColInicio, dataIn, dataFim);

        // This line is reached only after every row has been processed, and a failing row surfaces
        // as an exception instead of a false result.
        return Boolean.TRUE;
    }

    public Object getTiposSistemasClienteChave(CoreRequestContext cq) throws IOException, ExceptionService, ExceptionDatabase {
        String chave = (String) cq.getAttribute("chave");
        return CoreDAOFactory.getInstance().getDAOClienteFinancContSistemas().getTiposSistemasClienteChave(chave);
    }

    public Object inserirLogAtualizacaoSistema(CoreRequestContext cq) throws IOException, ExceptionService, ExceptionDatabase {
        String chave = (String) cq.getAttribute("chave");
        String codigoSistema = (String) cq.getAttribute("codigoSistema");
        String codigoVersaoAtualizada = (String) cq.getAttribute("codigoVersaoAtualizada");
        // Passes the three strings to the DAO and returns its result as is.
        return CoreDAOFactory.getInstance().getDAOClienteFinancContSistemas().inserirLogAtualizacaoSistema(chave, codigoSistema, codigoVersaoAtualizada);
    }


}
