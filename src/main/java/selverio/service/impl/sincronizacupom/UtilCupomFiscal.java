/*
 * Prepares an incoming cupom fiscal for storage and then saves it. normalizeCupomFiscal is the
 * only public method and runs every other step in a fixed order. It reads the company's cupom
 * fiscal options and caches the stock center they name, then links items, grades and payments back
 * to their parents. It fills in the fiscal document model, the manufacturing lots and the
 * pre-sale, and builds the payment side effects: bank movements for cheques and installment
 * titulos for crediario, or zeroed payments when the cupom is cancelled. Before the save, a Cupom
 * already stored for the same fiscal printer and COO takes the place of the incoming one.
 */
package selverio.service.impl.sincronizacupom;

import com.touchcomp.basementor.model.vo.CentroEstoque;
import com.touchcomp.basementor.model.vo.Cliente;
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
import com.touchcomp.basementor.model.vo.Titulo;

import contatocore.util.ContatoDateUtil;
import contatocore.util.ContatoFormatUtil;

import java.util.Date;

import selverio.dao.CoreBaseDAO;
import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.cliente.ServiceCliente;
import selverio.tools.DateUtil;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

/**
 * Holds one piece of state across calls: the stock center cached on first use. Because of that, a
 * single instance applies the same center to every cupom it normalizes, whatever company each
 * cupom belongs to.
 */
class UtilCupomFiscal {

    /**
     * Set by the first normalizeCupomFiscal call and never reset, so later calls on the same
     * instance skip the options lookup for it.
     */
    private CentroEstoque centroEstoque;

    private final Logger logger = Logger.getLogger(this.getClass());

    /**
     * The order of the steps matters. The stock center must be cached before items are linked and
     * lots are assigned, because both copy it onto every item. Lot lookup or payment generation
     * can throw ExceptionService and stop the call before the save. Only ExceptionDatabase from
     * the save is logged and rewrapped with a generic message.
     */
    public CupomFiscal normalizeCupomFiscal(CupomFiscal cupomFiscal) throws ExceptionService {
        try {
            // The options are looked up by the cupom's company. They feed both the stock center
            // and the payment rules, such as the cheque movement flag and the crediario titles
            // flag.
            OpcoesCupomFiscal opcoesCupomFiscal = findOpcoesCupomFiscal(cupomFiscal.getCupom().getEmpresa());
            setCentroEstoque(opcoesCupomFiscal);
            setMappedByObjects(cupomFiscal);
            setModeloDocFiscal(cupomFiscal);
            setLoteFabricacaoCentroEstoque(cupomFiscal);
            setPreVendaCupomFiscal(cupomFiscal);
            gerarPagamento(cupomFiscal, opcoesCupomFiscal);
            // If a Cupom with the same fiscal printer and COO is already stored, that instance
            // replaces the incoming one, so the save updates the row instead of adding another.
            // The incoming payments and the link to this cupom fiscal are carried over to it.
            // When nothing matches, the lookup returns null and the incoming Cupom stays.
            Cupom find = findCupomBD(cupomFiscal.getCupom());
            // The identity check skips the swap when findCupomBD hands back the incoming instance
            // itself, which happens when the Cupom has no fiscal printer.
            if (find != null && find != cupomFiscal.getCupom()) {
                find.setCupomFiscal(cupomFiscal);
                for (PagamentoCupomFiscal p : cupomFiscal.getCupom().getPagamentoCupomFiscal()) {
                    p.setCupom(find);
                }
                // The list is copied before the stored collection is cleared. If both cupons
                // referred to the same list object, clear would empty the source before addAll
                // could read it.
                java.util.List<PagamentoCupomFiscal> pagamentos = new java.util.ArrayList<PagamentoCupomFiscal>(cupomFiscal.getCupom().getPagamentoCupomFiscal());
                find.getPagamentoCupomFiscal().clear();
                find.getPagamentoCupomFiscal().addAll(pagamentos);
                // After this, the stored Cupom points to this cupom fiscal and holds exactly the
                // incoming payments, so saveOrUpdate writes through the existing row.
                cupomFiscal.setCupom(find);
            }
            return (CupomFiscal) CoreDAOFactory.getInstance().getDAOCupomFiscal().saveOrUpdate(cupomFiscal);
        } catch (ExceptionDatabase ex) {
            logger.error(ex.getClass(), ex);
            throw new ExceptionService("Erro ao salvar o Cupom Fiscal.");
        }
    }

