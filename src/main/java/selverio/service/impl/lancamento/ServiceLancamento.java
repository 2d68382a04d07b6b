/*
 * Exposes one entry point per kind of business document that turns it into accounting entries
 * (Lancamento) grouped in a LoteContabil. The methods that take a CoreRequestContext read their
 * inputs from named context attributes and sit next to a String constant whose value is the
 * method's own name. Every other method takes the domain objects directly, creates a new helper
 * from this package on each call and returns that helper's result unchanged, or nothing for the
 * void ones. No state is kept between calls, so the methods can be called in any order.
 */
package selverio.service.impl.lancamento;

import com.touchcomp.basementor.model.vo.AdiantamentoViagem;
import com.touchcomp.basementor.model.vo.AjusteApuracaoIcms;
import com.touchcomp.basementor.model.vo.Bem;
import com.touchcomp.basementor.model.vo.BorderoChequesTerceiros;
import com.touchcomp.basementor.model.vo.DepreciacaoBem;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.Especie;
import com.touchcomp.basementor.model.vo.FaturaCte;
import com.touchcomp.basementor.model.vo.GrupoDeBaixaFormas;
import com.touchcomp.basementor.model.vo.IntegCustoProdVendidoData;
import com.touchcomp.basementor.model.vo.IntegracaoComProducaoItem;
import com.touchcomp.basementor.model.vo.IntegracaoComunicadoProducao;
import com.touchcomp.basementor.model.vo.IntegracaoRequisicaoItem;
import com.touchcomp.basementor.model.vo.LoteContabil;
import com.touchcomp.basementor.model.vo.MovimentoBancario;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.NaturezaRequisicao;
import com.touchcomp.basementor.model.vo.NotaContratoLocacao;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.NotaFiscalTerceiros;
import com.touchcomp.basementor.model.vo.OpcoesContTransp;
import com.touchcomp.basementor.model.vo.OpcoesLocacao;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.ReducaoZ;
import com.touchcomp.basementor.model.vo.Rps;
import com.touchcomp.basementor.model.vo.SubEspecie;
import com.touchcomp.basementor.model.vo.TransferenciaContaValor;

import java.util.Date;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionPlanoContaEventoNotFound;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.impl.integracaocomunicadoproducao.UtilityIntegracaoComunicadoProducao;

public class ServiceLancamento extends CoreService {

    /**
     * The value is exactly the name of the method below, so it has to be changed together with
     * that method name.
     */
    public static final String GERAR_LANCAMENTOS_CUPONS = "gerarLancamentosCupons";

    /**
     * Reads the "reducaoZ" and "lote" attributes and casts them, so a missing attribute arrives as
     * null and a value of the wrong type throws ClassCastException, which the catch below does not
     * handle. The untyped List comes straight from the DAO method named
     * gerarLancamentosCupons_TESTE.
     */
    public List gerarLancamentosCupons(CoreRequestContext contextoAcao) throws ExceptionService {
        try {
            ReducaoZ r = (ReducaoZ) contextoAcao.getAttribute("reducaoZ");
            LoteContabil lote = (LoteContabil) contextoAcao.getAttribute("lote");
            return CoreDAOFactory.getInstance().getDAOLancamento().gerarLancamentosCupons_TESTE(r, lote);
        } catch (ExceptionDatabase | ExceptionService ex) {
            // Database and service failures are both replaced by this one message and the caught
            // exception is not attached, so callers only ever see this text.
            throw new ExceptionService("Erro ao gerar os lancamentos dos cupons!");
        }
    }

    /**
     * The value matches the method name below.
     */
    public static String GERAR_LANCAMENTOS_CONTABEIS_TRANSF_SALDOS_COMUNICADO_PRODUCAO = "gerarLancamentosContabeisTransfSaldosComunicadoProducao";

    /**
     * Passes the whole "integracao" attribute to the one-argument overload of the utility. The
     * item-level method further down instead passes a single item to the three-argument overload.
     */
    public void gerarLancamentosContabeisTransfSaldosComunicadoProducao(CoreRequestContext contextoAcao) throws ExceptionService {
        IntegracaoComunicadoProducao integracao = (IntegracaoComunicadoProducao) contextoAcao.getAttribute("integracao");
        new UtilityIntegracaoComunicadoProducao().gerarLancamentosContabeisComunicadoProducao(integracao);
    }

