/*
 * Answers requests about ApuracaoLeituraProdutosAtivos records for a ContratoLocacao, plus one
 * report, by unpacking request attributes and delegating. The unit-value lookup goes to the DAO.
 * Building reading values, group records and single-contract records each goes through a new
 * UtilGrupoApuracaoLeitura per call. The report goes through UtilVendasProdMaqExpressas, which
 * returns a filled JasperPrint. Each constant's value is the exact name of one of these methods.
 */
package selverio.service.impl.apuracaoleituraprodutosativos;

import com.touchcomp.basementor.model.vo.ApuracaoLeiProdAtvValores;
import com.touchcomp.basementor.model.vo.ApuracaoLeituraProdutosAtivos;
import com.touchcomp.basementor.model.vo.ContratoLocacao;
import com.touchcomp.basementor.model.vo.GradeCor;
import com.touchcomp.basementor.model.vo.Nodo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

import net.sf.jasperreports.engine.JasperPrint;

public class ServiceApuracaoLeituraProdutosAtivos extends CoreService {

    public static final String FIND_CONTRATO_VALOR_UNITARIO = "findContratoValorUnitario";
    public static final String FIND_VALORES_APURACAO_LEITURA = "findValoresApuracaoLeitura";
    public static final String GERAR_GRUPO_APURACAO_LEITURA = "gerarGrupoApuracaoLeitura";
    public static final String GERA_APURACAO_LEITURA_ATIVOS_IND = "geraApuracaoLeituraAtivosInd";
    public static final String FIND_SAIDA_PRODUTOS_POR_SUB_ESPECIE = "findSaidaProdutosPorSubEspecie";

    /**
     * Reads contratoLocacao and gradeCor and returns the DAO's value for that pair as a Double.
     */
    public Double findContratoValorUnitario(CoreRequestContext request) {
        ContratoLocacao contratoLocacao = (ContratoLocacao) request.getAttribute("contratoLocacao");
        GradeCor gradeCor = (GradeCor) request.getAttribute("gradeCor");
        return CoreDAOFactory.getInstance().getDAOApuracaoLeituraProdutosAtivos().findContratoValorUnitario(contratoLocacao, gradeCor);
    }

    /**
     * Reads the contract under the key contratoLocacao, while geraApuracaoLeituraAtivosInd reads
     * it under contrato.
     */
    public List<ApuracaoLeiProdAtvValores> findValoresApuracaoLeitura(CoreRequestContext request) throws ExceptionService {
        ContratoLocacao contratoLocacao = (ContratoLocacao) request.getAttribute("contratoLocacao");
        return new UtilGrupoApuracaoLeitura().addValoresApuracao(contratoLocacao);
    }

    /**
     * Passes on only the period; which contracts end up in the group is decided inside
     * UtilGrupoApuracaoLeitura.
     */
    public List gerarGrupoApuracaoLeitura(CoreRequestContext request) throws ExceptionService {
        Date dataInicial = (Date) request.getAttribute("dataInicial");
        Date dataFinal = (Date) request.getAttribute("dataFinal");
        return new UtilGrupoApuracaoLeitura().geraGrupoApuracaoLeitura(dataInicial, dataFinal);
    }

    /**
     * Unlike gerarGrupoApuracaoLeitura, this limits the work to the one contract given under key
     * contrato and returns a single record rather than a list.
     */
    public ApuracaoLeituraProdutosAtivos geraApuracaoLeituraAtivosInd(CoreRequestContext request) throws ExceptionService {
        Date dataInicial = (Date) request.getAttribute("dataInicial");
        Date dataFinal = (Date) request.getAttribute("dataFinal");
        ContratoLocacao contrato = (ContratoLocacao) request.getAttribute("contrato");
        return new UtilGrupoApuracaoLeitura().geraApuracaoLeitura(dataInicial, dataFinal, contrato);
    }
    
    
    /**
     * Reads five filters, each a Short flag under a FILTRAR_ key with a Long or Date range under
     * matching INICIAL and FINAL keys, plus FECHO, NODO and the PARAMS map. All of these use
     * upper-case keys, unlike the other methods in this class.
     */
    public JasperPrint findSaidaProdutosPorSubEspecie(CoreRequestContext request) throws ExceptionService {
        Short filtrarEmpresa = (Short) request.getAttribute("FILTRAR_EMPRESA");
        Long empresaInicial = (Long) request.getAttribute("EMPRESA_INICIAL");
        Long empresaFinal = (Long) request.getAttribute("EMPRESA_FINAL");

        Short filtrarDataPeriodo = (Short) request.getAttribute("FILTRAR_DATA_PERIODO");
        Date dataPeriodoInicial = (Date) request.getAttribute("DATA_PERIODO_INICIAL");
        Date dataPeriodoFinal = (Date) request.getAttribute("DATA_PERIODO_FINAL");

        Short filtrarMaquina = (Short) request.getAttribute("FILTRAR_MAQUINA");
        Long maquinaInicial = (Long) request.getAttribute("MAQUINA_INICIAL");
        Long maquinaFinal = (Long) request.getAttribute("MAQUINA_FINAL");

        Short filtrarCliente = (Short) request.getAttribute("FILTRAR_CLIENTE");
        Long clienteInicial = (Long) request.getAttribute("CLIENTE_INICIAL");
        Long clienteFinal = (Long) request.getAttribute("CLIENTE_FINAL");

        Short filtrarProduto = (Short) request.getAttribute("FILTRAR_PRODUTO");
        Long produtoInicial = (Long) request.getAttribute("PRODUTO_INICIAL");
        Long produtoFinal = (Long) request.getAttribute("PRODUTO_FINAL");

        String fecho = (String) request.getAttribute("FECHO");
        Nodo nodo = (Nodo) request.getAttribute("NODO");

        HashMap parametros = (HashMap) request.getAttribute("PARAMS");

        // The arguments are positional and must follow the callee's order: the empresa, period,
        // maquina, cliente and produto groups of flag, start and end, then fecho, nodo and
        // parametros.
        return new UtilVendasProdMaqExpressas().gerarListagemVendasProdMaqExpressas(filtrarEmpresa, empresaInicial, empresaFinal, filtrarDataPeriodo, dataPeriodoInicial, dataPeriodoFinal, filtrarMaquina, maquinaInicial, maquinaFinal, filtrarCliente, clienteInicial, clienteFinal, filtrarProduto, produtoInicial, produtoFinal, fecho, nodo, parametros);
    }
    

}