    /**
     * Queries by fiscal printer and COO through a Hibernate Criteria on the current session.
     * uniqueResult throws if more than one stored Cupom matches. With no printer, or a null Cupom,
     * no query runs and the argument is returned unchanged.
     */
    private Cupom findCupomBD(Cupom cupom) {
        if (cupom != null && cupom.getImpressoraFiscal() != null) {
            Criteria c = CoreBdUtil.getInstance().getSession().createCriteria(Cupom.class);
            c.add(Restrictions.eq("impressoraFiscal", cupom.getImpressoraFiscal()));
            c.add(Restrictions.eq("nrCOO", cupom.getNrCOO()));
            return (Cupom) c.uniqueResult();
        }
        return cupom;
    }

    /**
     * Sets the back references that the child side of each association needs: Cupom to cupom
     * fiscal, item to cupom fiscal, grade to item, and payment to Cupom. Each item also receives
     * the cached stock center here.
     */
    private void setMappedByObjects(CupomFiscal cupomFiscal) {
        cupomFiscal.getCupom().setCupomFiscal(cupomFiscal);

        for (ItemCupomFiscal it : cupomFiscal.getItemCupomFiscal()) {
            it.setCupomFiscal(cupomFiscal);
            it.setCentroEstoque(centroEstoque);

            for (GradeItemCupomFiscal g : it.getGrade()) {
                g.setItemCupomFiscal(it);
            }
        }

        for (PagamentoCupomFiscal p : cupomFiscal.getCupom().getPagamentoCupomFiscal()) {
            p.setCupom(cupomFiscal.getCupom());
        }
    }

    /**
     * Every grade line of every item must resolve to a lot. The first grade with none aborts the
     * whole normalization with a message naming the product, and grades handled before it keep the
     * lots already assigned.
     */
    private void setLoteFabricacaoCentroEstoque(CupomFiscal cupomFiscal) throws ExceptionService {
        for (ItemCupomFiscal it : cupomFiscal.getItemCupomFiscal()) {
            it.setCentroEstoque(getCentroEstoque());
            for (GradeItemCupomFiscal g : it.getGrade()) {
                // The lot is searched per color grade, per company and per the grade's own entry
                // or exit date, not the cupom's emission date.
                LoteFabricacao lote = findLoteFab(g.getGradeCor(), cupomFiscal.getCupom().getEmpresa(), g.getDataEntradaSaida());
                if (lote != null) {
                    g.setLoteFabricacao(lote);
                } else {
                    throw new ExceptionService("Não foi encontrado Lote de Fabricação para o produto: " + it.getProduto().getIdentificador() + " - " + it.getProduto().getNome() + "\n");
                }
            }
        }
    }

    /**
     * Two service queries share one request: findMelhorLoteFabricacao runs first, and
     * findFirstLoteFabricacao runs only when it returns null. A null from both reaches the caller,
     * which turns it into an error.
     */
    private static LoteFabricacao findLoteFab(GradeCor gradeCor, Empresa empresa, Date data) throws ExceptionService {
        CoreRequestContext request = CoreRequestContext.newInstance();
        request.setAttribute("gradeCor", gradeCor);
        request.setAttribute("data", data);
        request.setAttribute("empresa", empresa);
        LoteFabricacao lote = (LoteFabricacao) CoreServiceFactory.getServiceLoteFabricacao().execute(request, "findMelhorLoteFabricacao");
        if (lote == null) {
            lote = (LoteFabricacao) CoreServiceFactory.getServiceLoteFabricacao().execute(request, "findFirstLoteFabricacao");
        }
        return lote;
    }

    /**
     * Throws when the options are missing or name no stock center, so a company without this
     * setting cannot store cupons through this class.
     */
    private static CentroEstoque findCentroEstoqueOpcoesCupomFiscal(OpcoesCupomFiscal op) throws ExceptionService {
        if (op != null && op.getCentroEstoque() != null) {
            return op.getCentroEstoque();
        }
        throw new ExceptionService("Nenhum Centro de Estoque encontrado em Opções de Cupom Fiscal. Primeiro, cadastre esse Centro de Estoque!");
    }

