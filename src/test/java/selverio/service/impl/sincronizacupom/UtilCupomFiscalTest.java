/*
 * Checks the coupon normalisation step of the coupon sync service, which takes a CupomFiscal built
 * in memory and returns it saved with its references resolved, or raises ExceptionService. Each
 * test calls dados to create a fresh company with coupon and financial options, a printer, cash
 * control, and a product with an expired lot and a valid lot. It then builds coupons through cupom
 * and pagamento and passes them to normalizar. The asserts cover the document model, the pre-sale
 * link, the lot choice, a bank movement for one payment and three installment titles for another.
 * They also cover zeroed payments on cancellation, reuse of the Cupom for a repeated COO, and the
 * messages for missing setup.
 */
package selverio.service.impl.sincronizacupom;

import com.touchcomp.basementor.model.vo.CaixaFiscal;
import com.touchcomp.basementor.model.vo.CentroEstoque;
import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.ContaValores;
import com.touchcomp.basementor.model.vo.ControleCaixaFiscal;
import com.touchcomp.basementor.model.vo.Cupom;
import com.touchcomp.basementor.model.vo.CupomFiscal;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.FormasPagCupomFiscal;
import com.touchcomp.basementor.model.vo.GradeCor;
import com.touchcomp.basementor.model.vo.GradeItemCupomFiscal;
import com.touchcomp.basementor.model.vo.ImpressoraFiscal;
import com.touchcomp.basementor.model.vo.ItemCupomFiscal;
import com.touchcomp.basementor.model.vo.LoteFabricacao;
import com.touchcomp.basementor.model.vo.ModeloDocFiscal;
import com.touchcomp.basementor.model.vo.MovimentoBancario;
import com.touchcomp.basementor.model.vo.OpcoesCupomFiscal;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.PagamentoCupomFiscal;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.PreVendaCupomFiscal;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.ProdutoGrade;
import com.touchcomp.basementor.model.vo.TipoPagamento;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

