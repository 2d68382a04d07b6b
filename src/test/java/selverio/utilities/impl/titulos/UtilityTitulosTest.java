/*
 * Checks how UtilityTitulos builds and validates titles from three sources. A rental contract
 * gives installments, a third-party invoice turns its retained taxes into extra titles, and a CT-e
 * carries a sales representative. The tests also cover the rules on average days, zero-value
 * titles, minimum installment and totals. Each test builds its entities, saves the ones the
 * utility must find through CoreService.simpleSave, calls the utility with fresh
 * OpcoesFinanceiras, and checks the titles' values, due dates and messages. CoreStartup.start runs
 * once before all of them.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.ClienteFaturamento;
import com.touchcomp.basementor.model.vo.CondicoesPagamento;
import com.touchcomp.basementor.model.vo.ContratoLocacao;
import com.touchcomp.basementor.model.vo.Cte;
import com.touchcomp.basementor.model.vo.CteVlrImpostos;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.Fornecedor;
import com.touchcomp.basementor.model.vo.InfPagamentoNfTerceiros;
import com.touchcomp.basementor.model.vo.ItemNotaLivroFiscal;
import com.touchcomp.basementor.model.vo.ItemNotaTerceiros;
import com.touchcomp.basementor.model.vo.NotaFiscalTerceiros;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.OrdemCompra;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.PlanoContaGerencial;
import com.touchcomp.basementor.model.vo.Representante;
import com.touchcomp.basementor.model.vo.TipoOperacao;
import com.touchcomp.basementor.model.vo.Titulo;
import com.touchcomp.basementor.model.vo.TituloRepresentante;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.exceptions.ExceptionService;
import selverio.exceptions.ExceptionValidation;
import selverio.service.CoreService;
import selverio.tools.DateUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

public class UtilityTitulosTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void contratoDeLocacaoEmParcelasDaCondicaoOuDoContrato() throws Exception {
        ContratoLocacao c = new ContratoLocacao();
        Cliente cli = new Cliente();
        cli.setPessoa(pessoa("Locatario"));
        c.setCliente(salvar(cli));
        // The condition is 3 installments every 30 days on 1000, registered on 01/02/2024.
        // Dividing 1000 by 3 gives 333.33 twice, and the last installment takes the leftover cent,
        // 333.34. The second is due 60 days on, which is 01/04/2024 in this leap year. The
        // contract's titles have pagRec 1.
        c.setCondicoesPagamento(condicao(null, (short) 3, (short) 30));
        c.setValorTotalContrato(1000.0);
        c.setDataCadastro(DateUtil.strToDate("01/02/2024"));
        c = salvar(c);
        List<Titulo> t = new UtilityTitulos().criarTitulos(c, new OpcoesFinanceiras());
        assertEquals(3, t.size());
        assertEquals(333.33, t.get(0).getValor(), 0.001);
        assertEquals(333.34, t.get(2).getValor(), 0.001);
        assertEquals("01/04/2024", DateUtil.dateToStr(t.get(1).getDataVencimento()));
        assertEquals(Short.valueOf((short) 1), t.get(0).getPagRec());
        // A mutant condition takes its days from the contract's parcelas. "0/15" yields two
        // titles, the second due 15 days after 01/02/2024, so 16/02/2024.
        c.setCondicoesPagamento(condicao((short) 1, null, null));
        c.setParcelas("0/15");
        t = new UtilityTitulos().criarTitulos(c, new OpcoesFinanceiras());
        assertEquals(2, t.size());
        assertEquals("16/02/2024", DateUtil.dateToStr(t.get(1).getDataVencimento()));
        // Without a client, and with no taker set, title creation throws ExceptionGeracaoTitulos
        // instead of returning a list.
        c.setCliente(null);
        try {
            new UtilityTitulos().criarTitulos(c, new OpcoesFinanceiras());
            fail();
        } catch (ExceptionGeracaoTitulos e) {
            assertEquals("O Contrato de Locação deve possui Cliente ou Tomador", e.getMessage());
        }
    }

    @Test
    public void notaDeTerceirosComIssRetidoGeraOTituloDoImposto() throws Exception {
        PlanoContaGerencial pg = salvar(new PlanoContaGerencial());
        EmpresaContabilidade cont = new EmpresaContabilidade();
        // ISS, INSS and SEST/SENAT all get the same person and accounts, so any retained tax can
        // get a title. diaIss 10 sets the due day of the ISS title.
        cont.setOpcaoGerarTitulos((short) 0);
        cont.setPessoaIss(pessoa("Prefeitura"));
        cont.setPlanoContaIss(salvar(new PlanoConta()));
        cont.setPlanoIssGerencial(pg);
        cont.setDiaIss((short) 10);
        cont.setPessoaInss(cont.getPessoaIss());
        cont.setPlanoContaInss(cont.getPlanoContaIss());
        cont.setPlanoInssGerencial(pg);
        cont.setPessoaSestSenat(cont.getPessoaIss());
        cont.setPlanoContaSestSenat(cont.getPlanoContaIss());
        cont.setPlanoSestSenatGerencial(pg);
        cont = salvar(cont);
        Fornecedor f = new Fornecedor();
        f.setPessoa(pessoa("Prestador"));
        com.touchcomp.basementor.model.vo.UnidadeFatFornecedor u = new com.touchcomp.basementor.model.vo.UnidadeFatFornecedor();
        u.setFornecedor(salvar(f));
        NotaFiscalTerceiros nf = new NotaFiscalTerceiros();
        nf.setUnidadeFatFornecedor(salvar(u));
        nf.setDataEntrada(DateUtil.strToDate("20/03/2024"));
        nf.setDataEmissao(nf.getDataEntrada());
        ItemNotaTerceiros it = new ItemNotaTerceiros();
        it.setPlanoContaGerencial(pg);
        it.setItemNotaLivroFiscal(new ItemNotaLivroFiscal());
        it.getItemNotaLivroFiscal().setValorTotal(1000.0);
        // Sets eight tax values to 0.0 by reflection through their setVr setters, so only the
        // taxes set below count. A misspelled name would throw NoSuchMethodException.
        for (String imp : new String[]{"Inss", "Irrf", "Lei10833", "Funrural", "Outros", "PisSt", "CofinsSt", "ContSoc"}) {
            ItemNotaLivroFiscal.class.getMethod("setVr" + imp, Double.class).invoke(it.getItemNotaLivroFiscal(), 0.0);
        }
        it.getItemNotaLivroFiscal().setValorSestSenat(0.0);
        it.getItemNotaLivroFiscal().setVrIss(50.0);
        nf.getItemNotaTerceiros().add(it);
        InfPagamentoNfTerceiros inf = new InfPagamentoNfTerceiros();
        // Two 30-day installments over 1000 with 50 of ISS retained: each installment is (1000 -
        // 50) / 2 = 475, and a third title of 50 goes to the ISS.
        inf.setCondicoesPagamento(condicao(null, (short) 2, (short) 30));
        inf.setValor(1000.0);
        nf.getInfPagamentoNfTerceiros().add(inf);
        new UtilityTitulos().criarTitulos(nf, cont, new OpcoesFinanceiras());
        assertEquals(3, inf.getTitulos().size());
        assertEquals(475.0, inf.getTitulos().get(0).getValor(), 0.001);
        Titulo iss = inf.getTitulos().get(2);
        assertEquals(50.0, iss.getValor(), 0.001);
        // The ISS title is due on day 10 of the month after the 20/03/2024 entry, so 10/04/2024,
        // and it is numbered as installment 3 of the invoice.
        assertEquals("10/04/2024", DateUtil.dateToStr(iss.getDataVencimento()));
        assertEquals(Short.valueOf((short) 3), iss.getNumParcTituloEstnota());
        // The first title carries a management-account entry for its full 475.
        assertEquals(475.0, inf.getTitulos().get(0).getLancCtbGerencial().get(0).getValor(), 0.001);
        // Returns without an exception because the titles add up to the invoice.
        new UtilityTitulos().validarValoresTitulos(nf);
        // Adding INSS of 30 and SEST/SENAT of 5 and building the titles again yields a title of 30
        // at index 3, and the values must still validate.
        it.getItemNotaLivroFiscal().setVrInss(30.0);
        it.getItemNotaLivroFiscal().setValorSestSenat(5.0);
        new UtilityTitulos().criarTitulos(nf, cont, new OpcoesFinanceiras());
        assertEquals(30.0, inf.getTitulos().get(3).getValor(), 0.001);
        new UtilityTitulos().validarValoresTitulos(nf);
    }

    @Test
    public void regrasDosTitulos() throws Exception {
        UtilityTitulos u = new UtilityTitulos();
        CondicoesPagamento mutante = condicao((short) 1, null, null);
        mutante.setNrMaximoDiasMedios((short) 45);
        // The mutant days 30/60/90 average (30 + 60 + 90) / 3 = 60. That is above the maximum of
        // 45, so the validation returns false.
        assertEquals(60, u.calcularNrDiasMedios(mutante, "30/60/90"));
        assertFalse(u.validaNrDiasMedios(mutante, "30/60/90"));
        // The title number is taken from the key value at the end of the foreign-key violation
        // text, here 15.
        assertEquals("15", u.getNrTituloBaixadoFromBDError("violation of FOREIGN KEY constraint \"FK_BAIXA\" on table \"TITULO\" Problematic key value is (\"ID_TITULO\" = 15)"));
        List<Titulo> titulos = new ArrayList<>(Arrays.asList(titulo(10.0), titulo(0.0), titulo(-5.0), titulo(3.0)));
        // Of 10, 0, -5 and 3, the total afterwards is 13 = 10 + 3, so neither the zero title nor
        // the negative title counts.
        u.removerTitulosValor0(titulos);
        assertEquals(13.0, u.getValorTotalTitulos(titulos), 0.001);
        CondicoesPagamento min = condicao(null, (short) 1, (short) 30);
        min.setValorMinimoParcela(5.0);
        try {
            // The remaining title of 3 is below the condition's minimum installment of 5, which
            // raises ExceptionService.
            u.validarTitulos(min, null, titulos);
            fail();
        } catch (ExceptionService e) {
            assertEquals("Valor do titulo é menor que o valor minimo da parcela determinada nas condições de pagamento.", e.getMessage());
        }
        // The order has one title of 10 and no total set, so the value check reports a difference
        // of 10,00 in Brazilian number format.
        OrdemCompra oc = salvar(new OrdemCompra());
        Titulo t = titulo(10.0);
        t.setOrdemCompra(oc);
        oc.getTitulos().add(t);
        assertEquals("Ordem de Compra", u.origemDocumentoTitulo(t, 5));
        try {
            u.validarValoresTitulo(oc);
            fail();
        } catch (ExceptionValidation e) {
            assertEquals("Existe uma diferença entre o valor total do(a) Ordem de Compra e dos títulos. 10,00", e.getMessage());
        }
    }

    @Test
    public void titulosDoCteLevamORepresentanteComSeuPercentualSobreOValorDeCadaTitulo() throws Exception {
        Cliente cli = new Cliente();
        cli.setPessoa(pessoa("Tomador"));
        cli.setFaturamento(new ClienteFaturamento());
        cli.getFaturamento().setCondicaoPagamento(condicao(null, (short) 2, (short) 30));
        Cte cte = new Cte();
        cte.setClienteTomador(new UnidadeFatCliente());
        cte.getClienteTomador().setCliente(cli);
        cte.setCteVlrImpostos(new CteVlrImpostos());
        cte.getCteVlrImpostos().setVrPrestacao(100.0);
        cte.setRepresentante(new Representante());
        cte.getRepresentante().setPercComissao(5.0);
        cte.setTipoOperacaoFrete(new TipoOperacao());
        cte.setDataEmissao(DateUtil.strToDate("01/02/2024"));
        cte.setDataCadastro(cte.getDataEmissao());
        // The taker's billing condition of 2 installments splits the 100 of the service into two
        // titles of 50. Each title gets the representative with its 5% commission and a commission
        // base equal to the title value.
        List<String> comissoes = new ArrayList<>();
        // The CT-e overload returns an untyped collection, so each element is cast to Titulo.
        for (Object o : new UtilityTitulos().criarTitulos(cte, new OpcoesFinanceiras(), null, null)) {
            TituloRepresentante r = ((Titulo) o).getRepresentantes().get(0);
            comissoes.add(r.getPercComissao() + " " + r.getVrBCComissao());
        }
        assertEquals("[5.0 50.0, 5.0 50.0]", comissoes.toString());
    }

    /**
     * Builds an unsaved title that has only its value.
     */
    private Titulo titulo(Double valor) {
        Titulo t = new Titulo();
        t.setValor(valor);
        return t;
    }

    /**
     * Saves a payment condition. A null argument leaves the mutant flag, the installment count or
     * the due days unset, as the mutant and fixed-term cases need.
     */
    private CondicoesPagamento condicao(Short mutante, Short parcelas, Short dias) throws Exception {
        CondicoesPagamento c = new CondicoesPagamento();
        c.setCondMutante(mutante);
        c.setNumeroParcelas(parcelas);
        c.setNumeroDiasVencimento(dias);
        return salvar(c);
    }

    /**
     * Saves a person that has only a name.
     */
    private Pessoa pessoa(String nome) throws Exception {
        Pessoa p = new Pessoa();
        p.setNome(nome);
        return salvar(p);
    }

    /**
     * Saves any entity through a DAO built from its runtime class and returns the result of
     * simpleSave, cast unchecked. Callers use the returned object.
     */
    private <T> T salvar(T o) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(o.getClass()), o);
    }
}
