/*
 * Builds, validates and adjusts Titulo records for many kinds of source document by handing each
 * request to a helper class for that document type. Every delegating method creates a fresh
 * helper, forwards its arguments and returns the helper's result, so nothing is shared between
 * calls. A few methods have their own logic: updateLancGerencial copies dates onto a title's
 * ledger entries; removerTitulosValor0 drops titles whose value is not positive; the cheque-group
 * overload loops over its cheques; and origemDocumentoTitulo maps a title's first linked source
 * document to display values selected by a column index.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.AdiantamentoViagem;
import com.touchcomp.basementor.model.vo.ApuracaoLocacaoContrato;
import com.touchcomp.basementor.model.vo.CancAntecTitulos;
import com.touchcomp.basementor.model.vo.CompensacaoChequeTerceiros;
import com.touchcomp.basementor.model.vo.CondicoesPagamento;
import com.touchcomp.basementor.model.vo.ContratoLocacao;
import com.touchcomp.basementor.model.vo.Cte;
import com.touchcomp.basementor.model.vo.DevolucaoPedComercio;
import com.touchcomp.basementor.model.vo.DevolucaoVendas;
import com.touchcomp.basementor.model.vo.DistribuicaoSobraCooperado;
import com.touchcomp.basementor.model.vo.DuplicataTransporte;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;
import com.touchcomp.basementor.model.vo.FaturaCte;
import com.touchcomp.basementor.model.vo.FaturaTitulos;
import com.touchcomp.basementor.model.vo.GeracaoFaturamento;
import com.touchcomp.basementor.model.vo.GrupoCompensacaoTerceiros;
import com.touchcomp.basementor.model.vo.ItemOrdemCompra;
import com.touchcomp.basementor.model.vo.LancamentoCtbGerencial;
import com.touchcomp.basementor.model.vo.NotaContratoLocacao;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.NotaFiscalTerceiros;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.OpcoesGerenciais;
import com.touchcomp.basementor.model.vo.OpcoesLocacao;
import com.touchcomp.basementor.model.vo.OrdemCompra;
import com.touchcomp.basementor.model.vo.OrdemCompraVencimentos;
import com.touchcomp.basementor.model.vo.OrdemServicoInspecao;
import com.touchcomp.basementor.model.vo.Pedido;
import com.touchcomp.basementor.model.vo.PedidoComercio;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.PlanoContaGerencial;
import com.touchcomp.basementor.model.vo.PreFaturamentoPed;
import com.touchcomp.basementor.model.vo.RenegociacaoTitulos;
import com.touchcomp.basementor.model.vo.Rps;
import com.touchcomp.basementor.model.vo.SegundaViaDocumento;
import com.touchcomp.basementor.model.vo.TipoOperacaoGeracaoFaturamento;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.exceptions.ExceptionService;
import selverio.exceptions.ExceptionValidation;
import selverio.service.impl.financeiro.cnabnovo.model.RetornoRecebimentoCnab;

/**
 * Declares no fields, so one instance can serve any number of calls with no state carried between
 * them. Checked exceptions from the helpers pass through unchanged; nothing here catches or wraps
 * them.
 */
public class UtilityTitulos {

    /**
     * Returns the raw List built by the helper for the whole purchase order; the element type is
     * not declared here.
     */
    public List criarTitulos(OrdemCompra vo, OpcoesFinanceiras opcoes) throws ExceptionGeracaoTitulos {
        AuxTitulosOrdemCompra tit = new AuxTitulosOrdemCompra();
        return tit.criarTitulos(vo, opcoes);
    }

    /**
     * Uses the same helper-per-call pattern as the other overloads, with one title list produced
     * from the CancAntecTitulos record.
     */
    public List criarTitulos(CancAntecTitulos vo, OpcoesFinanceiras opcoes) throws ExceptionGeracaoTitulos {
        AuxTitulosCancAntecTitulos tit = new AuxTitulosCancAntecTitulos();
        return tit.criarTitulos(vo, opcoes);
    }

    /**
     * Builds one Titulo for a single due-date entry of a purchase order. Unlike the list-producing
     * overload, it declares no checked exception.
     */
    public Titulo criarTitulo(OrdemCompraVencimentos venc, OpcoesFinanceiras opcoes) {
        AuxTitulosOrdemCompra tit = new AuxTitulosOrdemCompra();
        return tit.criarTitulos(venc, opcoes);
    }

    /**
     * Returns nothing, so whatever the helper produces is not passed back through this method.
     */
    public void criarTitulos(Pedido vo, OpcoesFinanceiras opcoes) throws ExceptionGeracaoTitulos {
        AuxPedido aux = new AuxPedido();
        aux.criarTitulos(vo, opcoes);
    }