    public static final String GERAR_LANCAMENTOS_CONTABEIS_COMUNICADO_PRODUCAO = "gerarLancamentosContabeisComunicadoProducao";

    /**
     * The "erros" StringBuilder belongs to the caller and is handed on as it is, so whatever the
     * utility appends stays visible in the caller's context. "gerarLancAnalitico" is cast to
     * Boolean and may be null if the attribute was never set.
     */
    public void gerarLancamentosContabeisComunicadoProducao(CoreRequestContext contextoAcao) throws ExceptionService {
        IntegracaoComProducaoItem item = (IntegracaoComProducaoItem) contextoAcao.getAttribute("item");
        Boolean gerarLancAnalitico = (Boolean) contextoAcao.getAttribute("gerarLancAnalitico");
        StringBuilder erros = (StringBuilder) contextoAcao.getAttribute("erros");
        new UtilityIntegracaoComunicadoProducao().gerarLancamentosContabeisComunicadoProducao(item, gerarLancAnalitico, erros);
    }

    /**
     * Returns whatever lot UtilLancamentoDepreciacaoBem builds for the asset depreciation and
     * period.
     */
    public LoteContabil integrarDepreciacaoBem(DepreciacaoBem depreciacaoBem, Date periodo) throws ExceptionService {
        UtilLancamentoDepreciacaoBem util = new UtilLancamentoDepreciacaoBem();
        return util.gerarLancamentos(depreciacaoBem, periodo);
    }

    /**
     * Returns null when valorLucroPrejuizo is zero, because the helper then builds no entry. A
     * null value fails while being unboxed inside the helper.
     */
    public LoteContabil integrarBaixaBem(Bem bem, PlanoConta planoContaLucro, PlanoConta planoContaPrejuizo, Double valorLucroPrejuizo, Date dataBaixa) throws ExceptionService {
        UtilLancamentoBaixaBem util = new UtilLancamentoBaixaBem();
        return util.gerarLancamentos(bem, planoContaLucro, planoContaPrejuizo, valorLucroPrejuizo, dataBaixa);
    }

    /**
     * Returns the advance's existing lot, or a new one, rebuilt with one entry per closing line.
     * The lot is returned even when it holds no entries.
     */
    public LoteContabil integrarAdiantamentoViagem(AdiantamentoViagem adiantamentoViagem) throws ExceptionService {
        UtilLancamentoAdiantamentoViagem util = new UtilLancamentoAdiantamentoViagem();
        return util.gerarLancamentosAdiantamentoViagem(adiantamentoViagem);
    }

    /**
     * Returns nothing, so any result stays with UtilLancamentoCustoProdVendido. The Short flag is
     * passed through without being checked here.
     */
    public void integrarCustoProdVendidoLancamentoContabil(IntegCustoProdVendidoData vo, Empresa emp, Short gerarLancAnaliticos) throws ExceptionService {
        UtilLancamentoCustoProdVendido util = new UtilLancamentoCustoProdVendido();
        util.contabilizarCustoProdVendido(vo, emp, gerarLancAnaliticos);
    }

    /**
     * Delegates to UtilLancamentoMovBancario for the single bank movement.
     */
    public LoteContabil integrarMovimentoBancario(MovimentoBancario vo) throws ExceptionService {
        UtilLancamentoMovBancario util = new UtilLancamentoMovBancario();
        return util.gerarLancamentos(vo);
    }

    /**
     * Delegates to UtilLancamentoNFPropria for the company's own invoice.
     */
    public LoteContabil integrarNotaFiscalPropria(NotaFiscalPropria nota) throws ExceptionService {
        UtilLancamentoNFPropria util = new UtilLancamentoNFPropria();
        return util.gerarLancamentos(nota);

    }

    /**
     * Throws ExceptionService when dataApuracao is null or when the adjustment type lacks a debit
     * or credit account. Otherwise it returns a lot holding one entry.
     */
    public LoteContabil integrarAjusteApuracaoIcms(AjusteApuracaoIcms ajusteApuracaoIcms, Empresa empresa, Date dataApuracao) throws ExceptionService {
        UtilLancamentoAjusteApuracaoIcms util = new UtilLancamentoAjusteApuracaoIcms();
        return util.gerarLancamentos(ajusteApuracaoIcms, empresa, dataApuracao);
    }

