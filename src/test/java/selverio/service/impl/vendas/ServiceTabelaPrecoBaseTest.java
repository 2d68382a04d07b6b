/*
 * Exercises the base price table service against the database. The first test saves a table and
 * imports a generated spreadsheet with per-product cost, sale, limits, commission and bonus. It
 * then reads the change log, the product's tables and its sale price, links a pre-table to another
 * table, and deletes the first table along with its logs. The second test checks two import
 * refusals. The third builds a company, client, fiscal model, discount promotion and table, then
 * reads the net value for each payment condition from the generated report.
 */
package selverio.service.impl.vendas;

import com.touchcomp.basementor.model.vo.CategoriaPessoa;
import com.touchcomp.basementor.model.vo.CategoriaPessoaModFiscal;
import com.touchcomp.basementor.model.vo.ClassificacaoClientes;
import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.ClienteFaturamento;
import com.touchcomp.basementor.model.vo.CondicoesPagamento;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaDados;
import com.touchcomp.basementor.model.vo.EmpresaModFiscal;
import com.touchcomp.basementor.model.vo.GradeCor;
import com.touchcomp.basementor.model.vo.IncidenciaIcms;
import com.touchcomp.basementor.model.vo.IncidenciaIpi;
import com.touchcomp.basementor.model.vo.IncidenciaPisCofins;
import com.touchcomp.basementor.model.vo.LogAlteracaoTabPrecoBase;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.ModeloFiscalIcms;
import com.touchcomp.basementor.model.vo.ModeloFiscalIpi;
import com.touchcomp.basementor.model.vo.ModeloFiscalPisCofins;
import com.touchcomp.basementor.model.vo.ModeloFiscalProduto;
import com.touchcomp.basementor.model.vo.NaturezaOperacao;
import com.touchcomp.basementor.model.vo.NaturezaOperacaoModFiscal;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.PreTabelaPrecoBase;
import com.touchcomp.basementor.model.vo.PreTabelaPrecoBaseProduto;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.ProdutoGrade;
import com.touchcomp.basementor.model.vo.ProdutoModFiscal;
import com.touchcomp.basementor.model.vo.SubEspecie;
import com.touchcomp.basementor.model.vo.TabelaDescFinancProduto;
import com.touchcomp.basementor.model.vo.TabelaDescontoFinanc;
import com.touchcomp.basementor.model.vo.TabelaPrecoBase;
import com.touchcomp.basementor.model.vo.TabelaPrecoBaseProduto;
import com.touchcomp.basementor.model.vo.TipoFrete;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;
import com.touchcomp.basementor.model.vo.UnidadeMedida;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.report.CoreReportServiceTest;
import selverio.tools.DateUtil;

import net.sf.jasperreports.engine.JasperPrint;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static selverio.utilities.impl.TestEntities.pessoa;
import static selverio.utilities.impl.TestEntities.save;

public class ServiceTabelaPrecoBaseTest {

    private static final ServiceTabelaPrecoBase SERVICE = CoreServiceFactory.getServiceTabelaPrecoBase();

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Saves the product with its own saved sub-species, named Sub plus the name, and a unit with
     * sigla UN. The auxiliary code is the name plus the nanosecond clock, so each call gets a
     * unique code, and the spreadsheet rows carry this code in their first cell.
     */
    static Produto produto(String nome) throws Exception {
        SubEspecie sub = new SubEspecie();
        sub.setNome("Sub " + nome);
        UnidadeMedida un = new UnidadeMedida();
        un.setSigla("UN");
        Produto p = new Produto();
        p.setNome(nome);
        p.setCodigoAuxiliar(nome + System.nanoTime());
        p.setTipoProduto((short) 0);
        p.setAtivo((short) 1);
        p.setSubEspecie(save(sub));
        p.setUnidadeMedida(save(un));
        return save(p);
    }