    /**
     * valorTotal is passed to the helper as given and is not checked here. The helper method
     * called is criaTitulos, not criarTitulos.
     */
    public List criarTitulos(FaturaTitulos vo, Double valorTotal, OpcoesFinanceiras opcoes) throws ExceptionGeracaoTitulos {
        AuxTitulosFatura aux = new AuxTitulosFatura();
        return aux.criaTitulos(vo, valorTotal, opcoes);
    }

    /**
     * This public signature takes the EmpresaContabilidade before the options, but the helper
     * expects the options second and the accounting settings last, so the order is swapped in the
     * call.
     */
    public void criarTitulos(NotaFiscalTerceiros vo, EmpresaContabilidade cont, OpcoesFinanceiras opcoes) throws ExceptionGeracaoTitulos {
        AuxNotaFiscalTerceiros aux = new AuxNotaFiscalTerceiros();
        aux.criarTitulos(vo, opcoes, cont);
    }

    /**
     * The list comes from the contract helper, using only the financial options.
     */
    public List criarTitulos(ContratoLocacao vo, OpcoesFinanceiras opcoes) throws ExceptionGeracaoTitulos {
        AuxContratoLocacao aux = new AuxContratoLocacao();
        return aux.criarTitulos(vo, opcoes);
    }

    /**
     * Passes the lease options as a third argument alongside the financial options.
     */
    public List criarTitulos(NotaContratoLocacao vo, OpcoesFinanceiras opcoes, OpcoesLocacao opcoesLocacao) throws ExceptionGeracaoTitulos {
        AuxNotaContratoLocacao aux = new AuxNotaContratoLocacao();
        return aux.criarTitulos(vo, opcoes, opcoesLocacao);
    }

    /**
     * The caller supplies dataVencimento; it is forwarded to the helper without any change.
     */
    public List criarTitulos(Rps vo, OpcoesFinanceiras opcoes, Date dataVencimento, OpcoesLocacao opcoesLocacao) throws ExceptionGeracaoTitulos {
        AuxRPS aux = new AuxRPS();
        return aux.criarTitulos(vo, opcoes, dataVencimento, opcoesLocacao);
    }

    /**
     * Returns nothing; both company settings objects are forwarded in the order they are received.
     */
    public void criarTitulos(NotaFiscalPropria vo, OpcoesFinanceiras opcoes, EmpresaFinanceiro empresaFinanceiro, EmpresaContabilidade empresaContabilidade) throws ExceptionGeracaoTitulos {
        AuxNotaFiscalPropria aux = new AuxNotaFiscalPropria();
        aux.criarTitulos(vo, opcoes, empresaFinanceiro, empresaContabilidade);
    }

    /**
     * Calls the same helper method as atualizaBCComissaoRepresentante, which has the same
     * parameters in the opposite order, so the two methods have the same effect.
     */
    public void atualizarRecalcComissaoTitulosNFBasePedido(NotaFiscalPropria vo, List titulos) throws ExceptionService {
        AuxNotaFiscalPropria aux = new AuxNotaFiscalPropria();
        aux.verificarSetarRepTitulos(vo, titulos);
    }

    /**
     * Unlike the NotaFiscalPropria overload, this one returns the list that the helper builds.
     */
    public List criarTitulos(Cte vo, OpcoesFinanceiras opcoes, EmpresaFinanceiro empresaFinanceiro, EmpresaContabilidade empresaContabilidade) throws ExceptionGeracaoTitulos {
        AuxCte aux = new AuxCte();
        return aux.criarTitulos(vo, opcoes, empresaFinanceiro, empresaContabilidade);
    }

    /**
     * Hands the existing Titulo t to the helper and returns the Titulo that the helper gives back.
     */
    public Titulo criarTitulos(AdiantamentoViagem vo, Titulo t, OpcoesFinanceiras opcoes, OpcoesGerenciais opcoesGerenciais) throws ExceptionGeracaoTitulos {
        AuxAdiantamentoViagem aux = new AuxAdiantamentoViagem();
        return aux.criarTitulos(vo, t, opcoes, opcoesGerenciais);
    }

    /**
     * The value overload differs only by the leading valorTotalFechamento, which the helper
     * receives first.
     */
    public Titulo criarTitulos(Double valorTotalFechamento, AdiantamentoViagem vo, Titulo t, OpcoesFinanceiras opcoes, OpcoesGerenciais opcoesGerenciais) throws ExceptionGeracaoTitulos {
        AuxAdiantamentoViagem aux = new AuxAdiantamentoViagem();
        return aux.criarTitulos(valorTotalFechamento, vo, t, opcoes, opcoesGerenciais);
    }

    /**
     * All dates, the value and the financial discount come from the caller. This overload declares
     * no checked exception.
     */
    public Titulo criarTitulos(DuplicataTransporte vo, Date dataEmissao, Date dataVencimento, Date dataCompetencia, OpcoesFinanceiras opcoesFinanceiras, Double valor, Double descFinancTitulo, EmpresaFinanceiro empresaFinanceiro) {
        AuxDuplicataTransporte aux = new AuxDuplicataTransporte();
        return aux.criarTitulos(vo, dataEmissao, dataVencimento, dataCompetencia, opcoesFinanceiras, valor, descFinancTitulo, empresaFinanceiro);
    }