    /**
     * Only fetches while nothing is cached. Once set, the options passed on later calls are not
     * consulted for the stock center.
     */
    private void setCentroEstoque(OpcoesCupomFiscal opcoesCupomFiscal) throws ExceptionService {
        if (getCentroEstoque() == null) {
            setCentroEstoque(findCentroEstoqueOpcoesCupomFiscal(opcoesCupomFiscal));
        }
    }

    private CentroEstoque getCentroEstoque() {
        return centroEstoque;
    }

    private void setCentroEstoque(CentroEstoque centroEstoque) {
        this.centroEstoque = centroEstoque;
    }

    /**
     * Any existing titulos are cleared in both branches before anything is regenerated, so
     * repeated normalization does not pile up duplicate titulos. When the payment list is null or
     * empty, neither branch touches the titulos. A null cancelado flag fails on the equals call.
     */
    private void gerarPagamento(CupomFiscal cupomFiscal, OpcoesCupomFiscal opcoesCupomFiscal) throws ExceptionService {
        if (cupomFiscal.getCancelado().equals((short) 0)) {
            if (cupomFiscal.getCupom().getPagamentoCupomFiscal() != null && !cupomFiscal.getCupom().getPagamentoCupomFiscal().isEmpty()) {
                if (cupomFiscal.getTitulos() != null) {
                    cupomFiscal.getTitulos().clear();
                }
                // The total returned here is discarded by this caller.
                gerarPagamentoCartoesAndChequeAndCrediario(cupomFiscal, opcoesCupomFiscal);
            }
        } else {
            if (cupomFiscal.getCupom().getPagamentoCupomFiscal() != null && !cupomFiscal.getCupom().getPagamentoCupomFiscal().isEmpty()) {
                if (cupomFiscal.getTitulos() != null) {
                    cupomFiscal.getTitulos().clear();
                }
                // On a cancelled cupom, each payment is kept but has its bank movement removed,
                // its value set to 0.0 and its cancelado flag set to 1.
                for (PagamentoCupomFiscal p : cupomFiscal.getCupom().getPagamentoCupomFiscal()) {
                    p.setMovimentoBancario(null);
                    p.setValor(0.0);
                    p.setCancelado((short) 1);
                }
            }
        }
    }

    /**
     * Runs a fresh lookup on every call. The title builders call it several times per titulo.
     */
    private OpcoesFinanceiras getOpcoesFinanceiras(Empresa empresa) throws ExceptionService {
        return (OpcoesFinanceiras) loadUniqueEntity(CoreDAOFactory.getInstance().getDAOOpcoesFinanceiras(), empresa);
    }

    /**
     * Finds the single entity of the given DAO whose empresa field matches the company.
     */
    private Object loadUniqueEntity(CoreBaseDAO entityDAO, Empresa empresa) throws ExceptionService {
        return CoreService.simpleFindByCriteriaUniqueResult(entityDAO, "empresa", empresa, 0);
    }

    /**
     * The amount comes from the caller rather than from the payment. The launch timestamp joins
     * the cupom's emission date and time. The account is the cash account of the fiscal cashier
     * behind the cupom's cash control. The movement is only attached to the payment, and nothing
     * is saved here.
     */
    private void gerarMovimentoBancarioVista(PagamentoCupomFiscal p, CupomFiscal c, Double valor) throws ExceptionService {
        MovimentoBancario m = new MovimentoBancario();
        m.setDataCadastro(new Date());
        m.setDataLancamento(ContatoDateUtil.toTimestamp(c.getCupom().getDataEmissao(), c.getCupom().getHoraEmissao()));
        m.setEmpresa(c.getCupom().getEmpresa());
        m.setDebCred((short) 1);
        m.setContaValor(c.getCupom().getControleCaixaFiscal().getCaixaFiscal().getContaValorCaixa());
        m.setHistorico("Movimento Financeiro gerado pelo cupom fiscal nr " + c.getCupom().getNrCOO() + " com venda a vista do dia " + DateUtil.dateToStr(c.getCupom().getDataEmissao()));
        m.setValor(valor);
        m.setContabilizado((short) 0);
        p.setMovimentoBancario(m);
    }

