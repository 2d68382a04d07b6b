/*
 * Checks `ServiceCliente` lookups, statistics, saving and synchronisation against a live database.
 * Each test builds its own person, billing unit and related records through the static helpers,
 * and each helper saves child records before the parents that reference them. Names and CNPJs that
 * include `System.nanoTime()` keep each run's rows apart from data already stored. Every job
 * receives a `CoreRequestContext` filled with attributes, and the test asserts exact counts, sums
 * and identifiers.
 */
package selverio.service.impl.cliente;

import com.touchcomp.basementor.model.impl.EstatisticasGrupoPessoas;
import com.touchcomp.basementor.model.impl.EstatisticasPessoa;
import com.touchcomp.basementor.model.vo.ChequeTerceiros;
import com.touchcomp.basementor.model.vo.Cidade;
import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.ClienteFaturamento;
import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Endereco;
import com.touchcomp.basementor.model.vo.Especie;
import com.touchcomp.basementor.model.vo.GrupoCidades;
import com.touchcomp.basementor.model.vo.GrupoCidadesCidade;
import com.touchcomp.basementor.model.vo.GrupoPessoas;
import com.touchcomp.basementor.model.vo.ItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.ItemPedido;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.Pedido;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.RegiaoTabPrecoDinamica;
import com.touchcomp.basementor.model.vo.SubEspecie;
import com.touchcomp.basementor.model.vo.TabelaPrecoBase;
import com.touchcomp.basementor.model.vo.TabelaPrecoBaseProduto;
import com.touchcomp.basementor.model.vo.Titulo;
import com.touchcomp.basementor.model.vo.Transportador;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ServiceClienteTest {

    private static final ServiceCliente SERVICE = CoreServiceFactory.getServiceCliente();

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Saves through a generic DAO built from the object's runtime class and casts the result to
     * `T` without a check. Callers keep the returned object rather than the argument.
     */
    static <T> T save(T vo) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    /**
     * The address and complement are saved before the person that points at them. The person is
     * active and optionally belongs to `grupo`, which may be null.
     */
    static Pessoa pessoa(String nome, Cidade cidade, GrupoPessoas grupo) throws Exception {
        Endereco endereco = new Endereco();
        endereco.setCidade(cidade);
        endereco.setLogradouro("Rua " + nome);
        Complemento complemento = new Complemento();
        // Taking the value modulo 10^14 keeps at most 14 digits, and `%014d` pads with leading
        // zeros. For example, 123456789 becomes `00000123456789`.
        complemento.setCnpj(String.format("%014d", System.nanoTime() % 100000000000000L));
        complemento.setInscEst("IE " + nome);
        Pessoa p = new Pessoa();
        p.setNome(nome);
        p.setAtivo((short) 1);
        p.setEndereco(save(endereco));
        p.setComplemento(save(complemento));
        p.setGrupoPessoas(grupo);
        return save(p);
    }

    /**
     * The client and its billing record reference each other before the client is saved. The
     * default unit (flag 1) copies the person's state registration and gets an empty saved
     * address.
     */
    static UnidadeFatCliente unidade(Pessoa p) throws Exception {
        Cliente cliente = new Cliente();
        cliente.setPessoa(p);
        cliente.setFaturamento(new ClienteFaturamento());
        cliente.getFaturamento().setCliente(cliente);
        UnidadeFatCliente u = new UnidadeFatCliente();
        u.setCliente(save(cliente));
        u.setUnidadeFatPadrao((short) 1);
        // `FIND_UNIDADE_FAT_CLIENTE_CNPJ_IE` later matches on this copied value, `IE <nome>`.
        u.setInscricaoEstadual(p.getComplemento().getInscEst());
        u.setEndereco(save(new Endereco()));
        return save(u);
    }

    private static Cidade cidade() throws Exception {
        Cidade cidade = new Cidade();
        cidade.setDescricao("Cidade " + System.nanoTime());
        // The state is saved empty. Only its identity matters, for the `LISTA_UF` filter used in
        // the faturamento test.
        cidade.setUf(save(new UnidadeFederativa()));
        return save(cidade);
    }

    /**
     * `diasVencimento` is counted from today. A negative value makes the title overdue, and a
     * positive value keeps it open but not yet due. The balance equals the full value.
     */
    private static void titulo(Pessoa p, short pagRec, double saldo, int diasVencimento) throws Exception {
        Titulo t = new Titulo();
        t.setPessoa(p);
        t.setPagRec(pagRec);
        t.setValor(saldo);
        t.setValorSaldo(saldo);
        t.setDataVencimento(DateUtil.nextDays(new Date(), diasVencimento));
        save(t);
    }

    /**
     * One note with a single item. The note is saved first so that the item references a stored
     * note. The billed value the statistics expect is the product value minus the discount.
     */
    private static void nota(UnidadeFatCliente u, String data, double produto, double desconto) throws Exception {
        NotaFiscalPropria n = new NotaFiscalPropria();
        n.setUnidadeFatCliente(u);
        n.setDataEmissaoNota(DateUtil.strToDate(data));
        ItemNotaFiscalPropria i = new ItemNotaFiscalPropria();
        i.setNotaFiscalPropria(save(n));
        i.setVrProduto(produto);
        i.setValorDesconto(desconto);
        save(i);
    }

    @Test
    public void estatisticasSomamNotasTitulosEChequesDaPessoaEDoGrupo() throws Exception {
        GrupoPessoas grupo = save(new GrupoPessoas());
        Cidade cidade = cidade();
        Pessoa ana = pessoa("Ana", cidade, grupo);
        UnidadeFatCliente u = unidade(ana);
        // Billed total is (100 - 10) + (50 - 0) = 140 over 2 notes, so the average per note is 70.
        // The first purchase is 10/01/2025 and the last is 20/02/2025.
        nota(u, "10/01/2025", 100.0, 10.0);
        nota(u, "20/02/2025", 50.0, 0.0);
        // Titles of type 1: 30 overdue plus 20 not yet due give 50 open and 30 overdue. The 99
        // title of type 0 is not in the expected totals.
        titulo(ana, (short) 1, 30.0, -1);
        titulo(ana, (short) 1, 20.0, 1);
        titulo(ana, (short) 0, 99.0, -1);
        ChequeTerceiros cheque = new ChequeTerceiros();
        cheque.setPessoa(ana);
        cheque.setValor(15.0);
        save(cheque);
        // A second person in the same group with a 5.0 open title. It counts only in the group
        // statistics.
        titulo(pessoa("Bia", cidade, grupo), (short) 1, 5.0, 3);

        // `incluirChequesAnalise = 1` is why the 15.0 cheque appears as the open-cheque value.
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("pessoa", ana).setAttribute("incluirChequesAnalise", (short) 1);
        EstatisticasPessoa e = (EstatisticasPessoa) SERVICE.execute(request, ServiceCliente.FIND_ESTATISTICAS_CLIENTE);
        assertEquals(Long.valueOf(2), e.getQuantidadeNotas());
        assertEquals(140.0, e.getValorFaturado(), 0.001);
        assertEquals(70.0, e.getValorMedioNota(), 0.001);
        assertEquals(DateUtil.strToDate("10/01/2025"), e.getDataPrimeiraCompra());
        assertEquals(DateUtil.strToDate("20/02/2025"), e.getDataUltimaCompra());
        assertEquals(50.0, e.getValorTitulosAbertos(), 0.001);
        assertEquals(30.0, e.getValorTitulosVencidos(), 0.001);
        assertEquals(15.0, e.getValorChequesAbertos(), 0.001);

        // The same request is reused with the group added and cheques turned off. Its open titles
        // are Ana's 50 plus Bia's 5 = 55. Billing stays 140 because only Ana has notes, and the
        // cheque value is then null.
        request.setAttribute("grupoPessoa", grupo).setAttribute("incluirChequesAnalise", (short) 0);
        EstatisticasGrupoPessoas g = (EstatisticasGrupoPessoas) SERVICE.execute(request, ServiceCliente.FIND_ESTATISTICAS_GRUPO_PESSOAS_CLIENTE);
        assertEquals(55.0, g.getValorTitulosAbertos(), 0.001);
        assertEquals(140.0, g.getValorFaturado(), 0.001);
        assertNull(g.getValorChequesAbertos());
    }

    @Test
    public void encontraESalvaOClienteEAtualizaSeuFaturamento() throws Exception {
        Cidade cidade = cidade();
        Pessoa pessoa = pessoa("Carlos", cidade, null);
        UnidadeFatCliente u = unidade(pessoa);
        String cnpj = pessoa.getComplemento().getCnpj();
        // One request carries the attributes for all three lookups: the unit by CNPJ and state
        // registration, the client by CNPJ/CPF, and the billing record.
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("cnpj", cnpj).setAttribute("ie", "IE Carlos")
                .setAttribute("pessoa", pessoa.getIdentificador()).setAttribute("cnpjCpf", cnpj);
        assertEquals(u.getIdentificador(), ((UnidadeFatCliente) SERVICE.execute(request, ServiceCliente.FIND_UNIDADE_FAT_CLIENTE_CNPJ_IE)).getIdentificador());
        Cliente cliente = (Cliente) SERVICE.execute(request, ServiceCliente.FIND_CLIENTE_POR_CPF_CNPJ);
        assertEquals(u.getCliente().getIdentificador(), cliente.getIdentificador());
        ClienteFaturamento faturamento = (ClienteFaturamento) SERVICE.execute(request, ServiceCliente.FIND_CLIENTE_FATURAMENTO);
        assertEquals(cliente.getFaturamento().getIdentificador(), faturamento.getIdentificador());

        // The changed name and registration are saved on the person before `SAVE_CLIENTE`. The
        // assertions that follow expect the save job to copy them onto the billing unit.
        pessoa.setNome("Carlos Silva");
        pessoa.getComplemento().setInscEst("IE 2");
        save(pessoa.getComplemento());
        cliente.setPessoa(save(pessoa));
        cliente.setCodigoCliente("C1");
        assertEquals("C1", ((Cliente) SERVICE.execute(request.setAttribute("cliente", cliente), ServiceCliente.SAVE_CLIENTE)).getCodigoCliente());
        // Reloads the unit from the database, so the checks see what `SAVE_CLIENTE` stored, not
        // the in-memory object.
        u = (UnidadeFatCliente) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(UnidadeFatCliente.class), u.getIdentificador());
        assertEquals("Carlos Silva", u.getDescricao());
        assertEquals("IE 2", u.getInscricaoEstadual());
        // The unit's address now carries the person's city, even though `unidade` gave it an empty
        // address.
        assertEquals(cidade.getIdentificador(), u.getEndereco().getCidade().getIdentificador());

        Transportador transportador = save(new Transportador());
        // With `TIPO` 0 and a state list holding the city's state, the update job is expected to
        // set the new transporter on this client's billing record.
        request.setAttribute("TIPO", 0).setAttribute("TRANSPORTADOR_NOVA", transportador).setAttribute("LISTA_UF", Arrays.asList(cidade.getUf()));
        SERVICE.execute(request, ServiceCliente.ATUALIZAR_TRANSPORTADOR_REDESPACHO_REPRESENTANTE_CLIENTE);
        faturamento = (ClienteFaturamento) SERVICE.execute(request, ServiceCliente.FIND_CLIENTE_FATURAMENTO);
        assertEquals(transportador.getIdentificador(), faturamento.getTransportadora().getIdentificador());
    }

    @Test
    public void listaProdutosSemGiroENuncaCompradosEAsRegioesDosClientes() throws Exception {
        Cidade cidade = cidade();
        Pessoa pessoa = pessoa("Davi", cidade, null);
        UnidadeFatCliente u = unidade(pessoa);
        Empresa empresa = save(new Empresa());
        Especie especie = save(new Especie());
        SubEspecie sub = save(new SubEspecie());
        Produto[] produtos = new Produto[3];
        for (int i = 0; i < 3; i++) {
            produtos[i] = new Produto();
            produtos[i].setNome("Produto " + i);
            produtos[i].setEspecie(especie);
            produtos[i].setSubEspecie(sub);
            produtos[i] = save(produtos[i]);
        }
        // One order 60 days ago with products 0 and 1, and another 5 days ago with product 1 only.
        pedido(u, empresa, 60, produtos[0], produtos[1]);
        pedido(u, empresa, 5, produtos[1]);
        TabelaPrecoBase tabela = new TabelaPrecoBase();
        tabela.setEmpresa(empresa);
        // The price table holds products 0 and 2 only. Product 1 is ordered but not in the table.
        for (int i : new int[]{0, 2}) {
            TabelaPrecoBaseProduto tp = new TabelaPrecoBaseProduto();
            tp.setProduto(produtos[i]);
            tp.setTabelaPrecoBase(tabela);
            tabela.getProdutos().add(tp);
        }
        save(tabela);

        // `numeroDias` 30 is the window the expected results follow. Product 0, last ordered 60
        // days ago, is the only one without turnover. Product 1, reordered 5 days ago, is left
        // out. Product 2, in the table but never ordered, is the only one never bought.
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("idCliente", u.getCliente().getIdentificador())
                .setAttribute("idEmpresa", empresa.getIdentificador()).setAttribute("idEspecie", 0L).setAttribute("idSubespecie", sub.getIdentificador())
                .setAttribute("numeroDias", 30).setAttribute("nrMaxRegistros", 10);
        List<HashMap> semGiro = (List<HashMap>) SERVICE.execute(request, ServiceCliente.FIND_PRODUTOS_SEM_GIRO_CLIENTE);
        assertEquals(1, semGiro.size());
        assertEquals(produtos[0].getIdentificador(), semGiro.get(0).get("ID_PRODUTO"));
        List<HashMap> nunca = (List<HashMap>) SERVICE.execute(request, ServiceCliente.FIND_PRODUTOS_NUNCA_COMPRADOS_CLIENTE);
        assertEquals(1, nunca.size());
        assertEquals("Produto 2", nunca.get(0).get("PRODUTO"));

        // An active city group containing the client's city, with the links set on both sides,
        // backs a new region. The sync job's log is expected to name the client and that region.
        GrupoCidades grupo = new GrupoCidades();
        GrupoCidadesCidade gc = new GrupoCidadesCidade();
        gc.setCidade(cidade);
        gc.setAtivo((short) 1);
        gc.setGrupoCidades(grupo);
        grupo.getCidades().add(gc);
        RegiaoTabPrecoDinamica regiao = new RegiaoTabPrecoDinamica();
        regiao.setDescricao("Regiao " + cidade.getDescricao());
        regiao.setGrupoCidades(save(grupo));
        save(regiao);
        String log = (String) SERVICE.execute(request, ServiceCliente.SINC_REG_TAB_PR_CLIENTE_GR_CIDADES);
        assertTrue(log, log.contains("Cliente adicionado a rota: Davi -> Regiao " + cidade.getDescricao()));
    }

    /**
     * Each product becomes one item of quantity 1.0, attached through the order's item list. Only
     * the order is saved. The emission date is `diasAtras` days before now.
     */
    private static void pedido(UnidadeFatCliente u, Empresa empresa, int diasAtras, Produto... produtos) throws Exception {
        Pedido p = new Pedido();
        p.setUnidadeFatCliente(u);
        p.setEmpresa(empresa);
        p.setDataEmissao(DateUtil.previousDays(new Date(), diasAtras));
        for (Produto produto : produtos) {
            ItemPedido i = new ItemPedido();
            i.setPedido(p);
            i.setProduto(produto);
            i.setQuantidadeTotal(1.0);
            p.getItemPedido().add(i);
        }
        save(p);
    }
}