    /**
     * Forwards the operation type, the billing run, the transport invoice and an existing title in
     * that order.
     */
    public List criarTitulos(TipoOperacaoGeracaoFaturamento ti, GeracaoFaturamento vo, FaturaCte f, Titulo t) throws ExceptionGeracaoTitulos {
        AuxGeracaoFaturamento aux = new AuxGeracaoFaturamento();
        return aux.criarTitulos(ti, vo, f, t);
    }

    /**
     * The two PlanoContaGerencial arguments are passed to the helper in the same order, increase
     * account first and discount account second.
     */
    public List criarTitulos(PedidoComercio vo, PlanoContaGerencial pcAcrescimo, PlanoContaGerencial pcDesconto, OpcoesFinanceiras op) throws ExceptionGeracaoTitulos {
        AuxPedidoComercio aux = new AuxPedidoComercio();
        return aux.criarTitulos(vo, pcAcrescimo, pcDesconto, op);
    }

    /**
     * The titles being renegotiated are passed in as a typed list; a raw List is returned.
     */
    public List criarTitulos(RenegociacaoTitulos vo, OpcoesFinanceiras opcoes, List<Titulo> titulos, EmpresaContabilidade empresaContabilidade) throws ExceptionGeracaoTitulos {
        AuxRenegociacaoTitulos aux = new AuxRenegociacaoTitulos();
        return aux.criarTitulos(vo, opcoes, titulos, empresaContabilidade);
    }

    /**
     * Uses the same arguments as the PedidoComercio criarTitulos overload, but calls the helper's
     * criarTitulosUnicaForma instead.
     */
    public List criarTitulosUnicaForma(PedidoComercio vo, PlanoContaGerencial pcAcrescimo, PlanoContaGerencial pcDesconto, OpcoesFinanceiras op) throws ExceptionGeracaoTitulos {
        AuxPedidoComercio aux = new AuxPedidoComercio();
        return aux.criarTitulosUnicaForma(vo, pcAcrescimo, pcDesconto, op);
    }

    /**
     * The total is computed entirely by AuxTitulos; this method adds no null or empty-list
     * handling of its own.
     */
    public Double getValorTotalTitulos(List<Titulo> titulos) {
        AuxTitulos aux = new AuxTitulos();        
        return aux.getValorTotalTitulos(titulos);
    }
    
    /**
     * parcelas is passed as a String to AuxTitulos, together with the payment condition.
     */
    public int calcularNrDiasMedios(CondicoesPagamento cond, String parcelas) {
        AuxTitulos aux = new AuxTitulos();        
        return aux.calcularNrDiasMedios(cond, parcelas);
    }
    
    /**
     * Uses the same inputs as calcularNrDiasMedios, but returns the helper's pass or fail result
     * instead of the day count.
     */
    public boolean validaNrDiasMedios(CondicoesPagamento cond, String parcelas) {
        AuxTitulos aux = new AuxTitulos();                
        return aux.validaNrDiasMedios(cond, parcelas);
    }

    /**
     * Passes the raw error message to AuxTitulos and returns the title number it extracts.
     */
    public String getNrTituloBaixadoFromBDError(String msg) {
        AuxTitulos aux = new AuxTitulos();
        return aux.getNrTituloBaixadoFromBDError(msg);
    }

    /**
     * Each validarValoresTitulo overload reports failure only by throwing ExceptionValidation; a
     * normal return means the helper accepted the values.
     */
    public void validarValoresTitulo(NotaFiscalPropria nf) throws ExceptionValidation {
        AuxNotaFiscalPropria aux = new AuxNotaFiscalPropria();
        aux.validarValoresTitulos(nf);
    }

    /**
     * Performs the CTe check through AuxCte.
     */
    public void validarValoresTitulo(Cte ct) throws ExceptionValidation {
        AuxCte aux = new AuxCte();
        aux.validarValoresTitulos(ct);
    }

    /**
     * Has the same effect as validarValoresTitulos(NotaFiscalTerceiros) further down, since both
     * call the same helper method.
     */
    public void validarValoresTitulo(NotaFiscalTerceiros nf) throws ExceptionValidation {
        AuxNotaFiscalTerceiros aux = new AuxNotaFiscalTerceiros();
        aux.validarValoresTitulos(nf);
    }

    /**
     * Validates the values of the Pedido through AuxPedido.
     */
    public void validarValoresTitulo(Pedido ped) throws ExceptionValidation {
        AuxPedido aux = new AuxPedido();
        aux.validarValoresTitulos(ped);
    }