    /**
     * Same as the cash movement, but it takes the payment's own value and a cheque-specific
     * history text.
     */
    private void gerarMovimentoBancarioCheque(PagamentoCupomFiscal p, CupomFiscal c) throws ExceptionService {
        MovimentoBancario m = new MovimentoBancario();
        m.setDataCadastro(new Date());
        m.setDataLancamento(ContatoDateUtil.toTimestamp(c.getCupom().getDataEmissao(), c.getCupom().getHoraEmissao()));
        m.setEmpresa(c.getCupom().getEmpresa());
        m.setDebCred((short) 1);
        m.setContaValor(c.getCupom().getControleCaixaFiscal().getCaixaFiscal().getContaValorCaixa());
        m.setHistorico("Movimento Financeiro gerado pelo cupom fiscal nr " + c.getCupom().getNrCOO() + " com venda com cheque de terceiros no dia " + DateUtil.dateToStr(c.getCupom().getDataEmissao()));
        m.setValor(p.getValor());
        m.setContabilizado((short) 0);
        p.setMovimentoBancario(m);
    }

    /**
     * Builds a single titulo for the whole payment. The bank fee is value times taxaCartao
     * percent, rounded to two places: 100.00 at a 2.5 rate gives 2.50. The due date is the
     * emission date plus diasDeslocamento days. The carteira comes from the payment form, falling
     * back to the company's financial options.
     */
    private void gerarTituloCartaoDebito(PagamentoCupomFiscal p, CupomFiscal cupom) throws ExceptionService {

        Titulo titulo = new Titulo();
        titulo.setEmpresa(cupom.getCupom().getEmpresa());
        titulo.setDataCadastro(cupom.getCupom().getDataEmissao());
        titulo.setProvisao((short) 1);
        titulo.setNaoCompoeFluxo((short) 0);
        titulo.setPessoa(p.getFormasPagCupomFiscal().getPessoa());
        titulo.setCartCobrancaDestino(p.getFormasPagCupomFiscal().getPessoa().getCarteiraCobranca());
        titulo.setCarteiraCobranca((p.getFormasPagCupomFiscal().getCarteiraCobranca() != null) ? p.getFormasPagCupomFiscal().getCarteiraCobranca() : this.getOpcoesFinanceiras(cupom.getCupom().getEmpresa()).getCarteiraCobranca());
        titulo.setPagRec((short) 1);
        titulo.setDataEmissao(cupom.getCupom().getDataEmissao());
        titulo.setPlanoConta(p.getFormasPagCupomFiscal().getPlanoConta());
        titulo.setObservacao("CF nr " + cupom.getCupom().getNrCOO() + ". Debito: " + p.getFormasPagCupomFiscal().getDescricao());
        titulo.setValor(p.getValor());
        titulo.setValorDespBancPaga(ContatoFormatUtil.arrredondarNumero((titulo.getValor() * (p.getFormasPagCupomFiscal().getTaxaCartao() / 100)), 2));
        titulo.setDataVencimento(DateUtil.nextDays(cupom.getCupom().getDataEmissao(), p.getFormasPagCupomFiscal().getDiasDeslocamento().intValue()));
        titulo.setDataVencimentoBase(titulo.getDataVencimento());
        titulo.setCupomFiscal(cupom);
        titulo.setNumParcTituloEstnota((short) 1);
        titulo.setTipoDoc(this.getOpcoesFinanceiras(cupom.getCupom().getEmpresa()).getTipoDocFinanceiro());
        titulo.setPercJurosMes(this.getOpcoesFinanceiras(cupom.getCupom().getEmpresa()).getPercJurosMes());
        titulo.setPercMulta(this.getOpcoesFinanceiras(cupom.getCupom().getEmpresa()).getPercMulta());
        // The daily interest is the monthly percentage spread over 30 days: a value of 100.00 at 3
        // percent a month gives 0.10 a day. A null or zero rate stores 0.0 for both fields.
        if (titulo.getPercJurosMes() != null && titulo.getPercJurosMes() > 0.0) {
            titulo.setPercJurosMes(titulo.getPercJurosMes());
            titulo.setVrJurosDia((titulo.getValor() * (titulo.getPercJurosMes() / 100)) / 30);
        } else {
            titulo.setPercJurosMes(0.0);
            titulo.setVrJurosDia(0.0);
        }

        cupom.getTitulos().add(titulo);

    }