    /**
     * Returns an unsaved main table valid from 2000 to 2099, so any current date falls inside it;
     * the nanosecond clock keeps descriptions distinct between calls.
     */
    private static TabelaPrecoBase tabela() {
        TabelaPrecoBase t = new TabelaPrecoBase();
        t.setDescricao("Tabela " + System.nanoTime());
        t.setDataInicial(DateUtil.strToDate("01/01/2000"));
        t.setDataFinal(DateUtil.strToDate("31/12/2099"));
        t.setTabelaPrincipal((short) 1);
        return t;
    }

    private static String planilha(Object[]... linhas) throws Exception {
        File f = File.createTempFile("tabela", ".xls");
        try (HSSFWorkbook wb = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(f)) {
            wb.createSheet().createRow(0).createCell(0).setCellValue("codigo");
            for (int i = 0; i < linhas.length; i++) {
                HSSFRow row = wb.getSheetAt(0).createRow(i + 1);
                row.createCell(0).setCellValue((String) linhas[i][0]);
                for (int c = 1; c < linhas[i].length; c++) {
                    row.createCell(c).setCellValue((Double) linhas[i][c]);
                }
            }
            wb.write(out);
        }
        return f.getAbsolutePath();
    }

    /**
     * The column attributes are one-based positions that match planilha's cells: codProduto 1 is
     * cell 0 with the code, custo 2 is cell 1, and so on up to bonus 9 in cell 8. linhaIn 2 skips
     * the header, and with a two-row sheet linhaFim 3 is the last row.
     */
    private static CoreRequestContext importacao(String arquivo, TabelaPrecoBase tabela, int linhaFim) {
        return CoreRequestContext.newInstance().setAttribute("pathFile", arquivo).setAttribute("tabelaBase", tabela).setAttribute("linhaIn", 2)
                .setAttribute("linhaFim", linhaFim).setAttribute("codProduto", 1).setAttribute("custo", 2).setAttribute("venda", 3).setAttribute("percMinimo", 4)
                .setAttribute("percMaximo", 5).setAttribute("vlrMinimo", 6).setAttribute("vlrMaximo", 7).setAttribute("comissao", 8).setAttribute("bonus", 9)
                .setAttribute("tipoPesq", 1);
    }