    /**
     * Validates the values of the purchase order through the same helper type that builds its
     * titles.
     */
    public void validarValoresTitulo(OrdemCompra oc) throws ExceptionValidation {
        AuxTitulosOrdemCompra aux = new AuxTitulosOrdemCompra();
        aux.validarValoresTitulos(oc);
    }

    /**
     * The title list comes first here and the note first in the helper call. The body matches
     * atualizarRecalcComissaoTitulosNFBasePedido.
     */
    public void atualizaBCComissaoRepresentante(List titulos, NotaFiscalPropria vo) throws ExceptionService {
        AuxNotaFiscalPropria aux = new AuxNotaFiscalPropria();
        aux.verificarSetarRepTitulos(vo, titulos);
    }

    /**
     * Duplicates validarValoresTitulo(NotaFiscalTerceiros) under a plural name.
     */
    public void validarValoresTitulos(NotaFiscalTerceiros vo) throws ExceptionValidation {
        AuxNotaFiscalTerceiros aux = new AuxNotaFiscalTerceiros();
        aux.validarValoresTitulos(vo);
    }

    /**
     * Returns the raw HashMap computed by the purchase-order helper from the item list.
     */
    public HashMap getValorFinanceiroOC(List<ItemOrdemCompra> itens) {
        AuxTitulosOrdemCompra aux = new AuxTitulosOrdemCompra();
        return aux.getValorFinanceiroOC(itens);
    }

    /**
     * Produces the list of titles for an inspection service order.
     */
    public List criarTitulos(OrdemServicoInspecao vo, OpcoesFinanceiras opcoes) throws ExceptionGeracaoTitulos {
        AuxOrdemServicoInspecao aux = new AuxOrdemServicoInspecao();
        return aux.criarTitulos(vo, opcoes);
    }

    /**
     * Produces the list of titles for a SegundaViaDocumento.
     */
    public List criarTitulos(SegundaViaDocumento vo, OpcoesFinanceiras opcoes) throws ExceptionGeracaoTitulos {
        AuxTitulosSegundaViaDocumento aux = new AuxTitulosSegundaViaDocumento();
        return aux.criarTitulos(vo, opcoes);
    }

    /**
     * Produces the list of titles for a PreFaturamentoPed.
     */
    public List criarTitulos(PreFaturamentoPed vo, OpcoesFinanceiras opcoes) throws ExceptionGeracaoTitulos {
        AuxTitulosPreFaturamentoPed aux = new AuxTitulosPreFaturamentoPed();
        return aux.criarTitulos(vo, opcoes);
    }

    /**
     * Copies the title's dates onto its LancamentoCtbGerencial entries: competence date into
     * dataCadastro and due date into dataPrevista. A null title or a null entry list is a no-op.
     * The values are copied at call time, so later date changes on the title do not reach its
     * entries until this method runs again.
     */
    public void updateLancGerencial(Titulo vo) {
        if ((vo != null) && (vo.getLancCtbGerencial() != null)) {
            for (LancamentoCtbGerencial lanc : vo.getLancCtbGerencial()) {
                lanc.setDataCadastro(vo.getDataCompetencia());
                lanc.setDataPrevista(vo.getDataVencimento());
            }
        }
    }

    /**
     * Forwards the apuração record together with both sets of options.
     */
    public List criarTitulos(ApuracaoLocacaoContrato vo, OpcoesFinanceiras opcoes, OpcoesLocacao opcoesLocacao) throws ExceptionGeracaoTitulos {
        AuxApuracaoLocacaoContrato aux = new AuxApuracaoLocacaoContrato();
        return aux.criarTitulos(vo, opcoes, opcoesLocacao);
    }

    /**
     * Unlike most builders here, this one declares ExceptionService and returns the single Titulo
     * produced from the CNAB return record.
     */
    public Titulo criarTitulos(RetornoRecebimentoCnab retornoRecebimentoCnab, EmpresaFinanceiro empresaFinanceiro, Titulo titulo, EmpresaContabilidade empresaContabilidade) throws ExceptionService {
        AuxRetornoCnabTituloAntecipado aux = new AuxRetornoCnabTituloAntecipado();
        return aux.criarTitulos(retornoRecebimentoCnab, empresaFinanceiro, titulo, empresaContabilidade);
    }

    /**
     * Removes, in place, every title whose value is zero or negative, keeping the order of the
     * rest. The list must support remove(int). Example: values [10, 0, -5, 7] become [10, 7].
     * Index 1 is removed, the step back makes the loop re-check index 1 (now -5), which is also
     * removed, and then 7 is kept.
     */
    public void removerTitulosValor0(List<Titulo> titulos) {
        for (int i = 0; i < titulos.size(); i++) {
            Titulo titulo = titulos.get(i);
            // Uses less-than-or-equal, so exactly 0.0 is removed along with negative values.
            if (titulo.getValor() <= 0.0) {
                titulos.remove(i);
                // the next element moved into position i
                i--;
            }
        }
    }