    /**
     * Creates one titulo per installment, due every 30 days from the emission date. Nothing is
     * created when nrParcelas is zero or less.
     */
    private void gerarTituloCartaoCredito(PagamentoCupomFiscal p, CupomFiscal cupom) throws ExceptionService {

        if (p.getFormasPagCupomFiscal().getNrParcelas() > 0) {
            Double vlrTotalAcu = 0.0;
            Double vlrTaxaAcu = 0.0;
            Double vrDesp = 0.0;
            // With deducaoTaxa 0, the whole fee is charged once, on the first installment.
            // Otherwise the fee is split evenly: 100.00 at a 3 rate over 3 installments gives 1.00
            // per titulo.
            if (p.getFormasPagCupomFiscal().getDeducaoTaxa().shortValue() == 0) {
                vrDesp = p.getValor() * (p.getFormasPagCupomFiscal().getTaxaCartao() / 100);
            } else {
                vrDesp = (p.getValor() * (p.getFormasPagCupomFiscal().getTaxaCartao() / 100)) / p.getFormasPagCupomFiscal().getNrParcelas();
            }
            // Each installment is the payment divided evenly by the installment count, rounded by
            // arrredondarNumero with the extra argument 1.
            Double valorTitulo = (p.getValor() / p.getFormasPagCupomFiscal().getNrParcelas());
            for (int i = 1; i <= p.getFormasPagCupomFiscal().getNrParcelas(); i++) {
                Titulo titulo = new Titulo();
                titulo.setEmpresa(cupom.getCupom().getEmpresa());
                titulo.setDataCadastro(new Date());
                titulo.setProvisao((short) 1);
                titulo.setNaoCompoeFluxo((short) 0);
                titulo.setPessoa(p.getFormasPagCupomFiscal().getPessoa());
                titulo.setCartCobrancaDestino(p.getFormasPagCupomFiscal().getPessoa().getCarteiraCobranca());
                titulo.setCarteiraCobranca((p.getFormasPagCupomFiscal().getCarteiraCobranca() != null) ? p.getFormasPagCupomFiscal().getCarteiraCobranca() : this.getOpcoesFinanceiras(cupom.getCupom().getEmpresa()).getCarteiraCobranca());

                titulo.setPagRec((short) 1);
                titulo.setDataEmissao(cupom.getCupom().getDataEmissao());
                titulo.setPlanoConta(p.getFormasPagCupomFiscal().getPlanoConta());
                titulo.setObservacao("CF nr " + cupom.getCupom().getNrCOO() + ". Credito: " + p.getFormasPagCupomFiscal().getDescricao());
                titulo.setTipoDoc(this.getOpcoesFinanceiras(cupom.getCupom().getEmpresa()).getTipoDocFinanceiro());
                titulo.setDataVencimento(DateUtil.nextDays(cupom.getCupom().getDataEmissao(), i * 30));
                titulo.setDataVencimentoBase(titulo.getDataVencimento());
                titulo.setCupomFiscal(cupom);
                if (p.getFormasPagCupomFiscal().getDeducaoTaxa().shortValue() == 0) {
                    if (i == 1) {
                        titulo.setValorDespBancPaga(ContatoFormatUtil.arrredondarNumero(vrDesp, 2));
                    }
                } else {
                    titulo.setValorDespBancPaga(ContatoFormatUtil.arrredondarNumero(vrDesp, 2, 1));
                    vlrTaxaAcu = vlrTaxaAcu + (vrDesp - titulo.getValorDespBancPaga());
                }
                titulo.setValor(ContatoFormatUtil.arrredondarNumero(valorTitulo, 2, 1));
                vlrTotalAcu = (titulo.getValor() - valorTitulo);
                titulo.setNumParcTituloEstnota((short) i);
                titulo.setPercJurosMes(this.getOpcoesFinanceiras(cupom.getCupom().getEmpresa()).getPercJurosMes());
                titulo.setPercMulta(this.getOpcoesFinanceiras(cupom.getCupom().getEmpresa()).getPercMulta());
                if (titulo.getPercJurosMes() != null && titulo.getPercJurosMes() > 0.0) {
                    titulo.setPercJurosMes(titulo.getPercJurosMes());
                    titulo.setVrJurosDia((titulo.getValor() * (titulo.getPercJurosMes() / 100)) / 30);
                } else {
                    titulo.setPercJurosMes(0.0);
                    titulo.setVrJurosDia(0.0);
                }

                cupom.getTitulos().add(titulo);

            }
        }
    }

