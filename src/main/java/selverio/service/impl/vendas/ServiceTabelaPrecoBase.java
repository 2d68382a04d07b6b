/*
 * Exposes price-table operations by name: each string constant holds the name of the method after
 * it. Each method reads its inputs from CoreRequestContext attributes and hands them to DAOs from
 * CoreDAOFactory or to helper classes. Saving runs in a fixed order: logs of removed items are
 * deleted, the table is saved, and then the change logs are re-pointed at the saved table's items
 * and saved. Spreadsheet import builds its data with AuxImportarTabela and goes through that same
 * save, pre-table linking is left to UtilVincularTabPrecoBase and the priced listing report to
 * UtilTabelaPrecoBase.
 */
package selverio.service.impl.vendas;

import com.touchcomp.basementor.model.vo.CondicoesPagamento;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.GradeCor;
import com.touchcomp.basementor.model.vo.LogAlteracaoTabPrecoBase;
import com.touchcomp.basementor.model.vo.NaturezaOperacao;
import com.touchcomp.basementor.model.vo.Nodo;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.PreTabelaPrecoBase;
import com.touchcomp.basementor.model.vo.Representante;
import com.touchcomp.basementor.model.vo.TabelaPrecoBase;
import com.touchcomp.basementor.model.vo.TabelaPrecoBaseProduto;
import com.touchcomp.basementor.model.vo.TipoFrete;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

import net.sf.jasperreports.engine.JasperPrint;

public class ServiceTabelaPrecoBase extends CoreService {

    public static final String SALVE_TABLE = "salvarTabelaPrecoBase";

    /**
     * Logs of removed items are deleted before the table is saved; the change logs in "logs" are
     * saved after it, pointed at its saved items.
     */
    public TabelaPrecoBase salvarTabelaPrecoBase(CoreRequestContext coreRequestContext) throws ExceptionService {
        TabelaPrecoBase tabelaPrecoBase = (TabelaPrecoBase) coreRequestContext.getAttribute("tabelaPrecoBase");
        // Each entry of this list is a HashMap holding a removed item under "item", as
        // deleteOrphanLogs reads it.
        List<TabelaPrecoBaseProduto> itensToDelete = (List) coreRequestContext.getAttribute("itensToDelete");

        deleteOrphanLogs(itensToDelete);
        // The table returned by simpleSave replaces the local one, so the logs below are matched
        // against its items.
        tabelaPrecoBase = (TabelaPrecoBase) simpleSave(CoreDAOFactory.getInstance().getDAOTabelaPrecoBase(), tabelaPrecoBase);
        saveLogs(atualizarLogs((List) coreRequestContext.getAttribute("logs"), tabelaPrecoBase));
        return tabelaPrecoBase;
    }

    public static String VINCULAR_PRE_TAB_PRECOS = "vincularPreTabelaPrecoBase";

    /**
     * Returns true on every normal return; failures come out only as the declared exceptions.
     */
    public Boolean vincularPreTabelaPrecoBase(CoreRequestContext coreRequestContext) throws ExceptionService, ExceptionDatabase {
        TabelaPrecoBase tabelaPrecoBase = (TabelaPrecoBase) coreRequestContext.getAttribute("tabelaPrecoBase");
        PreTabelaPrecoBase preTabela = (PreTabelaPrecoBase) coreRequestContext.getAttribute("preTabela");
        new UtilVincularTabPrecoBase().vincularTabelas(tabelaPrecoBase, preTabela);

        return true;
    }

    public static final String IMPORTAR_TABELA_EXCEL = "importarTabelaExcel";