    /**
     * Creates the return title for one third-party cheque compensation; nothing is returned to the
     * caller.
     */
    public void criarTituloDevolucaoCheque(CompensacaoChequeTerceiros vo, PlanoContaGerencial pcGer, Empresa emp, OpcoesFinanceiras op) {
        AuxGeraTituloChequeTerceiros aux = new AuxGeraTituloChequeTerceiros();
        aux.criarTituloDevolucaoCheque(vo, pcGer, emp, op);
    }

    /**
     * Calls the single-cheque overload once for each compensation in the group, with the same
     * account, company and options each time. An empty group creates nothing.
     */
    public void criarTituloDevolucaoCheque(GrupoCompensacaoTerceiros vo, PlanoContaGerencial pcGer, Empresa emp, OpcoesFinanceiras op) {
        for (CompensacaoChequeTerceiros c : vo.getCompensacaoChequesTerceiros()) {
            criarTituloDevolucaoCheque(c, pcGer, emp, op);
        }
    }

    /**
     * Passes the payment condition, the options and the titles to AuxValidarTitulos, which signals
     * failure by throwing ExceptionService.
     */
    public void validarTitulos(CondicoesPagamento p, OpcoesFinanceiras opcaoFinanceira, List<Titulo> titulos) throws ExceptionService {
        AuxValidarTitulos v = new AuxValidarTitulos();
        v.validarTitulos(p, opcaoFinanceira, titulos);
    }

    /**
     * The helper expects dataVencimento before empresaContabilidade, the reverse of this
     * signature, so the call reorders them. pagRec is forwarded unchanged.
     */
    public Titulo criarTituloDevolucaoVendas(DevolucaoVendas vo, OpcoesFinanceiras opcaoFinanceira, EmpresaContabilidade empresaContabilidade, Date dataVencimento, Short pagRec) throws ExceptionGeracaoTitulos {
        AuxTitulosDevolucaoVendas aux = new AuxTitulosDevolucaoVendas();
        return aux.criarTituloDevolvido(vo, opcaoFinanceira, dataVencimento, empresaContabilidade, pagRec);
    }

    /**
     * Forwards the person and both chart-of-accounts entries, the regular account and the advance
     * account, in the order received.
     */
    public Titulo criarTituloCreditoAntecipadoDevolucaoVendas(DevolucaoVendas vo, OpcoesFinanceiras opcaoFinanceira, EmpresaContabilidade empresaContabilidade, Short pagRec, Pessoa pessoa, PlanoConta planoConta, PlanoConta planoContaAntecipacao) throws ExceptionGeracaoTitulos {
        AuxTitulosDevolucaoVendas aux = new AuxTitulosDevolucaoVendas();
        return aux.criarTituloCreditoAntecipadoDevolucaoVendas(vo, opcaoFinanceira, empresaContabilidade, pagRec, pessoa, planoConta, planoContaAntecipacao);
    }

    /**
     * Builds the advance-credit title for a DevolucaoPedComercio, with the same pagRec forwarding
     * as the sales-return variant.
     */
    public Titulo criarTituloCreditoAntecipadoDevolucaoPedComercio(DevolucaoPedComercio vo, OpcoesFinanceiras opcaoFinanceira, EmpresaContabilidade empresaContabilidade, Short pagRec) throws ExceptionGeracaoTitulos {
        AuxTitulosDevolucaoPedComercio aux = new AuxTitulosDevolucaoPedComercio();
        return aux.criarTituloCreditoAntecipadoDevolucaoPedComercio(vo, opcaoFinanceira, empresaContabilidade, pagRec);
    }

    /**
     * Returns nothing; the helper receives the distribution and the options.
     */
    public void criarTitulos(DistribuicaoSobraCooperado vo, OpcoesFinanceiras opcaoFinanceira) throws ExceptionGeracaoTitulos {
        AuxTitulosDistribuicaoSobraCooperado aux = new AuxTitulosDistribuicaoSobraCooperado();
        aux.criarTitulos(vo, opcaoFinanceira);
    }