    /**
     * Crediario installments are charged to the cupom's own Pessoa, not to the payment form's
     * Pessoa, so the cupom must carry a Pessoa with a complemento. They fall due every 30 days
     * from the emission date.
     */
    private void gerarTituloCartaoCrediario(PagamentoCupomFiscal p, CupomFiscal cupom) throws ExceptionService {

        if (p.getFormasPagCupomFiscal().getNrParcelas() > 0) {
            Double vlrTotalAcu = 0.0;
            // The unrounded share is kept so that each installment is rounded from it, while
            // vlrTotalAcu sums the rounded values for the final correction.
            Double valorTitulo = (p.getValor() / p.getFormasPagCupomFiscal().getNrParcelas());
            for (int i = 1; i <= p.getFormasPagCupomFiscal().getNrParcelas(); i++) {
                Titulo titulo = new Titulo();
                titulo.setEmpresa(cupom.getCupom().getEmpresa());
                titulo.setDataCadastro(new Date());
                titulo.setProvisao((short) 1);
                titulo.setNaoCompoeFluxo((short) 0);
                titulo.setPessoa(cupom.getPessoa());
                titulo.setCartCobrancaDestino(cupom.getPessoa().getCarteiraCobranca());
                titulo.setCarteiraCobranca((p.getFormasPagCupomFiscal().getCarteiraCobranca() != null) ? p.getFormasPagCupomFiscal().getCarteiraCobranca() : this.getOpcoesFinanceiras(cupom.getCupom().getEmpresa()).getCarteiraCobranca());

                titulo.setPagRec((short) 1);
                titulo.setDataEmissao(cupom.getCupom().getDataEmissao());
                titulo.setPlanoConta(getPlanoContaCrediario(p.getFormasPagCupomFiscal(), cupom.getPessoa()));
                titulo.setObservacao("CF nr " + cupom.getCupom().getNrCOO() + ". Crediário: " + p.getFormasPagCupomFiscal().getDescricao() + " Pessoa: " + cupom.getPessoa().getNome());
                titulo.setTipoDoc(this.getOpcoesFinanceiras(cupom.getCupom().getEmpresa()).getTipoDocFinanceiro());
                titulo.setDataVencimento(DateUtil.nextDays(cupom.getCupom().getDataEmissao(), i * 30));
                titulo.setDataVencimentoBase(titulo.getDataVencimento());
                titulo.setCupomFiscal(cupom);
                titulo.setValor(ContatoFormatUtil.arrredondarNumero(valorTitulo, 2, 1));
                vlrTotalAcu = vlrTotalAcu + (titulo.getValor());
                titulo.setNumParcTituloEstnota((short) i);
                // a última parcela absorve a diferença de arredondamento
                if (i == p.getFormasPagCupomFiscal().getNrParcelas()) {
                    // Example: 100.00 over 3. If each share rounds to 33.33, the sum is 99.99, the
                    // difference is 0.01, and the third titulo becomes 33.34. The difference
                    // itself is rounded to two places first, so float noise does not move the
                    // value.
                    Double diferenca = ContatoFormatUtil.arrredondarNumero(p.getValor() - vlrTotalAcu, 2);
                    if (diferenca > 0.0) {
                        titulo.setValor(titulo.getValor() + diferenca);
                    } else {
                        if (diferenca < 0.0) {
                            titulo.setValor(titulo.getValor() - (Math.abs(diferenca)));
                        }
                    }
                }
                // This runs after the last-installment correction, so the daily interest of the
                // final titulo is computed on the corrected value.
                titulo.setPercJurosMes(this.getOpcoesFinanceiras(cupom.getCupom().getEmpresa()).getPercJurosMes());
                titulo.setPercMulta(this.getOpcoesFinanceiras(cupom.getCupom().getEmpresa()).getPercMulta());
                if (titulo.getPercJurosMes() != null && titulo.getPercJurosMes() > 0.0) {
                    titulo.setPercJurosMes(titulo.getPercJurosMes());
                    titulo.setVrJurosDia((titulo.getValor() * (titulo.getPercJurosMes() / 100)) / 30);
                } else {
                    titulo.setPercJurosMes(0.0);
                    titulo.setVrJurosDia(0.0);
                }

                cupom.getTitulos().add(titulo);

            }
        }
    }