    /**
     * The RPS goes to UtilLancamentoNFSE.contabilizarNota rather than to a method called
     * gerarLancamentos.
     */
    public LoteContabil integrarRPS(Rps vo) throws ExceptionService {
        UtilLancamentoNFSE util = new UtilLancamentoNFSE();
        return util.contabilizarNota(vo);
    }

    /**
     * Delegates to UtilLancamentoNFTerceiros for a supplier invoice.
     */
    public LoteContabil integrarNotaFiscalTerceiros(NotaFiscalTerceiros nota) throws ExceptionService {
        UtilLancamentoNFTerceiros util = new UtilLancamentoNFTerceiros();
        return util.gerarLancamentos(nota);
    }

    /**
     * This is the only delegate that also declares ExceptionDatabase, passing it straight through
     * from the helper.
     */
    public LoteContabil integrarContratoLocacao(NotaContratoLocacao nota, OpcoesLocacao opcoesLocacao) throws ExceptionService, ExceptionDatabase {
        UtilLancamentoNotaContratoLocacao util = new UtilLancamentoNotaContratoLocacao();
        return util.gerarLancamentos(nota, opcoesLocacao);
    }

    /**
     * Returns nothing. The species, sub-species and nature lists and both flags go unchanged to
     * UtilLancamentoRequisicao.
     */
    public void integrarRequisicoesAgrupadas(IntegracaoRequisicaoItem item, List<Especie> especies, List<SubEspecie> subEspecies, List<NaturezaRequisicao> naturezas, Short excluirItensCustoZero, boolean gerarAnalitico) throws ExceptionService {
        UtilLancamentoRequisicao util = new UtilLancamentoRequisicao();
        util.gerarLancamentos(item, especies, subEspecies, naturezas, excluirItensCustoZero, gerarAnalitico);
    }

    /**
     * Delegates to UtilLancamentoTransfContaValor for a transfer between value accounts.
     */
    public LoteContabil integrarTransferenciaContaValor(TransferenciaContaValor vo) throws ExceptionService {
        UtilLancamentoTransfContaValor util = new UtilLancamentoTransfContaValor();
        return util.getLancamentosTransferenciaContaValores(vo);
    }

    /**
     * Passes the CTe invoice and its transport accounting options to UtilLancamentoFaturaCte.
     */
    public LoteContabil integrarGeracaoFaturamento(FaturaCte vo, OpcoesContTransp opcoesContabeisTransp) throws ExceptionService {
        UtilLancamentoFaturaCte util = new UtilLancamentoFaturaCte();
        return util.gerarLancamentos(vo, opcoesContabeisTransp);
    }

    /**
     * Besides ExceptionService, it can throw ExceptionPlanoContaEventoNotFound, which comes from
     * the payroll helper.
     */
    public LoteContabil integrarMovimentoFolha(MovimentoFolha movimentoFolha, EmpresaRh empresaRH, EmpresaContabilidade empresaContabil) throws ExceptionService, ExceptionPlanoContaEventoNotFound {
        UtilLancamentoContabilMovimentoFolha util = new UtilLancamentoContabilMovimentoFolha();
        return util.gerarLancamentosFinanceiros(movimentoFolha, empresaRH, empresaContabil);
    }

    /**
     * The accounting and financial company settings are both passed to UtilLancamentoBaixa along
     * with the settlement group.
     */
    public LoteContabil integrarGrupoDeBaixa(GrupoDeBaixaFormas vo, EmpresaContabilidade empresaContabil, EmpresaFinanceiro empresaFinanceiro) throws ExceptionService {
        UtilLancamentoBaixa util = new UtilLancamentoBaixa();
        return util.getLancamentosBaixa(vo, empresaContabil, empresaFinanceiro);
    }

    /**
     * Returns null when the cheques' credit movements add up to zero or less, including a bordero
     * with no cheques.
     */
    public LoteContabil integrarBorderoChequeTerceiros(BorderoChequesTerceiros vo) throws ExceptionService {
        UtilLancamentoBorderoChequeTerceiros util = new UtilLancamentoBorderoChequeTerceiros();
        return util.gerarLancamentos(vo);
    }

}