    @Test
    public void importaAPlanilhaComLogsConsultaVinculaEExcluiATabela() throws Exception {
        Produto produto = produto("Parafuso");
        // A grade and colour are created for the product because the log query below is given a
        // gradeCor.
        ProdutoGrade pg = new ProdutoGrade();
        pg.setProduto(produto);
        GradeCor grade = new GradeCor();
        grade.setProdutoGrade(save(pg));
        grade = save(grade);
        TabelaPrecoBase tabela = tabela();
        // The table is saved through the service, and only its new identifier is copied back onto
        // the in-memory object that the import uses.
        tabela.setIdentificador(((TabelaPrecoBase) SERVICE.execute(CoreRequestContext.newInstance().setAttribute("tabelaPrecoBase", tabela),
                ServiceTabelaPrecoBase.SALVE_TABLE)).getIdentificador());

        // The first row prices the product at cost 80 and sale 100; the second row uses a code
        // that matches no product.
        String arquivo = planilha(new Object[]{produto.getCodigoAuxiliar(), 80.0, 100.0, 10.0, 5.0, 90.0, 105.0, 2.0, 1.0},
                new Object[]{"SEM-CADASTRO", 1.0, 2.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0});
        // An unknown code does not stop the import: the call returns the code followed by nao
        // encontrado and a comma and space, and the known row is still stored, as the log and
        // price checks show.
        assertEquals("SEM-CADASTRO nao encontrado, ", SERVICE.execute(importacao(arquivo, tabela, 3), ServiceTabelaPrecoBase.IMPORTAR_TABELA_EXCEL));
        // This one context serves the log, table and price queries; later steps change its
        // idProduto and add tabelaPrecos to it.
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("idProduto", produto.getIdentificador()).setAttribute("idTabelaPrecoBase", tabela.getIdentificador())
                .setAttribute("gradeCor", grade);
        List<LogAlteracaoTabPrecoBase> logs = (List) SERVICE.execute(r, ServiceTabelaPrecoBase.GET_LOG_PRODUTO);
        assertEquals(1, logs.size());
        assertEquals(100.0, logs.get(0).getValorVenda(), 0.001);
        assertEquals(80.0, logs.get(0).getValorCusto(), 0.001);
        List<TabelaPrecoBase> tabelas = (List) SERVICE.execute(r, ServiceTabelaPrecoBase.GET_TABLE_BY_PRODUTO);
        assertEquals(Arrays.asList(tabela.getIdentificador()), Arrays.asList(tabelas.get(0).getIdentificador()));
        assertEquals(100.0, (Double) SERVICE.execute(r, ServiceTabelaPrecoBase.GET_PRECO_VENDA_PRODUTO), 0.001);

        // A second product gets sale 7.5 through a pre-table, and that pre-table is linked to a
        // separately saved table; the link call must return true.
        Produto outro = produto("Porca");
        PreTabelaPrecoBase pre = new PreTabelaPrecoBase();
        PreTabelaPrecoBaseProduto item = new PreTabelaPrecoBaseProduto();
        item.setPreTabelaPrecoBase(pre);
        item.setProduto(outro);
        item.setValorVenda(7.5);
        pre.getProdutos().add(item);
        TabelaPrecoBase vinculada = save(tabela());
        assertTrue((Boolean) SERVICE.execute(CoreRequestContext.newInstance().setAttribute("tabelaPrecoBase", vinculada).setAttribute("preTabela", save(pre)),
                ServiceTabelaPrecoBase.VINCULAR_PRE_TAB_PRECOS));
        r.setAttribute("idProduto", outro.getIdentificador());
        // With idProduto switched to the second product, its first table is the linked one, so the
        // link makes the product appear in that table.
        assertEquals(vinculada.getIdentificador(), ((List<TabelaPrecoBase>) SERVICE.execute(r, ServiceTabelaPrecoBase.GET_TABLE_BY_PRODUTO)).get(0).getIdentificador());

        r.setAttribute("idProduto", produto.getIdentificador());
        // The table is deleted using the instance the query returned. Afterwards the first product
        // has neither tables nor change logs, so deletion removes its logs as well.
        SERVICE.execute(r.setAttribute("tabelaPrecos", tabelas.get(0)), ServiceTabelaPrecoBase.DELETE_TABELA);
        assertTrue(((List) SERVICE.execute(r, ServiceTabelaPrecoBase.GET_TABLE_BY_PRODUTO)).isEmpty());
        assertTrue(((List) SERVICE.execute(r, ServiceTabelaPrecoBase.GET_LOG_PRODUTO)).isEmpty());
    }

    @Test
    public void recusaPlanilhaCurtaEPercentualMinimoAcimaDe100() throws Exception {
        Produto produto = produto("Arruela");
        TabelaPrecoBase tabela = save(tabela());
        // A single row whose minimum percentage is 150.
        String arquivo = planilha(new Object[]{produto.getCodigoAuxiliar(), 80.0, 100.0, 150.0, 5.0, 90.0, 105.0, 2.0, 1.0});
        // Each case pairs a linhaFim with its expected message. A linhaFim of 3 is past the two
        // lines of the sheet (header plus one row), while 2 reaches the row and its minimum of
        // 150%.
        for (Object[] caso : new Object[][]{{3, "A linha final informada é maior que o numero de linhas no arquivo."}, {2, "Percentual minimo deve ser menor que 100%"}}) {
            try {
                SERVICE.execute(importacao(arquivo, tabela, (Integer) caso[0]), ServiceTabelaPrecoBase.IMPORTAR_TABELA_EXCEL);
                // fail raises an AssertionError, which is not an ExceptionService, so a call that
                // does not throw fails the test instead of being caught.
                fail();
            } catch (ExceptionService e) {
                assertEquals(caso[1], e.getMessage());
            }
        }
    }