    /**
     * Only a non-null pre-sale number triggers the lookup. The result is stored as returned and
     * overwrites any pre-sale already set, even when it is null.
     */
    private void setPreVendaCupomFiscal(CupomFiscal cupomFiscal) throws ExceptionService {
        if (cupomFiscal.getNrPreVenda() != null) {
            cupomFiscal.setPreVendaCupomFiscal(findPreVendaCupomFiscal(cupomFiscal.getNrPreVenda(), cupomFiscal.getCupom().getEmpresa().getIdentificador()));
        }
    }

    /**
     * Looks the pre-sale up by its number within the company, through the pre-sale service.
     */
    private static PreVendaCupomFiscal findPreVendaCupomFiscal(Long nrPreVenda, Long idEmpresa) throws ExceptionService {
        CoreRequestContext r = new CoreRequestContext();
        r.setAttribute("nrPreVenda", nrPreVenda);
        r.setAttribute("idEmpresa", idEmpresa);
        return (PreVendaCupomFiscal) CoreServiceFactory.getServicePreVendaCupomFiscal().execute(r, "findPreVendaPorNumeroAndEmpresa");
    }

    /**
     * Sums the payments it handles and skips any payment without a form, a payment type or a type
     * code. Code 0 adds a cheque movement and counts only when the gerarMovBancarioCheque option
     * is 1. Codes 2, 9, 6 and 10 are only counted. Code 8 is counted and, when
     * gerarTitulosCrediario is 1, generates titles. That option must therefore be set whenever a
     * code 8 payment is present. Every other code is ignored.
     */
    private Double gerarPagamentoCartoesAndChequeAndCrediario(CupomFiscal cupomFiscal, OpcoesCupomFiscal opcoesCupomFiscal) throws ExceptionService {
        Double valorPagamentos = 0.0;
        for (PagamentoCupomFiscal pagamentoCupomFiscal : cupomFiscal.getCupom().getPagamentoCupomFiscal()) {
            if (pagamentoCupomFiscal.getFormasPagCupomFiscal() != null && pagamentoCupomFiscal.getFormasPagCupomFiscal().getTipoPagamento() != null && pagamentoCupomFiscal.getFormasPagCupomFiscal().getTipoPagamento().getCodigo() != null) {
                if (pagamentoCupomFiscal.getFormasPagCupomFiscal().getTipoPagamento().getCodigo().shortValue() == 0 && opcoesCupomFiscal.getGerarMovBancarioCheque() != null && opcoesCupomFiscal.getGerarMovBancarioCheque().equals((short) 1)) {
                    this.gerarMovimentoBancarioCheque(pagamentoCupomFiscal, cupomFiscal);
                    valorPagamentos = valorPagamentos + pagamentoCupomFiscal.getValor();
                } else if (pagamentoCupomFiscal.getFormasPagCupomFiscal().getTipoPagamento().getCodigo().shortValue() == 2 || pagamentoCupomFiscal.getFormasPagCupomFiscal().getTipoPagamento().getCodigo().shortValue() == 9) {
                    valorPagamentos = valorPagamentos + pagamentoCupomFiscal.getValor();
                } else if (pagamentoCupomFiscal.getFormasPagCupomFiscal().getTipoPagamento().getCodigo().shortValue() == 6 || pagamentoCupomFiscal.getFormasPagCupomFiscal().getTipoPagamento().getCodigo().shortValue() == 10) {
                    valorPagamentos = valorPagamentos + pagamentoCupomFiscal.getValor();
                } else if (pagamentoCupomFiscal.getFormasPagCupomFiscal().getTipoPagamento().getCodigo().shortValue() == 8) {
                    if (opcoesCupomFiscal.getGerarTitulosCrediario().shortValue() == 1) {
                        gerarTituloCartaoCrediario(pagamentoCupomFiscal, cupomFiscal);
                    }
                    valorPagamentos = valorPagamentos + pagamentoCupomFiscal.getValor();
                }
            }
        }
        return valorPagamentos;
    }