    /**
     * Copies the column and row numbers from the context into AuxImportarTabela, whose result
     * context is saved directly. The table is read from "tabelaBase" here but reaches the save
     * under "tabelaPrecoBase". Returns the not-found text, which is empty when every product was
     * found.
     */
    public String importarTabelaExcel(CoreRequestContext coreRequestContext) throws ExceptionService {
        String pathFile = (String) coreRequestContext.getAttribute("pathFile");
        TabelaPrecoBase tabelaBase = (TabelaPrecoBase) coreRequestContext.getAttribute("tabelaBase");
        Integer linhaIn = (Integer) coreRequestContext.getAttribute("linhaIn");
        Integer linhaFim = (Integer) coreRequestContext.getAttribute("linhaFim");
        Integer custo = (Integer) coreRequestContext.getAttribute("custo");
        Integer venda = (Integer) coreRequestContext.getAttribute("venda");
        Integer percMinimo = (Integer) coreRequestContext.getAttribute("percMinimo");
        Integer percMaximo = (Integer) coreRequestContext.getAttribute("percMaximo");
        Integer vlrMinimo = (Integer) coreRequestContext.getAttribute("vlrMinimo");
        Integer vlrMaximo = (Integer) coreRequestContext.getAttribute("vlrMaximo");
        Integer comissao = (Integer) coreRequestContext.getAttribute("comissao");
        Integer bonus = (Integer) coreRequestContext.getAttribute("bonus");
        Integer codProduto = (Integer) coreRequestContext.getAttribute("codProduto");
        Integer tipoPesq = (Integer) coreRequestContext.getAttribute("tipoPesq");

        CoreRequestContext cq = new AuxImportarTabela().importarTabela(pathFile, tabelaBase, linhaIn, linhaFim, custo, venda, percMinimo,
                percMaximo, comissao, bonus, codProduto, tipoPesq, vlrMinimo, vlrMaximo);

        // Reached only when the import returned, so a bad row or a missing file leaves the table
        // unsaved.
        salvarTabelaPrecoBase(cq);

        return (String) cq.getAttribute("produtosNaoEncontrados");
    }

    public static final String DELETE_TABELA = "deletarTabela";

    /**
     * Reads the table from "tabelaPrecos" and always returns null.
     */
    public TabelaPrecoBase deletarTabela(CoreRequestContext coreRequestContext) throws ExceptionService, ExceptionDatabase {
        TabelaPrecoBase tabelaPrecoBase = (TabelaPrecoBase) coreRequestContext.getAttribute("tabelaPrecos");
        // The table's logs are deleted first, before the table they refer to.
        CoreDAOFactory.getInstance().getDAOLogTabPrecoBase().deleteLogs(tabelaPrecoBase);
        CoreDAOFactory.getInstance().getDAOTabelaPrecoBase().delete(tabelaPrecoBase);
        return null;
    }

    /**
     * Saves the logs in one collection call through the log DAO.
     */
    private void saveLogs(List logs) throws ExceptionService {
        simpleSaveCollection(CoreDAOFactory.getInstance().getDAOLogTabPrecoBase(), logs);
    }

    /**
     * Logs are looked up and deleted only for items with a positive identifier. A null or empty
     * list, a null entry under "item" and items whose identifier is null or zero are skipped.
     */
    private void deleteOrphanLogs(List orphansToDelete) throws ExceptionService {
        if ((orphansToDelete != null) && (!orphansToDelete.isEmpty())) {
            for (Object obj : orphansToDelete) {
                HashMap h = (HashMap) obj;
                TabelaPrecoBaseProduto produto = (TabelaPrecoBaseProduto) h.get("item");
                if ((produto != null) && (produto.getIdentificador() != null) && (produto.getIdentificador() > 0)) {
                    List logsToDelete = CoreDAOFactory.getInstance().getDAOLogTabPrecoBase()
                                                      .getLogsByItenId(produto.getIdentificador());
                    simpleDeleteCollection(CoreDAOFactory.getInstance().getDAOLogTabPrecoBase(), logsToDelete);
                }
            }
        }
    }

    public static String GET_LOG_PRODUTO = "getLogProduto";

    /**
     * Without a "dataFinal" the range ends at the current time; the other filters go to the DAO as
     * given, even when null.
     */
    public List<LogAlteracaoTabPrecoBase> getLogProduto(CoreRequestContext coreRequestContext) {
        Long idProduto = (Long) coreRequestContext.getAttribute("idProduto");
        Long idTabela = (Long) coreRequestContext.getAttribute("idTabelaPrecoBase");
        Short filtrarData = (Short) coreRequestContext.getAttribute("filtrarData");
        Date dataInicial = (Date) coreRequestContext.getAttribute("dataInicial");
        Date dataFinal = (Date) coreRequestContext.getAttribute("dataFinal");
        if (dataFinal == null) {
            dataFinal = new Date();
        }

        return CoreDAOFactory.getInstance().getDAOLogTabPrecoBase()
                             .getLogTableProduct(idProduto, idTabela, filtrarData, dataInicial, dataFinal);
    }

    public static String GET_TABLE_BY_PRODUTO = "getTableByProduto";

    /**
     * Lists the tables for the product id in "idProduto", as the DAO returns them.
     */
    public List getTableByProduto(CoreRequestContext coreRequestContext) {
        Long idProduto = (Long) coreRequestContext.getAttribute("idProduto");
        return CoreDAOFactory.getInstance().getDAOTabelaPrecoBase().getTableByProduto(idProduto);
    }