    @Test
    public void listaOValorLiquidoDeCadaCondicaoComMajoracaoFreteDescontoEImpostos() throws Exception {
        Empresa empresa = new Empresa();
        empresa.setPessoa(pessoa("Empresa Lista", "11222333000144"));
        empresa.setEmpresaDados(new EmpresaDados());
        empresa.getEmpresaDados().setFiltrarProdutosModeloFiscal((short) 1);
        save(empresa.getEmpresaDados());
        empresa = save(empresa);
        Pessoa pc = pessoa("Cliente Lista", "12345678000190");
        Cliente cliente = new Cliente();
        cliente.setPessoa(pc);
        cliente.setFaturamento(new ClienteFaturamento());
        cliente.getFaturamento().setCliente(cliente);
        cliente.getFaturamento().setCategoriaPessoa(save(new CategoriaPessoa()));
        cliente.getFaturamento().setTipoConsumidor((short) 0);
        cliente.setClassificacaoClientes(save(new ClassificacaoClientes()));
        UnidadeFatCliente unidade = new UnidadeFatCliente();
        unidade.setCliente(save(cliente));
        // The billing unit reuses the person's address, and modelo ties the fiscal model to the
        // state of that address's city.
        unidade.setEndereco(pc.getEndereco());
        unidade.setInscricaoEstadual("123456789");
        unidade = save(unidade);
        Produto produto = produto("Lista");
        NaturezaOperacao nat = new NaturezaOperacao();
        nat.setEntradaSaida((short) 1);
        nat = save(nat);
        // Links a fiscal model to this product, the company, the nature, the client's category and
        // the state of the unit's address.
        modelo(produto, unidade, empresa, nat);
        // The promotion targets the client's classification, is valid from 2000 to 2099, and gives
        // the product a discount value of 10.
        TabelaDescontoFinanc promocao = new TabelaDescontoFinanc();
        promocao.setClassificacaoClientes(cliente.getClassificacaoClientes());
        promocao.setDataInicial(DateUtil.strToDate("01/01/2000"));
        promocao.setDataFinal(DateUtil.strToDate("31/12/2099"));
        TabelaDescFinancProduto desconto = new TabelaDescFinancProduto();
        desconto.setTabelaDescontoFinanc(promocao);
        desconto.setProduto(produto);
        desconto.setValorDesc(10.0);
        promocao.getProdutos().add(desconto);
        save(promocao);
        // The table is not saved and is passed as it is; its single active item sells at 100 with
        // a minimum percentage of 10 and a maximum of 5.
        TabelaPrecoBase tabela = tabela();
        TabelaPrecoBaseProduto item = new TabelaPrecoBaseProduto();
        item.setTabelaPrecoBase(tabela);
        item.setProduto(produto);
        item.setAtivo((short) 1);
        item.setValorVenda(100.0);
        item.setPercMinimo(10.0);
        item.setPercMaximo(5.0);
        tabela.getProdutos().add(item);
        // Two unsaved payment conditions are listed: cash in one instalment at day 0, and 30/60 in
        // two instalments from day 30 with a 3.0 increase.
        CondicoesPagamento vista = new CondicoesPagamento();
        vista.setNome("A vista");
        vista.setNumeroParcelas((short) 1);
        vista.setNumeroDiasVencimento((short) 0);
        CondicoesPagamento prazo = new CondicoesPagamento();
        prazo.setNome("30/60");
        prazo.setNumeroParcelas((short) 2);
        prazo.setNumeroDiasVencimento((short) 30);
        prazo.setMajoracao(3.0);
        OpcoesFaturamento op = new OpcoesFaturamento();
        op.setTipoTabelaPreco((short) 0);

        // The attribute keys, tabalePreco included, are the names the service reads; the
        // parameters map starts empty, and sub-species filtering, ordering and grouping are set to
        // 0.
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("naturezaOperacao", nat).setAttribute("cliente", unidade)
                .setAttribute("condicaoPagamento", Arrays.asList(vista, prazo)).setAttribute("opcoesFaturamento", op).setAttribute("empresa", empresa)
                .setAttribute("tabalePreco", tabela).setAttribute("parametros", new HashMap()).setAttribute("filtrarSubEspecie", (short) 0)
                .setAttribute("ordenacao", (short) 0).setAttribute("agruparSubEspecie", (short) 0);
        String texto = CoreReportServiceTest.texto((JasperPrint) SERVICE.execute(r, ServiceTabelaPrecoBase.GERAR_LISTAGEM_TABELA_PRECO_BASE_COM_VALOR_LIQUIDO));
        // Each product line is expected to show the identifier, name, unit and sub-species, then
        // each condition's name with its net value: 99.0 for cash and 103.95 for 30/60.
        assertTrue(texto, texto.contains(produto.getIdentificador() + " Lista UN Sub Lista | A vista 99.0 | 30/60 103.95 | null null"));
        TipoFrete frete = new TipoFrete();
        frete.setOpcao((short) 0);
        frete.setPercFrete(10.0);
        // The same request gains freight option 0 at 10 percent, and that alone moves the cash net
        // value from 99.0 to 110.0.
        texto = CoreReportServiceTest.texto((JasperPrint) SERVICE.execute(r.setAttribute("tipoFrete", frete), ServiceTabelaPrecoBase.GERAR_LISTAGEM_TABELA_PRECO_BASE_COM_VALOR_LIQUIDO));
        assertTrue(texto, texto.contains("| A vista 110.0 |"));
    }