    /**
     * Runs only when the cupom total exceeds the other payments. Each code 1 payment gets a cash
     * movement for the remainder: a total of 150.00 with 100.00 already paid gives 50.00. This
     * method reads the payment type without null checks.
     */
    private void gerarPagamentoDinheiro(CupomFiscal cupomFiscal, Double valorOutrosPagamentos) throws ExceptionService {
        if (cupomFiscal.getValorTotal() > valorOutrosPagamentos) {
            for (PagamentoCupomFiscal pagamentoCupomFiscal : cupomFiscal.getCupom().getPagamentoCupomFiscal()) {
                if (pagamentoCupomFiscal.getFormasPagCupomFiscal().getTipoPagamento().getCodigo().shortValue() == 1) {
                    gerarMovimentoBancarioVista(pagamentoCupomFiscal, cupomFiscal, (cupomFiscal.getValorTotal() - valorOutrosPagamentos));
                }
            }
        }
    }

    /**
     * Looks the model up by codigo "2D" and assigns it. A lookup failure is logged and rethrown
     * with a generic message, which drops the original exception.
     */
    private void setModeloDocFiscal(CupomFiscal cupomFiscal) throws ExceptionService {
        try {
            ModeloDocFiscal modeloDocFiscal = (ModeloDocFiscal) CoreService.simpleFindByCriteriaUniqueResult(
                    CoreDAOFactory.getInstance().getDAOModeloDocFiscal(), "codigo", "2D", 0);
            cupomFiscal.setModeloDocFiscal(modeloDocFiscal);
        } catch (ExceptionService ex) {
            logger.error(ex.getMessage());
            throw new ExceptionService("Erro ao pesquisar os Modelos de Documentos Fiscais!");
        }
    }

    /**
     * Asks the cupom fiscal service for the Cupom with this COO and printer, and wraps any service
     * error in a generic message.
     */
    private Cupom findCupomPorCOOAndImpressoraFiscal(Long nrCOO, ImpressoraFiscal impressoraFiscal) throws ExceptionService {
        try {
            CoreRequestContext r = new CoreRequestContext();
            r.setAttribute("nrCOO", nrCOO);
            r.setAttribute("impressoraFiscal", impressoraFiscal);
            return (Cupom) CoreServiceFactory.getServiceCupomFiscal().execute(r, "findCupomPorCOOAndImpressoraFiscal");
        } catch (ExceptionService ex) {
            logger.error(ex.getMessage());
            throw new ExceptionService("Erro ao pesquisar os Cupons Fiscais");
        }
    }

    /**
     * Returns the company's single OpcoesCupomFiscal. A null result is rejected by
     * setCentroEstoque only while no stock center is cached.
     */
    private OpcoesCupomFiscal findOpcoesCupomFiscal(Empresa empresa) throws ExceptionService {
        return (OpcoesCupomFiscal) CoreService.simpleFindByCriteriaUniqueResult(
                CoreDAOFactory.getInstance().getDAOOpcoesCupomFiscal(), "empresa", empresa, 0);
    }

    /**
     * The customer is found by the CNPJ or CPF held in the Pessoa's complemento. When no customer
     * matches, or the lookup fails, the method logs any error and falls back to the payment form's
     * chart account. When a customer is found, its own account is returned even if that account is
     * null.
     */
    private PlanoConta getPlanoContaCrediario(FormasPagCupomFiscal formasPagCupomFiscal, Pessoa pessoa) {
        try {
            CoreRequestContext r = new CoreRequestContext();
            r.setAttribute("cnpjCpf", pessoa.getComplemento().getCnpj());

            Cliente cliente = (Cliente) CoreServiceFactory.getServiceCliente().execute(r, ServiceCliente.FIND_CLIENTE_POR_CPF_CNPJ);
            if (cliente != null) {
                return cliente.getPlanoConta();
            }
        } catch (ExceptionService ex) {
            logger.error(ex.getMessage());
        }
        return formasPagCupomFiscal.getPlanoConta();
    }

}