    // Column value describing the document the title originated from
    public Object origemDocumentoTitulo(Titulo vo, int ColumnIndex) {

        // Tests the title's source links in a fixed order and answers from the first one that is
        // non-null, so a title linked to more than one source reports only the earliest in this
        // order. vo must not be null. Column 0 is an identifier, 1 a date, 2 a number (Integer 0
        // where there is none), 3 a series ("" where there is none), 4 a second date (null where
        // there is none) and 5 a label. Any other index returns the title's observacao.
        if (vo.getInfPagamentoNfTerceiros() != null) {
            switch (ColumnIndex) {
                case 0:
                    return vo.getInfPagamentoNfTerceiros().getNotaFiscalTerceiros().getIdentificador();
                case 1:
                    return vo.getInfPagamentoNfTerceiros().getNotaFiscalTerceiros().getDataEmissao();
                case 2:
                    return vo.getInfPagamentoNfTerceiros().getNotaFiscalTerceiros().getNumeroNota();
                case 3:
                    return vo.getInfPagamentoNfTerceiros().getNotaFiscalTerceiros().getSerie();
                case 4:
                    return vo.getInfPagamentoNfTerceiros().getNotaFiscalTerceiros().getDataEntrada();
                case 5:
                    return "Nota Fiscal de Terceiros";
                default:
                    return vo.getObservacao();
            }
        }

        // Column 1 here is the invoice's due date, not an issue date. Columns 2 to 4 are fixed
        // placeholders.
        if (vo.getFaturaCte() != null) {
            switch (ColumnIndex) {
                case 0:
                    return vo.getFaturaCte().getIdentificador();
                case 1:
                    return vo.getFaturaCte().getDataVencimento();
                case 2:
                    return 0;
                case 3:
                    return "";
                case 4:
                    return null;
                case 5:
                    return "Fatura Transporte";
                default:
                    return vo.getObservacao();
            }
        }

        // Column 4 holds the expected arrival date of the purchase order.
        if (vo.getOrdemCompra() != null) {
            switch (ColumnIndex) {
                case 0:
                    return vo.getOrdemCompra().getIdentificador();
                case 1:
                    return vo.getOrdemCompra().getDataEmissao();
                case 2:
                    return 0;
                case 3:
                    return "";
                case 4:
                    return vo.getOrdemCompra().getDataPrevChegada();
                case 5:
                    return "Ordem de Compra";
                default:
                    return vo.getObservacao();
            }
        }

        // Column 0 is the payment-info record's own identifier, while the dates come from the
        // linked Pedido.
        if (vo.getInfPagamentoPedido() != null) {
            switch (ColumnIndex) {
                case 0:
                    return vo.getInfPagamentoPedido().getIdentificador();
                case 1:
                    return vo.getInfPagamentoPedido().getPedido().getDataEmissao();
                case 2:
                    return 0;
                case 3:
                    return "";
                case 4:
                    return vo.getInfPagamentoPedido().getPedido().getDataPrevisaoFat();
                case 5:
                    return "Pedido";
                default:
                    return vo.getObservacao();
            }
        }

        // Column 4 is the advance's closing date, which may differ from the issue date in column
        // 1.
        if (vo.getAdiantamentoViagem() != null) {
            switch (ColumnIndex) {
                case 0:
                    return vo.getAdiantamentoViagem().getIdentificador();
                case 1:
                    return vo.getAdiantamentoViagem().getDataEmissao();
                case 2:
                    return 0;
                case 3:
                    return "";
                case 4:
                    return vo.getAdiantamentoViagem().getDataFechamento();
                case 5:
                    return "Adiantamento Viagem";
                default:
                    return vo.getObservacao();
            }
        }
        // Columns 2 to 4 hold the note's real number, series and entry or exit date.
        if (vo.getInfPagamentoNfPropria() != null) {
            switch (ColumnIndex) {
                case 0:
                    return vo.getInfPagamentoNfPropria().getNotaFiscalPropria().getIdentificador();
                case 1:
                    return vo.getInfPagamentoNfPropria().getNotaFiscalPropria().getDataEmissaoNota();
                case 2:
                    return vo.getInfPagamentoNfPropria().getNotaFiscalPropria().getNumeroNota();
                case 3:
                    return vo.getInfPagamentoNfPropria().getNotaFiscalPropria().getSerie();
                case 4:
                    return vo.getInfPagamentoNfPropria().getNotaFiscalPropria().getDataEntradaSaida();
                case 5:
                    return "Nota Fiscal Própria";
                default:
                    return vo.getObservacao();
            }
        }

        // Column 2 reuses the identifier as the number through intValue(), and columns 1 and 4
        // both show dataCadastro.
        if (vo.getFechamentoFolha() != null) {
            switch (ColumnIndex) {
                case 0:
                    return vo.getFechamentoFolha().getIdentificador();
                case 1:
                    return vo.getFechamentoFolha().getDataCadastro();
                case 2:
                    return vo.getFechamentoFolha().getIdentificador().intValue();
                case 3:
                    return "";
                case 4:
                    return vo.getFechamentoFolha().getDataCadastro();
                case 5:
                    return "Fechamento Periodo Folha";
                default:
                    return vo.getObservacao();
            }
        }

        // Columns 1 and 4 both show the emission date; column 2 is the note number narrowed with
        // intValue().
        if (vo.getNotaContratoLocacao() != null) {
            switch (ColumnIndex) {
                case 0:
                    return vo.getNotaContratoLocacao().getIdentificador();
                case 1:
                    return vo.getNotaContratoLocacao().getDataEmissao();
                case 2:
                    return vo.getNotaContratoLocacao().getNumero().intValue();
                case 3:
                    return "";
                case 4:
                    return vo.getNotaContratoLocacao().getDataEmissao();
                case 5:
                    return "Nota Contrato Locação";
                default:
                    return vo.getObservacao();
            }
        }

        // Every value except the identifier is read from the nested cupom. Column 2 is its nrCOO
        // as an int.
        if (vo.getCupomFiscal() != null) {
            switch (ColumnIndex) {
                case 0:
                    return vo.getCupomFiscal().getIdentificador();
                case 1:
                    return vo.getCupomFiscal().getCupom().getDataEmissao();
                case 2:
                    return vo.getCupomFiscal().getCupom().getNrCOO().intValue();
                case 3:
                    return "";
                case 4:
                    return vo.getCupomFiscal().getCupom().getDataEmissao();
                case 5:
                    return "Cupom fiscal";
                default:
                    return vo.getObservacao();
            }
        }

        // Column 2 repeats the identifier as an int, because no separate number is read for this
        // source.
        if (vo.getPedidoComercio() != null) {
            switch (ColumnIndex) {
                case 0:
                    return vo.getPedidoComercio().getIdentificador();
                case 1:
                    return vo.getPedidoComercio().getDataEmissao();
                case 2:
                    return vo.getPedidoComercio().getIdentificador().intValue();
                case 3:
                    return "";
                case 4:
                    return vo.getPedidoComercio().getDataEmissao();
                case 5:
                    return "Pedido comercio";
                default:
                    return vo.getObservacao();
            }
        }

        // Column 2 is the service order number narrowed to an int.
        if (vo.getOrdemServicoInspecao() != null) {
            switch (ColumnIndex) {
                case 0:
                    return vo.getOrdemServicoInspecao().getIdentificador();
                case 1:
                    return vo.getOrdemServicoInspecao().getDataEmissao();
                case 2:
                    return vo.getOrdemServicoInspecao().getNumeroOS().intValue();
                case 3:
                    return "";
                case 4:
                    return vo.getOrdemServicoInspecao().getDataEmissao();
                case 5:
                    return "Ordem Serviço Inspeção";
                default:
                    return vo.getObservacao();
            }
        }

        // Uses the same identifier-as-number and repeated-date pattern as the folha sources.
        if (vo.getSegundaViaDocumento() != null) {
            switch (ColumnIndex) {
                case 0:
                    return vo.getSegundaViaDocumento().getIdentificador();
                case 1:
                    return vo.getSegundaViaDocumento().getDataCadastro();
                case 2:
                    return vo.getSegundaViaDocumento().getIdentificador().intValue();
                case 3:
                    return "";
                case 4:
                    return vo.getSegundaViaDocumento().getDataCadastro();
                case 5:
                    return "Segunda Via Documento Inspeção";
                default:
                    return vo.getObservacao();
            }
        }

        // Follows the same layout as FechamentoFolha: identifier, then dataCadastro twice.
        if (vo.getTitulosFolha() != null) {
            switch (ColumnIndex) {
                case 0:
                    return vo.getTitulosFolha().getIdentificador();
                case 1:
                    return vo.getTitulosFolha().getDataCadastro();
                case 2:
                    return vo.getTitulosFolha().getIdentificador().intValue();
                case 3:
                    return "";
                case 4:
                    return vo.getTitulosFolha().getDataCadastro();
                case 5:
                    return "Geração de Titulos por Folha de Pagamento";
                default:
                    return vo.getObservacao();
            }
        }

        // Both the identifier and the dates come from the parent ApuracaoLocacao, not from the
        // contract-level record.
        if (vo.getApuracaoLocacaoContrato() != null) {
            switch (ColumnIndex) {
                case 0:
                    return vo.getApuracaoLocacaoContrato().getApuracaoLocacao().getIdentificador();
                case 1:
                    return vo.getApuracaoLocacaoContrato().getApuracaoLocacao().getDataApuracao();
                case 2:
                    return 0;
                case 3:
                    return "";
                case 4:
                    return vo.getApuracaoLocacaoContrato().getApuracaoLocacao().getDataApuracao();
                case 5:
                    return "Apuracao Locacao";
                default:
                    return vo.getObservacao();
            }
        }

        // Fills every column with real data, including series and the service execution date.
        if (vo.getRps() != null) {
            switch (ColumnIndex) {
                case 0:
                    return vo.getRps().getIdentificador();
                case 1:
                    return vo.getRps().getDataEmissao();
                case 2:
                    return vo.getRps().getNumero().intValue();
                case 3:
                    return vo.getRps().getSerie();
                case 4:
                    return vo.getRps().getDataExecucaoServico();
                case 5:
                    return "RPS";
                default:
                    return vo.getObservacao();
            }
        }

        // Column 2 repeats the identifier as an int; both date columns show the emission date.
        if (vo.getRenegociacaoTitulos() != null) {
            switch (ColumnIndex) {
                case 0:
                    return vo.getRenegociacaoTitulos().getIdentificador();
                case 1:
                    return vo.getRenegociacaoTitulos().getDataEmissao();
                case 2:
                    return vo.getRenegociacaoTitulos().getIdentificador().intValue();
                case 3:
                    return "";
                case 4:
                    return vo.getRenegociacaoTitulos().getDataEmissao();
                case 5:
                    return "Renegociação de Titulos";
                default:
                    return vo.getObservacao();
            }
        }

        // Column 0 is the identifier of the compensation group, so titles from cheques in the same
        // group share it.
        if (vo.getCompensacaoChequeTerceiros() != null) {
            switch (ColumnIndex) {
                case 0:
                    return vo.getCompensacaoChequeTerceiros().getGrupoCompensacao().getIdentificador();
                case 1:
                    return vo.getCompensacaoChequeTerceiros().getDataCompensacao();
                case 2:
                    return 0;
                case 3:
                    return "";
                case 4:
                    return vo.getCompensacaoChequeTerceiros().getDataCompensacao();
                case 5:
                    return "Compensacao cheque terceiros - Devolucao";
                default:
                    return vo.getObservacao();
            }
        }

        // Column 4 repeats the emission date; columns 2 and 3 show the CTe number and series.
        if (vo.getCte() != null) {
            switch (ColumnIndex) {
                case 0:
                    return vo.getCte().getIdentificador();
                case 1:
                    return vo.getCte().getDataEmissao();
                case 2:
                    return vo.getCte().getNumero().intValue();
                case 3:
                    return vo.getCte().getSerie();
                case 4:
                    return vo.getCte().getDataEmissao();
                case 5:
                    return "CTe";
                default:
                    return vo.getObservacao();
            }
        }

        // Only the identifier and dataCadastro are real values; column 4 is null.
        if (vo.getDevolucaoVendas() != null) {
            switch (ColumnIndex) {
                case 0:
                    return vo.getDevolucaoVendas().getIdentificador();
                case 1:
                    return vo.getDevolucaoVendas().getDataCadastro();
                case 2:
                    return 0;
                case 3:
                    return "";
                case 4:
                    return null;
                case 5:
                    return "Devolucao Vendas/Compras";
                default:
                    return vo.getObservacao();
            }
        }

        // Uses the same placeholder layout as the return sources, with dataCadastro of the CNAB
        // return.
        if (vo.getRetornoCnabCobranca() != null) {
            switch (ColumnIndex) {
                case 0:
                    return vo.getRetornoCnabCobranca().getIdentificador();
                case 1:
                    return vo.getRetornoCnabCobranca().getDataCadastro();
                case 2:
                    return 0;
                case 3:
                    return "";
                case 4:
                    return null;
                case 5:
                    return "Retorno CNAB";
                default:
                    return vo.getObservacao();
            }
        }

        // Takes its values from the DevolucaoPedComercio, with the same placeholders.
        if (vo.getDevolucaoPedComercio() != null) {
            switch (ColumnIndex) {
                case 0:
                    return vo.getDevolucaoPedComercio().getIdentificador();
                case 1:
                    return vo.getDevolucaoPedComercio().getDataCadastro();
                case 2:
                    return 0;
                case 3:
                    return "";
                case 4:
                    return null;
                case 5:
                    return "Devolucao Pedido Comercio";
                default:
                    return vo.getObservacao();
            }
        }

        // Identifier and dataFinal are read from the parent distribution of the linked item.
        if (vo.getItemDistribuicaoSobraCooperado() != null) {
            switch (ColumnIndex) {
                case 0:
                    return vo.getItemDistribuicaoSobraCooperado().getDistribuicaoSobraCooperado().getIdentificador();
                case 1:
                    return vo.getItemDistribuicaoSobraCooperado().getDistribuicaoSobraCooperado().getDataFinal();
                case 2:
                    return 0;
                case 3:
                    return "";
                case 4:
                    return null;
                case 5:
                    return "Distribuicao Sobra Cooperado";
                default:
                    return vo.getObservacao();
            }
        }

        // This is the last source checked, so it is used only when every earlier link is null.
        if (vo.getGeracaoTitulos() != null) {
            switch (ColumnIndex) {
                case 0:
                    return vo.getGeracaoTitulos().getIdentificador();
                case 1:
                    return vo.getGeracaoTitulos().getDataCadastro();
                case 2:
                    return 0;
                case 3:
                    return "";
                case 4:
                    return null;
                case 5:
                    return "Geração de Títulos";
                default:
                    return vo.getObservacao();
            }
        }

        // Reached only when no source link is set, and this return happens whatever ColumnIndex is
        // passed.
        return null;
    }
}