    /**
     * A fiscal model of the product for the client's state, category and the nature: ICMS 12%,
     * IPI 10% (incidence 50), PIS and COFINS not charged.
     */
    private static void modelo(Produto produto, UnidadeFatCliente unidade, Empresa empresa, NaturezaOperacao nat) throws Exception {
        ModeloFiscalProduto mp = new ModeloFiscalProduto();
        ProdutoModFiscal pm = new ProdutoModFiscal();
        pm.setProduto(produto);
        pm.setModeloFiscalProduto(mp);
        // The product link is set on both sides: the link points to the model, and the model's
        // list holds the link.
        mp.getProduto().add(pm);
        ModeloFiscalIcms icms = new ModeloFiscalIcms();
        icms.setTipoAliquotaIcms((short) 2);
        icms.setAliquotaIcms(12.0);
        // Each incidence record is saved before a model part refers to it; the IPI incidence gets
        // code 50.
        icms.setIncidenciaIcms(save(new IncidenciaIcms()));
        ModeloFiscalIpi ipi = new ModeloFiscalIpi();
        ipi.setTipoAliquotaIpi((short) 2);
        ipi.setAliquotaIpi(10.0);
        ipi.setIncidenciaIpi(new IncidenciaIpi());
        ipi.getIncidenciaIpi().setCodigo("50");
        save(ipi.getIncidenciaIpi());
        ModeloFiscalPisCofins pis = new ModeloFiscalPisCofins();
        pis.setCalcularPisNormal((short) 0);
        pis.setCalcularPisSt((short) 0);
        pis.setCalcularCofinsNormal((short) 0);
        pis.setCalcularCofinsSt((short) 0);
        pis.setIncidenciaPisCofins(save(new IncidenciaPisCofins()));
        ModeloFiscal m = new ModeloFiscal();
        // Each part is saved before it is attached, and the whole model is saved last, once its
        // company, category, nature and state lists are filled.
        m.setModeloFiscalProduto(save(mp));
        m.setModeloFiscalIcms(save(icms));
        m.setModeloFiscalIpi(save(ipi));
        m.setModeloFiscalPisCofins(save(pis));
        m.setAtivo((short) 1);
        m.setSuframa((short) 0);
        // The state is taken from the city of the billing unit's address, so the model covers the
        // client's state.
        m.getUnidadeFederativas().add(unidade.getEndereco().getCidade().getUf());
        EmpresaModFiscal e = new EmpresaModFiscal();
        e.setEmpresa(empresa);
        e.setModeloFiscal(m);
        m.getEmpresas().add(e);
        CategoriaPessoaModFiscal c = new CategoriaPessoaModFiscal();
        c.setCategoriaPessoa(unidade.getCliente().getFaturamento().getCategoriaPessoa());
        c.setModeloFiscal(m);
        m.getCategoriaPessoa().add(c);
        NaturezaOperacaoModFiscal n = new NaturezaOperacaoModFiscal();
        n.setNaturezaOperacao(nat);
        n.setModeloFiscal(m);
        m.getNaturezaOperacao().add(n);
        save(m);
    }
}