    /**
     * Re-points each log at the saved table's item that holds the same product, because the logs
     * were built against the items as they stood before saving. When several items hold that
     * product the last one wins, and a log with no match keeps its old item. A null list is
     * returned as null.
     */
    private List<LogAlteracaoTabPrecoBase> atualizarLogs(List<LogAlteracaoTabPrecoBase> logs, TabelaPrecoBase tabelaPrecoBase) {
        if (logs != null) {
            for (LogAlteracaoTabPrecoBase log : logs) {
                for (TabelaPrecoBaseProduto t : tabelaPrecoBase.getProdutos()) {
                    if (t.getProduto().equals(log.getTabelaPrecoBaseProduto().getProduto())) {
                        log.setTabelaPrecoBaseProduto(t);
                    }
                }
            }
        }
        return logs;
    }

    public static final String GET_PRECO_VENDA_PRODUTO = "getPrecoVendaProduto";

    /**
     * Sale price for a color grid entry, as the DAO's preencheValorVendaProduto gives it.
     */
    public Double getPrecoVendaProduto(CoreRequestContext coreRequestContext) {
        GradeCor gradeCor = (GradeCor) coreRequestContext.getAttribute("gradeCor");
        return CoreDAOFactory.getInstance().getDAOTabelaPrecoBaseProduto().preencheValorVendaProduto(gradeCor);
    }

    public static String GERAR_LISTAGEM_TABELA_PRECO_BASE_COM_VALOR_LIQUIDO = "gerarListagemTabelaPrecoBaseComValorLiquido";

    /**
     * Gathers the report filters from the context, with the table under "tabalePreco" and the
     * condition group under "condPagamento". It passes them all to
     * UtilTabelaPrecoBase.gerarRelatorio and returns its JasperPrint.
     */
    public JasperPrint gerarListagemTabelaPrecoBaseComValorLiquido(CoreRequestContext coreRequestContext) throws ExceptionService, ExceptionDatabase {
        TipoFrete tipoFrete = (TipoFrete) coreRequestContext.getAttribute("tipoFrete");
        NaturezaOperacao naturezaOperacao = (NaturezaOperacao) coreRequestContext.getAttribute("naturezaOperacao");
        UnidadeFatCliente cliente = (UnidadeFatCliente) coreRequestContext.getAttribute("cliente");
        Representante representante = (Representante) coreRequestContext.getAttribute("representante");

        List<CondicoesPagamento> condicaoPagamento = (List) coreRequestContext.getAttribute("condicaoPagamento");
        OpcoesFaturamento opcoesFaturamento = (OpcoesFaturamento) coreRequestContext.getAttribute("opcoesFaturamento");
        Empresa empresa = (Empresa) coreRequestContext.getAttribute("empresa");
        EmpresaContabilidade empresaContabilidade = (EmpresaContabilidade) coreRequestContext.getAttribute("empresaContabilidade");
        TabelaPrecoBase tabelaPrecoBase = (TabelaPrecoBase) coreRequestContext.getAttribute("tabalePreco");
        String fecho = (String) coreRequestContext.getAttribute("fecho");
        Nodo nodo = (Nodo) coreRequestContext.getAttribute("nodo");
        HashMap params = (HashMap) coreRequestContext.getAttribute("parametros");

        Short filtrarSubEspecie = (Short) coreRequestContext.getAttribute("filtrarSubEspecie");
        Long idSubEspecieFinal = (Long) coreRequestContext.getAttribute("idSubEspecieFinal");
        Long idSubEspecieInicial = (Long) coreRequestContext.getAttribute("idSubEspecieInicial");
        Short ordenacao = (Short) coreRequestContext.getAttribute("ordenacao");
        Short agruparSubEspecie = (Short) coreRequestContext.getAttribute("agruparSubEspecie");

        String grupoCondPag = (String) coreRequestContext.getAttribute("condPagamento");
        Long idGrupoCondPag = (Long) coreRequestContext.getAttribute("idGrupoCondPag");

        return new UtilTabelaPrecoBase().gerarRelatorio(tipoFrete, naturezaOperacao, cliente,
                representante, condicaoPagamento, opcoesFaturamento, empresa, empresaContabilidade,
                tabelaPrecoBase, filtrarSubEspecie, idSubEspecieInicial, idSubEspecieFinal,
                ordenacao, fecho, nodo, params, agruparSubEspecie, idGrupoCondPag, grupoCondPag);
    }
}