import selverio.dao.CoreDAOFactory;
import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.cupomfiscal.ServiceCupomFiscal;
import selverio.tools.DateUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class UtilCupomFiscalTest {

    /**
     * Fixed emission date; lot validity and title due dates are measured from it.
     */
    private static final Date EMISSAO = DateUtil.strToDate("10/03/2025");

    /**
     * Instance fields filled by dados and read by cupom; dados overwrites them, so it must run
     * before cupom in each test.
     */
    private Empresa empresa;
    private ImpressoraFiscal impressora;
    private ControleCaixaFiscal controle;
    private GradeCor grade;
    private LoteFabricacao valido;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        // Ensures a document model with code 2D exists, since the normalised coupon is expected to
        // point to it; the record is created only when the query finds none.
        if (CoreService.simpleFindByCriteriaUniqueResult(CoreDAOFactory.getInstance().getDAOModeloDocFiscal(), "codigo", "2D", 0) == null) {
            ModeloDocFiscal m = new ModeloDocFiscal();
            m.setCodigo("2D");
            save(m);
        }
    }

    static <T> T save(T vo) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    @Test
    public void guardaOCupomComItensLotesPreVendaChequeECrediario() throws Exception {
        dados(true);
        PlanoConta contaCliente = save(new PlanoConta());
        Pessoa pessoa = new Pessoa();
        pessoa.setNome("Consumidor");
        pessoa.setComplemento(new Complemento());
        // CNPJ made of the last 14 digits of System.nanoTime, zero-padded to 14, so repeated runs
        // use differing numbers.
        pessoa.getComplemento().setCnpj(String.format("%014d", System.nanoTime() % 100000000000000L));
        pessoa = save(pessoa);
        Cliente cliente = new Cliente();
        cliente.setPessoa(pessoa);
        cliente.setPlanoConta(contaCliente);
        save(cliente);
        // Pre-sale number 77 in the same company; the coupon carries the same number, and the
        // normalised result must link to this record.
        PreVendaCupomFiscal pre = new PreVendaCupomFiscal();
        pre.setEmpresa(empresa);
        pre.setNrPreVenda(77L);
        pre = save(pre);
        // Two payments of 100 each: code 0 with no installments, and code 8 with three
        // installments.
        CupomFiscal cf = cupom(1001L, (short) 0, pagamento(0, 0, 100.0), pagamento(8, 3, 100.0));
        cf.setPessoa(pessoa);
        cf.setNrPreVenda(77L);

        // normalizar returns the saved coupon here; a failure would come back as an
        // ExceptionService, and the cast would throw.
        CupomFiscal salvo = (CupomFiscal) normalizar(cf);
        assertEquals("2D", salvo.getModeloDocFiscal().getCodigo());
        assertEquals(pre.getIdentificador(), salvo.getPreVendaCupomFiscal().getIdentificador());
        ItemCupomFiscal item = salvo.getItemCupomFiscal().get(0);
        // Of the two lots, the one valid until 60 days after emission is chosen, not the one that
        // expired the day before.
        assertEquals(valido.getIdentificador(), item.getGrade().get(0).getLoteFabricacao().getIdentificador());
        MovimentoBancario cheque = salvo.getCupom().getPagamentoCupomFiscal().get(0).getMovimentoBancario();
        assertEquals(100.0, cheque.getValor(), 0.001);
        // The movement date joins the emission date with the 14:30:00 time carried by horaEmissao.
        assertEquals(DateUtil.strToDate("10/03/2025 14:30:00", "dd/MM/yyyy HH:mm:ss"), cheque.getDataLancamento());
        // Only the first payment gets a bank movement.
        assertNull(salvo.getCupom().getPagamentoCupomFiscal().get(1).getMovimentoBancario());
        // The three-installment payment becomes three titles on the customer's plan account, each
        // with daily interest equal to its value times 3 percent per month divided by 30.
        assertEquals(3, salvo.getTitulos().size());
        double total = 0;
        for (Titulo t : salvo.getTitulos()) {
            total += t.getValor();
            assertEquals(contaCliente.getIdentificador(), t.getPlanoConta().getIdentificador());
            assertEquals(t.getValor() * 0.03 / 30, t.getVrJurosDia(), 0.0001);
        }
        // 100 split in three: the last title is asserted at 33.34 and the sum at 100, so the first
        // two share 66.66; the last falls due 90 days after emission.
        assertEquals(33.34, salvo.getTitulos().get(2).getValor(), 0.001);
        assertEquals(100.0, total, 0.001);
        assertEquals(DateUtil.nextDays(EMISSAO, 90), salvo.getTitulos().get(2).getDataVencimento());
        // The saved Cupom is found again by its COO and printer.
        Cupom achado = (Cupom) CoreServiceFactory.getServiceCupomFiscal().execute(CoreRequestContext.newInstance()
                .setAttribute("nrCOO", 1001L).setAttribute("impressoraFiscal", impressora), ServiceCupomFiscal.FIND_CUPOM_POR_COO_AND_IMPRESSORA_FISCAL);
        assertEquals(salvo.getCupom().getIdentificador(), achado.getIdentificador());
    }

    @Test
    public void cupomCanceladoZeraOsPagamentosSemTitulos() throws Exception {
        dados(true);
        // A cancelled coupon (flag 1) keeps its payment but at value 0, marks it cancelled, gives
        // it no bank movement and produces no titles.
        CupomFiscal salvo = (CupomFiscal) normalizar(cupom(1002L, (short) 1, pagamento(0, 0, 80.0)));
        PagamentoCupomFiscal p = salvo.getCupom().getPagamentoCupomFiscal().get(0);
        assertEquals(0.0, p.getValor(), 0.001);
        assertEquals(Short.valueOf((short) 1), p.getCancelado());
        assertNull(p.getMovimentoBancario());
        assertEquals(0, salvo.getTitulos().size());

        // The same COO is normalised twice, first active and then cancelled; the second run reuses
        // the first Cupom, points it at the new CupomFiscal and still holds a single zeroed
        // payment.
        Long idCupom = ((CupomFiscal) normalizar(cupom(1005L, (short) 0, pagamento(0, 0, 80.0)))).getCupom().getIdentificador();
        salvo = (CupomFiscal) normalizar(cupom(1005L, (short) 1, pagamento(0, 0, 80.0)));
        assertEquals(idCupom, salvo.getCupom().getIdentificador());
        assertEquals(salvo.getIdentificador(), salvo.getCupom().getCupomFiscal().getIdentificador());
        assertEquals(1, salvo.getCupom().getPagamentoCupomFiscal().size());
        assertEquals(0.0, salvo.getCupom().getPagamentoCupomFiscal().get(0).getValor(), 0.001);
    }

    @Test
    public void recusaSemCentroDeEstoqueOuSemLote() throws Exception {
        // Without a stock center in the coupon options, the service refuses with this message.
        dados(false);
        assertEquals("Nenhum Centro de Estoque encontrado em Opções de Cupom Fiscal. Primeiro, cadastre esse Centro de Estoque!",
                ((ExceptionService) normalizar(cupom(1003L, (short) 0))).getMessage());
        dados(true);
        // A product with no lot, set on both the item and its grade, yields an error naming the
        // product id and name and ending in a newline.
        Produto semLote = new Produto();
        semLote.setNome("Sem lote");
        semLote = save(semLote);
        CupomFiscal cf = cupom(1004L, (short) 0);
        cf.getItemCupomFiscal().get(0).setProduto(semLote);
        cf.getItemCupomFiscal().get(0).getGrade().get(0).setGradeCor(gradeCor(semLote));
        assertEquals("Não foi encontrado Lote de Fabricação para o produto: " + semLote.getIdentificador() + " - Sem lote\n",
                ((ExceptionService) normalizar(cf)).getMessage());
    }

    /**
     * Builds the per-test setup, with comCentro deciding whether the coupon options get a stock
     * center. Both coupon option flags are set to 1, and the 3 percent monthly interest rate feeds
     * the movement and title asserts.
     */
    private void dados(boolean comCentro) throws Exception {
        empresa = save(new Empresa());
        OpcoesCupomFiscal op = new OpcoesCupomFiscal();
        op.setEmpresa(empresa);
        op.setCentroEstoque(comCentro ? save(new CentroEstoque()) : null);
        op.setGerarMovBancarioCheque((short) 1);
        op.setGerarTitulosCrediario((short) 1);
        save(op);
        OpcoesFinanceiras of = new OpcoesFinanceiras();
        of.setEmpresa(empresa);
        of.setPercJurosMes(3.0);
        save(of);
        impressora = save(new ImpressoraFiscal());
        CaixaFiscal caixa = new CaixaFiscal();
        caixa.setContaValorCaixa(save(new ContaValores()));
        controle = new ControleCaixaFiscal();
        controle.setCaixaFiscal(save(caixa));
        controle = save(controle);
        Produto produto = new Produto();
        produto.setNome("Camiseta");
        produto = save(produto);
        grade = gradeCor(produto);
        // One lot expired a day before emission and one is valid until 60 days after; valido is
        // kept for the lot assert.
        LoteFabricacao vencido = new LoteFabricacao();
        vencido.setProduto(produto);
        vencido.setDataValidade(DateUtil.nextDays(EMISSAO, -1));
        save(vencido);
        valido = new LoteFabricacao();
        valido.setProduto(produto);
        valido.setDataValidade(DateUtil.nextDays(EMISSAO, 60));
        valido = save(valido);
    }

    /**
     * Saves a product grade for the product and a color grade over it; cupom reads the product
     * back through this chain.
     */
    private static GradeCor gradeCor(Produto produto) throws Exception {
        ProdutoGrade pg = new ProdutoGrade();
        pg.setProduto(produto);
        GradeCor g = new GradeCor();
        g.setProdutoGrade(save(pg));
        return save(g);
    }

    /**
     * Payment with a saved payment type of the given code, the installment count and a new plan
     * account on a saved form; the payment itself is left unsaved and only added to the coupon.
     */
    private PagamentoCupomFiscal pagamento(int codigo, int parcelas, double valor) throws Exception {
        TipoPagamento tipo = new TipoPagamento();
        tipo.setCodigo((short) codigo);
        FormasPagCupomFiscal forma = new FormasPagCupomFiscal();
        forma.setTipoPagamento(save(tipo));
        forma.setNrParcelas((short) parcelas);
        forma.setPlanoConta(save(new PlanoConta()));
        PagamentoCupomFiscal p = new PagamentoCupomFiscal();
        p.setFormasPagCupomFiscal(save(forma));
        p.setValor(valor);
        return p;
    }

    /**
     * Coupon with one item and one grade line dated at emission; the varargs payments are added in
     * order, so index 0 in the asserts is the first argument.
     */
    private CupomFiscal cupom(Long coo, short cancelado, PagamentoCupomFiscal... pagamentos) {
        Cupom c = new Cupom();
        c.setEmpresa(empresa);
        c.setImpressoraFiscal(impressora);
        c.setNrCOO(coo);
        c.setDataEmissao(EMISSAO);
        // Only the time of day is used; the asserted movement date takes 14:30:00 from it.
        c.setHoraEmissao(DateUtil.strToDate("01/01/1970 14:30:00", "dd/MM/yyyy HH:mm:ss"));
        c.setControleCaixaFiscal(controle);
        for (PagamentoCupomFiscal p : pagamentos) {
            c.getPagamentoCupomFiscal().add(p);
        }
        CupomFiscal cf = new CupomFiscal();
        cf.setCupom(c);
        cf.setCancelado(cancelado);
        GradeItemCupomFiscal g = new GradeItemCupomFiscal();
        g.setGradeCor(grade);
        g.setDataEntradaSaida(EMISSAO);
        ItemCupomFiscal item = new ItemCupomFiscal();
        // The item's product follows the grade, so a test that swaps the grade's product must also
        // swap the item's.
        item.setProduto(grade.getProdutoGrade().getProduto());
        item.getGrade().add(g);
        cf.getItemCupomFiscal().add(item);
        return cf;
    }

    /**
     * Returns either the service result or the caught ExceptionService, so tests can assert on
     * messages directly.
     */
    private static Object normalizar(CupomFiscal cf) {
        try {
            return CoreServiceFactory.getServiceSincronizaCupom().execute(CoreRequestContext.newInstance().setAttribute("cupomFiscal", cf),
                    ServiceSincronizaCupom.NORMALIZE_CUPOM_FISCAL);
        } catch (ExceptionService e) {
            return e;
        }
    }
}
