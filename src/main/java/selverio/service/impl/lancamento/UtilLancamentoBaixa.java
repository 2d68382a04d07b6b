/*
 * Builds the accounting batch (LoteContabil) of journal entries (Lancamento) for one
 * payment-method group of a settlement. getLancamentosBaixa makes a fresh batch dated with the
 * settlement's liquidation date, then dispatches on the group's payment-method code to a
 * per-method builder. Each builder walks the group's BaixaTitulo rows and appends to one shared
 * list: a title entry per row, one entry per nonzero extra amount via getOutrosLancamentos, and
 * usually a totalizer on the payment account, per group or per row. pagRec 0 (paying) or 1
 * (receiving) picks debit or credit; accounts fall back from the row's ContasBaixa to
 * EmpresaFinanceiro defaults.
 */
package selverio.service.impl.lancamento;

import com.touchcomp.basementor.model.vo.BaixaTitulo;
import com.touchcomp.basementor.model.vo.Cheque;
import com.touchcomp.basementor.model.vo.ChequeTerceiros;
import com.touchcomp.basementor.model.vo.ContasBaixa;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;
import com.touchcomp.basementor.model.vo.FormasPagCupomFiscal;
import com.touchcomp.basementor.model.vo.GrupoDeBaixaFormas;
import com.touchcomp.basementor.model.vo.HistoricoPadrao;
import com.touchcomp.basementor.model.vo.Lancamento;
import com.touchcomp.basementor.model.vo.LoteContabil;
import com.touchcomp.basementor.model.vo.OpcoesContabeisBaixaTitulos;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.TipoDoc;
import com.touchcomp.basementor.model.vo.Titulo;

import contatocore.util.ContatoFormatUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.utilities.impl.baixatitulo.UtilityBaixaTitulo;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;

/**
 * Holds no mutable state apart from the logger; the other fields are fixed history codes, so one
 * instance can build batches for many groups in turn. getLancamentosBaixa is the only non-private
 * method and every other method is reached from it, passing the batch, the entry list and the
 * direction flag down explicitly instead of keeping them in fields.
 */
class UtilLancamentoBaixa {

    private Logger logger = Logger.getLogger(this.getClass());
    /**
     * History codes handed to criarHistorico to pick the built-in fallback text when no configured
     * template exists. They are compile-time constants, which is what lets them serve as case
     * labels in getHistoricoPagamento and getHistoricoRecebimento. Code 14 has a case only in the
     * payable table and code 16 only in the receivable table, so asking the other table for either
     * one yields an empty string.
     */
    private final int HIST_NORMAL = 0;
    private final int HIST_MULTA = 1;
    private final int HIST_MULTA_EMB = 2;
    private final int HIST_JUROS = 3;
    private final int HIST_JUROS_EMB = 4;
    private final int HIST_DESCONTO = 5;
    private final int HIST_CONTR_SOCIAL = 6;
    private final int HIST_DESP_BANC = 7;
    private final int HIST_AT_MONET = 8;
    private final int HIST_PIS = 9;
    private final int HIST_COFINS = 10;
    private final int HIST_DESC_EMB = 11;
    private final int HIST_IOF = 12;
    private final int HIST_ABATIMENTO = 13;
    private final int HIST_DESPESA_CARTORIO_PAGA = 14;
    private final int HIST_IR = 15;
    private final int HIST_DESPESA_CARTORIO_RECEBIDA = 16;
    private final int HIST_VALOR_ADICIONAL = 17;

    /**
     * Returns a new batch holding every entry generated for the group, or null when nothing was
     * generated, for example for a payment-method code with no branch below such as 2 or 8, or
     * when every amount is zero. empresaContabil is read only by the missing-payment path;
     * empFinanceiro supplies default plan accounts whenever a row's ContasBaixa lacks one.
     */
    public LoteContabil getLancamentosBaixa(GrupoDeBaixaFormas vo, EmpresaContabilidade empresaContabil, EmpresaFinanceiro empFinanceiro) throws ExceptionService {
        // Builders append into this local list rather than into the batch; it is copied into the
        // batch once dispatch is done, so the batch receives entries in the exact order they were
        // built.
        List lancamentos = new ArrayList();

        // The batch already linked to the group, if any, is only consulted to empty its entry
        // list; it is never returned.
        LoteContabil lote = vo.getLoteContabil();

        // Both branches end with a brand new batch with an empty list, so entries from an earlier
        // run cannot reach the result. In the else branch the old batch's list is cleared first.
        // The new batch is not assigned back to vo here; the caller receives it only through the
        // return value.
        if (lote == null) {
            lote = new LoteContabil();
            lote.setLancamentos(new ArrayList());
        } else {
            lote.getLancamentos().clear();
            lote = new LoteContabil();
            lote.setLancamentos(new ArrayList());
        }
        /*
         * Seta atributos do lote contabil.
         */
        lote.setDataCadastro(new Date());
        // Company and batch date come from the settlement header. Every entry later copies
        // getDataLote as its own posting date, so these must be set before any builder runs.
        lote.setEmpresa(vo.getGrupoDeBaixa().getEmpresa());
        lote.setIndicador(0);
        lote.setDataLote(vo.getGrupoDeBaixa().getDataLiquidacao());

        /* Cheques */
        if (vo.getFormaPagamento() == 0) {
            // Dispatch on the payment-method code: 0 cheque, 1 value account, 3 missing payment, 4
            // third-party cheques, 5 bordero, 6 or 7 advance, 9 or 10 card. The first five compare
            // the unboxed short with ==, the card branch uses Short.equals against boxed literals;
            // for these small values both give the same answer.
            getLancamentosPorCheque(vo, empFinanceiro, lote, lancamentos);
        } /* Conta Valor */ else if (vo.getFormaPagamento() == 1) {
            getLancamentosPorContaValor(vo, empFinanceiro, lote, lancamentos);
        } /* Falta de Pagamento */ else if (vo.getFormaPagamento() == 3) {
            getLancamentosPorFaltaPagamento(vo, empFinanceiro, lote, lancamentos, empresaContabil);
        } /* Cheque Terceiros */ else if (vo.getFormaPagamento() == 4) {
            getLancamentosPorChequeTerceiros(vo, empFinanceiro, lote, lancamentos);
        } /* Borderô de Títulos */ else if (vo.getFormaPagamento() == 5) {
            getLancamentosPorBorderoTitulos(vo, empFinanceiro, lote, lancamentos);
        } /* Antecipação */ else if (vo.getFormaPagamento() == 7 || vo.getFormaPagamento() == 6) {
            getLancamentosPorAntecipacao(vo, empFinanceiro, lote, lancamentos);
        } else if (vo.getFormaPagamento().equals((short) 10) || vo.getFormaPagamento().equals((short) 9)) {
            getLancamentoPorCartao(vo, empFinanceiro, lote, lancamentos);
        }
        // Only the entries added by the single builder chosen above end up in the batch.
        lote.getLancamentos().addAll(lancamentos);

        // The list was created earlier in this method, so only the empty test decides; an empty
        // result returns null and the caller must treat that as no batch to save.
        if (lote.getLancamentos() != null && !lote.getLancamentos().isEmpty()) {
            return lote;
        } else {
            return null;
        }
    }

    /**
     * Card payments split on the grouping flag: value 1 builds one card totalizer for the whole
     * group, any other value builds one totalizer per row.
     */
    private void getLancamentoPorCartao(GrupoDeBaixaFormas vo, EmpresaFinanceiro empFinanceiro, LoteContabil lote, List lancamentos) throws ExceptionService {
        if (vo.getAgrupamento().equals((short) 1)) {
            getLancamentosPorCartaoAgrupados(vo, empFinanceiro, lote, lancamentos);
        } else {
            getLancamentosPorCartaoNaoAgrupados(vo, empFinanceiro, lote, lancamentos);
        }
    }

    /**
     * Same split as the card branch; the cheque flavours differ only in taking the account from
     * the group's value account, preferring its cheque-in-transit account.
     */
    private void getLancamentosPorCheque(GrupoDeBaixaFormas vo, EmpresaFinanceiro empFinanceiro, LoteContabil lote, List lancamentos) throws ExceptionService {
        /*
         * agrupamento == 1 -> Agrupados, demais valores -> Não Agrupados
         */

        if (vo.getAgrupamento() == 1) {
            getLancamentosPorChequeAgrupados(vo, empFinanceiro, lote, lancamentos);
        } else {
            getLancamentosPorChequeNaoAgrupados(vo, empFinanceiro, lote, lancamentos);
        }
    }

    /**
     * Grouped card settlement. Each row gets its title entry and extras, and its operation value
     * from getValorOperacao is summed; after the loop one totalizer posts the sum on the card's
     * plan account. Example: rows with operation values 120.00 and 80.00 give a single totalizer
     * of 200.00. The payable and receivable loops are identical except for the direction flag
     * passed on.
     */
    private void getLancamentosPorCartaoAgrupados(GrupoDeBaixaFormas vo, EmpresaFinanceiro empFinanceiro, LoteContabil lote, List lancamentos) throws ExceptionService {
        Double valorTotal = 0.0;

        /* Baixa a Pagar */
        if (vo.getGrupoDeBaixa().getPagRec().equals((short) 0)) {
            for (BaixaTitulo baixa : vo.getBaixaTitulo()) {
                /* Calcular o valor total Operação da Baixa */

                valorTotal = valorTotal + getValorOperacao(baixa);
                ContasBaixa contasBaixa = baixa.getContasBaixa();
                // getOpcoesContabeis runs a database query for each row whose title has a document
                // type, so large groups issue one lookup per row.
                OpcoesContabeisBaixaTitulos op = getOpcoesContabeis(baixa);
                getLancamentoTitulo(baixa, lote, (short) 0, op, lancamentos);
                // Passing the card account as planoConta makes getOutrosLancamentos post paid or
                // received bank-fee and IOF entries for the row; those are skipped whenever
                // planoConta is null.
                PlanoConta planoConta = vo.getFormaPagamentoCartao().getPlanoConta();

                getOutrosLancamentos(baixa, lote, contasBaixa, op, empFinanceiro, (short) 0, lancamentos, planoConta);
            }
            // Called once after the loop so the totalizer follows all row entries in the list and
            // covers the value of every row.
            getLancamentoTotalizadorCartaoAgrupado(lote, vo, (short) 0, valorTotal, lancamentos);
        } else { /* Baixa a Receber */

            for (BaixaTitulo baixa : vo.getBaixaTitulo()) {

                /* Calcular o valor total Operação da Baixa */
                valorTotal = valorTotal + getValorOperacao(baixa);

                ContasBaixa contasBaixa = baixa.getContasBaixa();
                OpcoesContabeisBaixaTitulos op = getOpcoesContabeis(baixa);

                getLancamentoTitulo(baixa, lote, (short) 1, op, lancamentos);
                PlanoConta planoConta = vo.getFormaPagamentoCartao().getPlanoConta();

                getOutrosLancamentos(baixa, lote, contasBaixa, op, empFinanceiro, (short) 1, lancamentos, planoConta);
            }
            getLancamentoTotalizadorCartaoAgrupado(lote, vo, (short) 1, valorTotal, lancamentos);
        }
    }

    /**
     * Grouped cheque settlement. The loop and totalizer run only when pagRec is 0; for a
     * receivable cheque group with grouping 1 this method adds nothing, and getLancamentosBaixa
     * then returns null.
     */
    private void getLancamentosPorChequeAgrupados(GrupoDeBaixaFormas vo, EmpresaFinanceiro empFinanceiro, LoteContabil lote, List lancamentos) throws ExceptionService {
        Double valorTotal = 0.0;

        /* Baixa a Pagar */
        if (vo.getGrupoDeBaixa().getPagRec() == 0) {

            for (Object o : vo.getBaixaTitulo()) {
                BaixaTitulo b = (BaixaTitulo) o;

                /* Calcular o valor total Operação da Baixa */
                valorTotal = valorTotal + getValorOperacao(b);


                ContasBaixa contasBaixa = b.getContasBaixa();
                OpcoesContabeisBaixaTitulos op = getOpcoesContabeis(b);

                getLancamentoTitulo(b, lote, (short) 0, op, lancamentos);
                PlanoConta planoConta;

                // The cheque-in-transit account takes precedence and the value account's own plan
                // account is used only when no in-transit account is configured. The cheque
                // totalizers repeat this exact choice, so the extras and the totalizer point at
                // the same account.
                if (vo.getContaValor().getPcChequeTransito() == null) {
                    planoConta = vo.getContaValor().getPlanoConta();
                } else {
                    planoConta = vo.getContaValor().getPcChequeTransito();
                }

                getOutrosLancamentos(b, lote, contasBaixa, op, empFinanceiro, (short) 0, lancamentos, planoConta);
            }

            // One totalizer for the summed operation values of all rows, placed after every row's
            // entries.
            getLancamentoTotalizadorChequeAgrupado(lote, vo, (short) 0, valorTotal, lancamentos);
        }

    }

    /**
     * Ungrouped card settlement. For each row the row's own card totalizer is added first, then
     * its title entry, then its extras, so each row's entries sit together in the list rather than
     * sharing a group total.
     */
    private void getLancamentosPorCartaoNaoAgrupados(GrupoDeBaixaFormas vo, EmpresaFinanceiro empFinanceiro, LoteContabil lote, List lancamentos) throws ExceptionService {

        /* Baixa a Pagar */
        if (vo.getGrupoDeBaixa().getPagRec().equals((short) 0)) {

            for (BaixaTitulo baixa : vo.getBaixaTitulo()) {

                ContasBaixa contasBaixas = baixa.getContasBaixa();
                OpcoesContabeisBaixaTitulos op = getOpcoesContabeis(baixa);

                // Totalizer built from this row alone; getLancamentoTotalizadorCartaoNaoAgrupado
                // computes the row's operation value itself.
                getLancamentoTotalizadorCartaoNaoAgrupado(vo, baixa, lote, (short) 0, lancamentos);
                getLancamentoTitulo(baixa, lote, (short) 0, op, lancamentos);

                PlanoConta planoConta = vo.getFormaPagamentoCartao().getPlanoConta();

                getOutrosLancamentos(baixa, lote, contasBaixas, op, empFinanceiro, (short) 0, lancamentos, planoConta);
            }
        } else { /* Baixa a Receber */

            for (BaixaTitulo baixa : vo.getBaixaTitulo()) {

                ContasBaixa contasBaixas = baixa.getContasBaixa();
                OpcoesContabeisBaixaTitulos op = getOpcoesContabeis(baixa);

                getLancamentoTotalizadorCartaoNaoAgrupado(vo, baixa, lote, (short) 1, lancamentos);
                getLancamentoTitulo(baixa, lote, (short) 1, op, lancamentos);

                PlanoConta planoConta = vo.getFormaPagamentoCartao().getPlanoConta();
                getOutrosLancamentos(baixa, lote, contasBaixas, op, empFinanceiro, (short) 1, lancamentos, planoConta);
            }
        }
    }

    /**
     * Ungrouped cheque settlement: like the grouped variant it acts only for payable groups
     * (pagRec 0), but posts a totalizer per row labelled with that row's cheque number, ahead of
     * the row's title entry and extras.
     */
    private void getLancamentosPorChequeNaoAgrupados(GrupoDeBaixaFormas vo, EmpresaFinanceiro empFinanceiro, LoteContabil lote, List lancamentos) throws ExceptionService {
        /* Baixa a Pagar */
        if (vo.getGrupoDeBaixa().getPagRec() == 0) {

            for (Object o : vo.getBaixaTitulo()) {
                BaixaTitulo b = (BaixaTitulo) o;

                ContasBaixa contasBaixa = b.getContasBaixa();
                OpcoesContabeisBaixaTitulos op = getOpcoesContabeis(b);

                getLancamentoTotalizadorChequeNaoAgrupado(vo, b, lote, (short) 0, lancamentos);
                getLancamentoTitulo(b, lote, (short) 0, op, lancamentos);
                PlanoConta planoConta;

                // Same in-transit-first account choice as the per-row totalizer, so both sides of
                // the row use one account.
                if (vo.getContaValor().getPcChequeTransito() == null) {
                    planoConta = vo.getContaValor().getPlanoConta();
                } else {
                    planoConta = vo.getContaValor().getPcChequeTransito();
                }
                getOutrosLancamentos(b, lote, contasBaixa, op, empFinanceiro, (short) 0, lancamentos, planoConta);
            }
        }
    }

    /**
     * Main entry for one settled row: the title's own plan account goes on the debit side for
     * payables and the credit side for receivables. History comes from the configured template in
     * op when present, otherwise from the built-in text. The entry is appended only when an
     * account is set and the amount rounded to two decimals is positive.
     */
    private void getLancamentoTitulo(BaixaTitulo b, LoteContabil lote, Short pagRec, OpcoesContabeisBaixaTitulos op, List lancamentos) throws ExceptionService {
        Lancamento l = new Lancamento();
        l.setDataCadastro(new Date());
        l.setLoteContabil(lote);
        // Cost center comes from the title's company, whereas extras and totalizers take it from
        // the settlement's company.
        l.setCentroResultadoContFin(b.getTitulo().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        // Reading the date back through the batch requires setLoteContabil to run first.
        l.setDataLancamento(l.getLoteContabil().getDataLote());
        l.setGerado((short) 1);

        // Payables debit the title account with the debit-side template; receivables credit it
        // with the credit-side template.
        if (pagRec == 0) {
            l.setPlanoContaDeb(b.getTitulo().getPlanoConta());
            if (op != null && op.getHistDevValorBaixa() != null) {
                l.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, op.getHistDevValorBaixa()));
            } else {
                l.setHistorico(criarHistorico((short) 0, HIST_NORMAL, b));
            }
        } else {
            l.setPlanoContaCred(b.getTitulo().getPlanoConta());

            if (op != null && op.getHistCredValorBaixa() != null) {
                l.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, op.getHistCredValorBaixa()));
            } else {
                l.setHistorico(criarHistorico((short) 1, HIST_NORMAL, b));
            }
        }

        // Embedded fine and interest are carved out because getOutrosLancamentos posts them as
        // separate entries; the additional value is folded in here. Example: value 100.00,
        // embedded fine 2.00, embedded interest 1.00 and additional 5.00 give 100 - 2 - 1 + 5 =
        // 102.00.
        l.setValor(b.getValor() - b.getVrMultaEmbutido() - b.getVrJurosEmbutido() + b.getValorAdicional());

        // Rounding before the test drops residues such as 0.004. A zero or negative amount, e.g. a
        // value entirely made up of embedded charges, produces no entry, as does a title without a
        // plan account.
        if ((l.getPlanoContaCred() != null || l.getPlanoContaDeb() != null) && ContatoFormatUtil.arrredondarNumero(l.getValor(), 2) > 0.0) {
            lancamentos.add(l);
        }
    }

    /**
     * Title entry used by the advance path. Accounts and history follow getLancamentoTitulo, but
     * the amount subtracts the embedded fine and interest stored on the title rather than on the
     * row, leaves out the additional value, and the entry is kept whenever an account is set, with
     * no positive-amount test.
     */
    private void getLancamentoTituloAntecipacao(BaixaTitulo b, LoteContabil lote, Short pagRec, OpcoesContabeisBaixaTitulos op, List lancamentos) throws ExceptionService {
        Lancamento l = new Lancamento();
        l.setDataCadastro(new Date());
        l.setLoteContabil(lote);
        l.setCentroResultadoContFin(b.getTitulo().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        l.setDataLancamento(l.getLoteContabil().getDataLote());
        l.setGerado((short) 1);

        if (pagRec == 0) {
            l.setPlanoContaDeb(b.getTitulo().getPlanoConta());
            if (op != null && op.getHistDevValorBaixa() != null) {
                l.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, op.getHistDevValorBaixa()));
            } else {
                l.setHistorico(criarHistorico((short) 0, HIST_NORMAL, b));
            }
        } else {
            l.setPlanoContaCred(b.getTitulo().getPlanoConta());
            if (op != null && op.getHistCredValorBaixa() != null) {
                l.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, op.getHistCredValorBaixa()));
            } else {
                l.setHistorico(criarHistorico((short) 1, HIST_NORMAL, b));
            }
        }

        // Example: row value 100.00 with title embedded fine 2.00 and embedded interest 1.00 gives
        // 97.00.
        l.setValor(b.getValor() - b.getTitulo().getValorMultaEmbutida() - b.getTitulo().getValorJurosEmbutido());

        if (l.getPlanoContaCred() != null || l.getPlanoContaDeb() != null) {
            lancamentos.add(l);
        }
    }

    /**
     * Amount posted on the advance account: row value plus interest and fine, less discount and
     * rebate. Example: 100.00 + 2.00 + 1.00 - 3.00 - 0.00 = 100.00. Taxes, fees and embedded
     * amounts are not part of it.
     */
    private Double getValorAntecipacao(BaixaTitulo b) {

        Double valor = b.getValor() + b.getVrJuros() + b.getVrMulta() - b.getVrDesconto() - b.getVrAbatimento();

        return valor;
    }

    /**
     * Fine entry: debit for payables, credit for receivables. The account is the row's ContasBaixa
     * fine account when set, otherwise the company default, Multa2 for payables and Multa1 for
     * receivables. Returns null when neither lookup yields an account, and getOutrosLancamentos
     * checks for that before adding.
     */
    private Object getLancamentoMulta(BaixaTitulo baixa, LoteContabil lote, ContasBaixa contasBaixa, OpcoesContabeisBaixaTitulos op, EmpresaFinanceiro empFinanceiro, Short pagRec) throws ExceptionService {
        Lancamento lancamento = new Lancamento();

        lancamento.setLoteContabil(lote);
        lancamento.setCentroResultadoContFin(
                baixa.getGrupoDeBaixaFormas().getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
        lancamento.setDataCadastro(new Date());
        lancamento.setGerado((short) 1);

        // Each extra-amount builder shares this shape: ContasBaixa account first, company default
        // second, then the direction-specific template from op, falling back to criarHistorico.
        if (pagRec == 0) {
            if (contasBaixa != null && contasBaixa.getPlanoContaMulta() != null) {
                lancamento.setPlanoContaDeb(contasBaixa.getPlanoContaMulta());
            } else {
                lancamento.setPlanoContaDeb(empFinanceiro.getPlanoContaMulta2());
            }

            if (op != null && op.getHistDevValorMulta() != null) {
                HistoricoPadrao histPadrao = op.getHistDevValorMulta();
                lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(baixa, histPadrao));
            } else {
                lancamento.setHistorico(criarHistorico((short) 0, HIST_MULTA, baixa));
            }
        } else {
            if (contasBaixa != null && contasBaixa.getPlanoContaMulta() != null) {
                lancamento.setPlanoContaCred(contasBaixa.getPlanoContaMulta());
            } else {
                lancamento.setPlanoContaCred(empFinanceiro.getPlanoContaMulta1());
            }

            if (op != null && op.getHistCredValorMulta() != null) {
                HistoricoPadrao histPadrao = op.getHistCredValorMulta();
                lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(baixa, histPadrao));
            } else {
                lancamento.setHistorico(criarHistorico((short) 1, HIST_MULTA, baixa));
            }
        }

        // The amount is not rounded here; getOutrosLancamentos has already checked that the
        // rounded fine is positive before calling.
        lancamento.setValor(baixa.getVrMulta());

        // Only an entry with no account on either side is rejected; a zero amount would still
        // pass, which is why callers gate on the amount first.
        if (lancamento.getPlanoContaCred() == null && lancamento.getPlanoContaDeb() == null) {
            return null;
        }

        return lancamento;
    }

    /**
     * Interest entry built the same way as the fine: debit on payables with Juros2 as the default
     * account, credit on receivables with Juros1, and null when no account resolves.
     */
    private Lancamento getLancamentoJuros(BaixaTitulo b, LoteContabil lote, ContasBaixa contasBaixa, OpcoesContabeisBaixaTitulos op, EmpresaFinanceiro empFinanceiro, Short pagRec) throws ExceptionService {
        Lancamento lancamento = new Lancamento();

        lancamento.setLoteContabil(lote);
        lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
        lancamento.setCentroResultadoContFin(
                b.getGrupoDeBaixaFormas().getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        lancamento.setDataCadastro(new Date());
        lancamento.setGerado((short) 1);

        if (pagRec == 0) {

            if (contasBaixa != null && contasBaixa.getPlanoContaJuros() != null) {
                lancamento.setPlanoContaDeb(contasBaixa.getPlanoContaJuros());
            } else {
                lancamento.setPlanoContaDeb(empFinanceiro.getPlanoContaJuros2());
            }

            if (op != null && op.getHistDevValorJuros() != null) {
                HistoricoPadrao histPadrao = op.getHistDevValorJuros();
                lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
            } else {
                lancamento.setHistorico(criarHistorico((short) 0, HIST_JUROS, b));
            }
        } else {
            if (contasBaixa != null && contasBaixa.getPlanoContaJuros() != null) {
                lancamento.setPlanoContaCred(contasBaixa.getPlanoContaJuros());
            } else {
                lancamento.setPlanoContaCred(empFinanceiro.getPlanoContaJuros1());
            }

            if (op != null && op.getHistCredValorJuros() != null) {
                HistoricoPadrao histPadrao = op.getHistCredValorJuros();
                lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
            } else {
                lancamento.setHistorico(criarHistorico((short) 1, HIST_JUROS, b));
            }
        }

        lancamento.setValor(b.getVrJuros());

        if (lancamento.getPlanoContaCred() == null && lancamento.getPlanoContaDeb() == null) {
            return null;
        }

        return lancamento;
    }

    /**
     * Received monetary adjustment is posted on the credit side whichever direction the settlement
     * has, with the ContasBaixa account or the company's At1 default, and the credit-side template
     * or the receivable fallback text.
     */
    private Lancamento getLancamentoAtMonetariaRecebida(BaixaTitulo b, LoteContabil lote, ContasBaixa contasBaixa, OpcoesContabeisBaixaTitulos op, EmpresaFinanceiro empFinanceiro, Short pagRec) throws ExceptionService {
        Lancamento lancamento = new Lancamento();

        lancamento.setLoteContabil(lote);
        lancamento.setCentroResultadoContFin(
                b.getGrupoDeBaixaFormas().getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
        lancamento.setDataCadastro(new Date());
        lancamento.setGerado((short) 1);

        // No pagRec branch here: the account side is fixed, unlike the fine, interest and tax
        // builders.
        if (contasBaixa != null && contasBaixa.getPlanoContaAtualMonRecebida() != null) {
            lancamento.setPlanoContaCred(contasBaixa.getPlanoContaAtualMonRecebida());
        } else {
            lancamento.setPlanoContaCred(empFinanceiro.getPlanoContaAt1());
        }

        if (op != null && op.getHistCredValorAtMonetaria() != null) {
            HistoricoPadrao histPadrao = op.getHistCredValorAtMonetaria();
            lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
        } else {
            lancamento.setHistorico(criarHistorico((short) 1, HIST_AT_MONET, b));
        }

        lancamento.setValor(b.getVrAtualizacaoMonetariaRecebida());

        if (lancamento.getPlanoContaCred() == null && lancamento.getPlanoContaDeb() == null) {
            return null;
        }

        return lancamento;
    }

    /**
     * Paid bank expense is a debit whether the group pays or receives, using the ContasBaixa
     * account or the DespBan2 default with the debit-side template. getOutrosLancamentos calls it
     * only when the caller supplied a non-null planoConta.
     */
    private Lancamento getLancamentoDespBancariaPag(BaixaTitulo b, LoteContabil lote, ContasBaixa contasBaixa, OpcoesContabeisBaixaTitulos op, EmpresaFinanceiro empFinanceiro, Short pagRec, PlanoConta planoConta) throws ExceptionService {
        Lancamento lancamento = new Lancamento();

        lancamento.setLoteContabil(lote);
        lancamento.setCentroResultadoContFin(
                b.getGrupoDeBaixaFormas().getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
        lancamento.setDataCadastro(new Date());
        lancamento.setGerado((short) 1);

        if (contasBaixa != null && contasBaixa.getPlanoContaDespBancPag() != null) {
            lancamento.setPlanoContaDeb(contasBaixa.getPlanoContaDespBancPag());
        } else {
            lancamento.setPlanoContaDeb(empFinanceiro.getPlanoContaDespBan2());
        }

        if (op != null && op.getHistDevValorDespBancaria() != null) {
            HistoricoPadrao histPadrao = op.getHistDevValorDespBancaria();
            lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
        } else {
            lancamento.setHistorico(criarHistorico((short) 0, HIST_DESP_BANC, b));
        }

        lancamento.setValor(b.getVrDespBancariaPaga());

        if (lancamento.getPlanoContaCred() == null && lancamento.getPlanoContaDeb() == null) {
            return null;
        }

        return lancamento;
    }

    /**
     * Paid IOF: a debit in either direction, on the ContasBaixa IOF account or the company's
     * PcIOFPagos default, with the debit-side IOF template or the payable text.
     */
    private Lancamento getLancamentoIofPag(BaixaTitulo b, LoteContabil lote, ContasBaixa contasBaixa, OpcoesContabeisBaixaTitulos op, EmpresaFinanceiro empFinanceiro, Short pagRec, PlanoConta planoConta) throws ExceptionService {
        Lancamento lancamento = new Lancamento();

        lancamento.setLoteContabil(lote);
        lancamento.setCentroResultadoContFin(
                b.getGrupoDeBaixaFormas().getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
        lancamento.setDataCadastro(new Date());
        lancamento.setGerado((short) 1);

        if (contasBaixa != null && contasBaixa.getPlanoContaIofPag() != null) {
            lancamento.setPlanoContaDeb(contasBaixa.getPlanoContaIofPag());
        } else {
            lancamento.setPlanoContaDeb(empFinanceiro.getPcIOFPagos());
        }

        if (op != null && op.getHistDevValorIOF() != null) {
            HistoricoPadrao histPadrao = op.getHistDevValorIOF();
            lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
        } else {
            lancamento.setHistorico(criarHistorico((short) 0, HIST_IOF, b));
        }

        lancamento.setValor(b.getVrIOFPago());

        if (lancamento.getPlanoContaCred() == null && lancamento.getPlanoContaDeb() == null) {
            return null;
        }

        return lancamento;
    }

    /**
     * Received bank expense: a credit in either direction, on the ContasBaixa account or the
     * DespBan1 default, with the credit-side template or the receivable text.
     */
    private Lancamento getLancamentoDespBancariaRec(BaixaTitulo b, LoteContabil lote, ContasBaixa contasBaixa, OpcoesContabeisBaixaTitulos op, EmpresaFinanceiro empFinanceiro, Short pagRec, PlanoConta planoConta) throws ExceptionService {
        Lancamento lancamento = new Lancamento();

        lancamento.setLoteContabil(lote);
        lancamento.setCentroResultadoContFin(
                b.getGrupoDeBaixaFormas().getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
        lancamento.setDataCadastro(new Date());
        lancamento.setGerado((short) 1);

        if (contasBaixa != null && contasBaixa.getPlanoContaDespBancRec() != null) {
            lancamento.setPlanoContaCred(contasBaixa.getPlanoContaDespBancRec());
        } else {
            lancamento.setPlanoContaCred(empFinanceiro.getPlanoContaDespBan1());
        }

        if (op != null && op.getHistCredValorDespBancaria() != null) {
            HistoricoPadrao histPadrao = op.getHistCredValorDespBancaria();
            lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
        } else {
            lancamento.setHistorico(criarHistorico((short) 1, HIST_DESP_BANC, b));
        }

        lancamento.setValor(b.getVrDespBancariaRecebida());

        if (lancamento.getPlanoContaCred() == null && lancamento.getPlanoContaDeb() == null) {
            return null;
        }

        return lancamento;
    }

    /**
     * Received IOF: a credit in either direction, on the ContasBaixa IOF account or the company's
     * PcIOFRecebidos default.
     */
    private Lancamento getLancamentoIofRec(BaixaTitulo b, LoteContabil lote, ContasBaixa contasBaixa, OpcoesContabeisBaixaTitulos op, EmpresaFinanceiro empFinanceiro, Short pagRec, PlanoConta planoConta) throws ExceptionService {
        Lancamento lancamento = new Lancamento();

        lancamento.setLoteContabil(lote);
        lancamento.setCentroResultadoContFin(
                b.getGrupoDeBaixaFormas().getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
        lancamento.setDataCadastro(new Date());
        lancamento.setGerado((short) 1);

        if (contasBaixa != null && contasBaixa.getPlanoContaIofRec() != null) {
            lancamento.setPlanoContaCred(contasBaixa.getPlanoContaIofRec());
        } else {
            lancamento.setPlanoContaCred(empFinanceiro.getPcIOFRecebidos());
        }

        if (op != null && op.getHistCredValorIOF() != null) {
            HistoricoPadrao histPadrao = op.getHistCredValorIOF();
            lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
        } else {
            lancamento.setHistorico(criarHistorico((short) 1, HIST_IOF, b));
        }

        lancamento.setValor(b.getVrIOFRecebido());

        if (lancamento.getPlanoContaCred() == null && lancamento.getPlanoContaDeb() == null) {
            return null;
        }

        return lancamento;
    }

    /*
     Cofins
     */
    private Lancamento getLancamentoCofins(BaixaTitulo b, LoteContabil lote, ContasBaixa contasBaixa, OpcoesContabeisBaixaTitulos op, EmpresaFinanceiro empFinanceiro, Short pagRec) throws ExceptionService {
        // Cofins is posted opposite to the title entry: credit on payables and debit on
        // receivables, matching its subtraction from the operation value in getValorOperacao.
        // Defaults are Confins2 for payables and Confins1 for receivables.
        Lancamento lancamento = new Lancamento();

        lancamento.setLoteContabil(lote);
        lancamento.setCentroResultadoContFin(
                b.getGrupoDeBaixaFormas().getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
        lancamento.setDataCadastro(new Date());
        lancamento.setGerado((short) 1);

        if (pagRec == 0) {

            if (contasBaixa != null && contasBaixa.getPlanoContaCofins() != null) {
                lancamento.setPlanoContaCred(contasBaixa.getPlanoContaCofins());
            } else {
                lancamento.setPlanoContaCred(empFinanceiro.getPlanoConfins2());
            }

            if (op != null && op.getHistDevValorCofins() != null) {
                HistoricoPadrao histPadrao = op.getHistDevValorCofins();
                lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
            } else {
                lancamento.setHistorico(criarHistorico((short) 0, HIST_COFINS, b));
            }
        } else {

            if (contasBaixa != null && contasBaixa.getPlanoContaCofins() != null) {
                lancamento.setPlanoContaDeb(contasBaixa.getPlanoContaCofins());
            } else {
                lancamento.setPlanoContaDeb(empFinanceiro.getPlanoConfins1());
            }

            if (op != null && op.getHistCredValorCofins() != null) {
                HistoricoPadrao histPadrao = op.getHistCredValorCofins();
                lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
            } else {
                lancamento.setHistorico(criarHistorico((short) 1, HIST_COFINS, b));
            }
        }

        lancamento.setValor(b.getVrConfins());

        if (lancamento.getPlanoContaCred() == null && lancamento.getPlanoContaDeb() == null) {
            return null;
        }

        return lancamento;
    }

    /**
     * Income tax entry: credit on payables with the IRPag default, debit on receivables with the
     * IRRec default. Both directions share the single op.getHistIR template; only the fallback
     * text differs by side.
     */
    private Lancamento getLancamentoValorIR(BaixaTitulo b, LoteContabil lote, ContasBaixa contasBaixa, OpcoesContabeisBaixaTitulos op, EmpresaFinanceiro empFinanceiro, Short pagRec) throws ExceptionService {
        Lancamento lancamento = new Lancamento();

        lancamento.setLoteContabil(lote);
        lancamento.setCentroResultadoContFin(
                b.getGrupoDeBaixaFormas().getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
        lancamento.setDataCadastro(new Date());
        lancamento.setGerado((short) 1);

        if (pagRec == 0) {

            if (contasBaixa != null && contasBaixa.getPlanoContaIR() != null) {
                lancamento.setPlanoContaCred(contasBaixa.getPlanoContaIR());
            } else {
                lancamento.setPlanoContaCred(empFinanceiro.getPlanoContaIRPag());
            }

            if (op != null && op.getHistIR() != null) {
                HistoricoPadrao histPadrao = op.getHistIR();
                lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
            } else {
                lancamento.setHistorico(criarHistorico((short) 0, HIST_IR, b));
            }
        } else {

            if (contasBaixa != null && contasBaixa.getPlanoContaIR() != null) {
                lancamento.setPlanoContaDeb(contasBaixa.getPlanoContaIR());
            } else {
                lancamento.setPlanoContaDeb(empFinanceiro.getPlanoContaIRRec());
            }

            if (op != null && op.getHistIR() != null) {
                HistoricoPadrao histPadrao = op.getHistIR();
                lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
            } else {
                lancamento.setHistorico(criarHistorico((short) 1, HIST_IR, b));
            }
        }

        lancamento.setValor(b.getVrIR());

        if (lancamento.getPlanoContaCred() == null && lancamento.getPlanoContaDeb() == null) {
            return null;
        }

        return lancamento;
    }

    /**
     * PIS entry, same pattern as Cofins: credit on payables with the Pis2 default, debit on
     * receivables with the Pis1 default.
     */
    private Lancamento getLancamentoPis(BaixaTitulo b, LoteContabil lote, ContasBaixa contasBaixa, OpcoesContabeisBaixaTitulos op, EmpresaFinanceiro empFinanceiro, Short pagRec) throws ExceptionService {
        Lancamento lancamento = new Lancamento();

        lancamento.setLoteContabil(lote);
        lancamento.setCentroResultadoContFin(
                b.getGrupoDeBaixaFormas().getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
        lancamento.setDataCadastro(new Date());
        lancamento.setGerado((short) 1);

        if (pagRec == 0) {

            if (contasBaixa != null && contasBaixa.getPlanoContaPis() != null) {
                lancamento.setPlanoContaCred(contasBaixa.getPlanoContaPis());
            } else {
                lancamento.setPlanoContaCred(empFinanceiro.getPlanoPis2());
            }

            if (op != null && op.getHistDevValorPis() != null) {
                HistoricoPadrao histPadrao = op.getHistDevValorPis();
                lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
            } else {
                lancamento.setHistorico(criarHistorico((short) 0, HIST_PIS, b));
            }
        } else {

            if (contasBaixa != null && contasBaixa.getPlanoContaPis() != null) {
                lancamento.setPlanoContaDeb(contasBaixa.getPlanoContaPis());
            } else {
                lancamento.setPlanoContaDeb(empFinanceiro.getPlanoPis1());
            }

            if (op != null && op.getHistCredValorPis() != null) {
                HistoricoPadrao histPadrao = op.getHistCredValorPis();
                lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
            } else {
                lancamento.setHistorico(criarHistorico((short) 1, HIST_PIS, b));
            }
        }

        lancamento.setValor(b.getVrPis());

        if (lancamento.getPlanoContaCred() == null && lancamento.getPlanoContaDeb() == null) {
            return null;
        }

        return lancamento;
    }

    /**
     * Social contribution entry, same pattern as Cofins and PIS: credit on payables with
     * ContrSoc2, debit on receivables with ContrSoc1.
     */
    private Lancamento getLancamentoContSocial(BaixaTitulo b, LoteContabil lote, ContasBaixa contasBaixa, OpcoesContabeisBaixaTitulos op, EmpresaFinanceiro empFinanceiro, Short pagRec) throws ExceptionService {
        Lancamento lancamento = new Lancamento();

        lancamento.setLoteContabil(lote);
        lancamento.setCentroResultadoContFin(
                b.getGrupoDeBaixaFormas().getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
        lancamento.setDataCadastro(new Date());
        lancamento.setGerado((short) 1);

        if (pagRec == 0) {

            if (contasBaixa != null && contasBaixa.getPlanoContaContrSoc() != null) {
                lancamento.setPlanoContaCred(contasBaixa.getPlanoContaContrSoc());
            } else {
                lancamento.setPlanoContaCred(empFinanceiro.getPlanoContrSoc2());
            }

            if (op != null && op.getHistDevValorContrSocial() != null) {
                HistoricoPadrao histPadrao = op.getHistDevValorContrSocial();
                lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
            } else {
                lancamento.setHistorico(criarHistorico((short) 0, HIST_CONTR_SOCIAL, b));
            }
        } else {

            if (contasBaixa != null && contasBaixa.getPlanoContaContrSoc() != null) {
                lancamento.setPlanoContaDeb(contasBaixa.getPlanoContaContrSoc());
            } else {
                lancamento.setPlanoContaDeb(empFinanceiro.getPlanoContrSoc1());
            }

            if (op != null && op.getHistCredValorContrSocial() != null) {
                HistoricoPadrao histPadrao = op.getHistCredValorContrSocial();
                lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
            } else {
                lancamento.setHistorico(criarHistorico((short) 1, HIST_CONTR_SOCIAL, b));
            }
        }

        lancamento.setValor(b.getVrContribSocial());

        if (lancamento.getPlanoContaCred() == null && lancamento.getPlanoContaDeb() == null) {
            return null;
        }

        return lancamento;
    }

    /**
     * Discount entry: credit on payables with the Desc2 default and debit on receivables with
     * Desc1, the opposite side from the fine and interest because getValorOperacao subtracts the
     * discount.
     */
    private Lancamento getLancamentoDesconto(BaixaTitulo b, LoteContabil lote, ContasBaixa contasBaixa, OpcoesContabeisBaixaTitulos op, EmpresaFinanceiro empFinanceiro, Short pagRec) throws ExceptionService {
        Lancamento lancamento = new Lancamento();

        lancamento.setLoteContabil(lote);
        lancamento.setCentroResultadoContFin(
                b.getGrupoDeBaixaFormas().getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
        lancamento.setDataCadastro(new Date());
        lancamento.setGerado((short) 1);

        if (pagRec == 0) {

            if (contasBaixa != null && contasBaixa.getPlanoContaDesc() != null) {
                lancamento.setPlanoContaCred(contasBaixa.getPlanoContaDesc());
            } else {
                lancamento.setPlanoContaCred(empFinanceiro.getPlanoContaDesc2());
            }

            if (op != null && op.getHistDevValorDesconto() != null) {
                HistoricoPadrao histPadrao = op.getHistDevValorDesconto();
                lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
            } else {
                lancamento.setHistorico(criarHistorico((short) 0, HIST_DESCONTO, b));
            }
        } else {

            if (contasBaixa != null && contasBaixa.getPlanoContaDesc() != null) {
                lancamento.setPlanoContaDeb(contasBaixa.getPlanoContaDesc());
            } else {
                lancamento.setPlanoContaDeb(empFinanceiro.getPlanoContaDesc1());
            }

            if (op != null && op.getHistCredValorDesconto() != null) {
                HistoricoPadrao histPadrao = op.getHistCredValorDesconto();
                lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
            } else {
                lancamento.setHistorico(criarHistorico((short) 1, HIST_DESCONTO, b));
            }
        }
        lancamento.setValor(b.getVrDesconto());

        if (lancamento.getPlanoContaCred() == null && lancamento.getPlanoContaDeb() == null) {
            return null;
        }

        return lancamento;
    }

    /**
     * Rebate entry: credit on payables with PcAbatimentosPagos as default, debit on receivables
     * with PcAbatimentosRecebidos.
     */
    private Lancamento getLancamentoAbatimento(BaixaTitulo b, LoteContabil lote, ContasBaixa contasBaixa, OpcoesContabeisBaixaTitulos op, EmpresaFinanceiro empFinanceiro, Short pagRec) throws ExceptionService {
        Lancamento lancamento = new Lancamento();

        lancamento.setLoteContabil(lote);
        lancamento.setCentroResultadoContFin(
                b.getGrupoDeBaixaFormas().getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
        lancamento.setDataCadastro(new Date());
        lancamento.setGerado((short) 1);

        if (pagRec == 0) {

            if (contasBaixa != null && contasBaixa.getPlanoContaAbatimento() != null) {
                lancamento.setPlanoContaCred(contasBaixa.getPlanoContaAbatimento());
            } else {
                lancamento.setPlanoContaCred(empFinanceiro.getPcAbatimentosPagos());
            }

            if (op != null && op.getHistDevValorAbatimento() != null) {
                HistoricoPadrao histPadrao = op.getHistDevValorAbatimento();
                lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
            } else {
                lancamento.setHistorico(criarHistorico((short) 0, HIST_ABATIMENTO, b));
            }
        } else {

            if (contasBaixa != null && contasBaixa.getPlanoContaAbatimento() != null) {
                lancamento.setPlanoContaDeb(contasBaixa.getPlanoContaAbatimento());
            } else {
                lancamento.setPlanoContaDeb(empFinanceiro.getPcAbatimentosRecebidos());
            }

            if (op != null && op.getHistCredValorAbatimento() != null) {
                HistoricoPadrao histPadrao = op.getHistCredValorAbatimento();
                lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
            } else {
                lancamento.setHistorico(criarHistorico((short) 1, HIST_ABATIMENTO, b));
            }
        }
        lancamento.setValor(b.getVrAbatimento());

        if (lancamento.getPlanoContaCred() == null && lancamento.getPlanoContaDeb() == null) {
            return null;
        }

        return lancamento;
    }

    /**
     * Embedded fine entry: debit on payables with PcMultaEmbutidaPag, credit on receivables with
     * PcMultaEmbutidaRec. The amount is the row's embedded fine, the same figure
     * getLancamentoTitulo subtracted, so the title entry and this one together restate that part
     * of the row's value.
     */
    private Lancamento getLancamentoMultaEmbutida(BaixaTitulo b, LoteContabil lote, ContasBaixa contasBaixa, OpcoesContabeisBaixaTitulos op, EmpresaFinanceiro empFinanceiro, Short pagRec) throws ExceptionService {
        Lancamento lancamento = new Lancamento();

        lancamento.setLoteContabil(lote);
        lancamento.setCentroResultadoContFin(
                b.getGrupoDeBaixaFormas().getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
        lancamento.setDataCadastro(new Date());
        lancamento.setGerado((short) 1);

        if (pagRec == 0) {

            if (contasBaixa != null && contasBaixa.getPlanoContaMultaEmb() != null) {
                lancamento.setPlanoContaDeb(contasBaixa.getPlanoContaMultaEmb());
            } else {
                lancamento.setPlanoContaDeb(empFinanceiro.getPcMultaEmbutidaPag());
            }

            if (op != null && op.getHistDevValorMultaEmb() != null) {
                HistoricoPadrao histPadrao = op.getHistDevValorMultaEmb();
                lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
            } else {
                lancamento.setHistorico(criarHistorico((short) 0, HIST_MULTA_EMB, b));
            }
        } else {

            if (contasBaixa != null && contasBaixa.getPlanoContaMultaEmb() != null) {
                lancamento.setPlanoContaCred(contasBaixa.getPlanoContaMultaEmb());
            } else {
                lancamento.setPlanoContaCred(empFinanceiro.getPcMultaEmbutidaRec());
            }

            if (op != null && op.getHistCredValorMultaEmb() != null) {
                HistoricoPadrao histPadrao = op.getHistCredValorMultaEmb();
                lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
            } else {
                lancamento.setHistorico(criarHistorico((short) 1, HIST_MULTA_EMB, b));
            }
        }
        lancamento.setValor(b.getVrMultaEmbutido());

        if (lancamento.getPlanoContaCred() == null && lancamento.getPlanoContaDeb() == null) {
            return null;
        }

        return lancamento;
    }

    /**
     * Embedded interest entry, same pattern as the embedded fine, with PcJurosEmbutidoPag and
     * PcJurosEmbutidoRec as defaults; its amount is the row's embedded interest that
     * getLancamentoTitulo subtracted.
     */
    private Lancamento getLancamentoJurosEmbutidos(BaixaTitulo b, LoteContabil lote, ContasBaixa contasBaixa, OpcoesContabeisBaixaTitulos op, EmpresaFinanceiro empFinanceiro, Short pagRec) throws ExceptionService {
        Lancamento lancamento = new Lancamento();

        lancamento.setLoteContabil(lote);
        lancamento.setCentroResultadoContFin(
                b.getGrupoDeBaixaFormas().getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
        lancamento.setDataCadastro(new Date());
        lancamento.setGerado((short) 1);

        if (pagRec == 0) {

            if (contasBaixa != null && contasBaixa.getPlanoContaJurosEmb() != null) {
                lancamento.setPlanoContaDeb(contasBaixa.getPlanoContaJurosEmb());
            } else {
                lancamento.setPlanoContaDeb(empFinanceiro.getPcJurosEmbutidoPag());
            }

            if (op != null && op.getHistDevValorJurosEmb() != null) {
                HistoricoPadrao histPadrao = op.getHistDevValorJurosEmb();
                lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
            } else {
                lancamento.setHistorico(criarHistorico((short) 0, HIST_JUROS_EMB, b));
            }
        } else {

            if (contasBaixa != null && contasBaixa.getPlanoContaJurosEmb() != null) {
                lancamento.setPlanoContaCred(contasBaixa.getPlanoContaJurosEmb());
            } else {
                lancamento.setPlanoContaCred(empFinanceiro.getPcJurosEmbutidoRec());
            }

            if (op != null && op.getHistCredValorJurosEmb() != null) {
                HistoricoPadrao histPadrao = op.getHistCredValorJurosEmb();
                lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
            } else {
                lancamento.setHistorico(criarHistorico((short) 1, HIST_JUROS_EMB, b));
            }
        }

        lancamento.setValor(b.getVrJurosEmbutido());

        if (lancamento.getPlanoContaCred() == null && lancamento.getPlanoContaDeb() == null) {
            return null;
        }

        return lancamento;
    }

    /**
     * Embedded discount entry: debit on payables with PcDescEmbutidoPag, credit on receivables
     * with PcDescEmbutidoRec.
     */
    private Lancamento getLancamentoDescontosEmbutidos(BaixaTitulo b, LoteContabil lote, ContasBaixa contasBaixa, OpcoesContabeisBaixaTitulos op, EmpresaFinanceiro empFinanceiro, Short pagRec) throws ExceptionService {
        Lancamento lancamento = new Lancamento();
        lancamento.setLoteContabil(lote);
        lancamento.setCentroResultadoContFin(
                b.getGrupoDeBaixaFormas().getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());

        lancamento.setDataCadastro(new Date());
        lancamento.setGerado((short) 1);

        if (pagRec == 0) {
            if (contasBaixa != null && contasBaixa.getPlanoContaDescontosEmb() != null) {
                lancamento.setPlanoContaDeb(contasBaixa.getPlanoContaDescontosEmb());
            } else {
                lancamento.setPlanoContaDeb(empFinanceiro.getPcDescEmbutidoPag());
            }

            if (op != null && op.getHistDevValorDescEmb() != null) {
                HistoricoPadrao histPadrao = op.getHistDevValorDescEmb();
                lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
            } else {
                lancamento.setHistorico(criarHistorico((short) 0, HIST_DESC_EMB, b));
            }
        } else {
            if (contasBaixa != null && contasBaixa.getPlanoContaDescontosEmb() != null) {
                lancamento.setPlanoContaCred(contasBaixa.getPlanoContaDescontosEmb());
            } else {
                lancamento.setPlanoContaCred(empFinanceiro.getPcDescEmbutidoRec());
            }

            if (op != null && op.getHistCredValorDescEmb() != null) {
                HistoricoPadrao histPadrao = op.getHistCredValorDescEmb();
                lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
            } else {
                lancamento.setHistorico(criarHistorico((short) 1, HIST_DESC_EMB, b));
            }
        }

        // The amount is read from the title, matching both the gate in getOutrosLancamentos and
        // the addition in getValorOperacao.
        lancamento.setValor(b.getTitulo().getValorDescontosEmbutido());

        if (lancamento.getPlanoContaCred() == null && lancamento.getPlanoContaDeb() == null) {
            return null;
        }

        return lancamento;
    }

    /**
     * Grouped card totalizer: posts the group's summed operation value on the card's plan account,
     * credit for payables and debit for receivables, with the card description as history. A zero
     * or negative total, e.g. deductions larger than values, adds nothing.
     */
    private void getLancamentoTotalizadorCartaoAgrupado(LoteContabil lote, GrupoDeBaixaFormas vo, Short pagRec, Double vrTotal, List lancamentos) {
        if (vrTotal > 0) {
            Lancamento lancamento = new Lancamento();
            lancamento.setCentroResultadoContFin(
                    vo.getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
            lancamento.setLoteContabil(lote);

            // Posting date is copied from the batch, as for every other entry.
            lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
            lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
            lancamento.setDataCadastro(new Date());
            lancamento.setGerado((short) 1);

            if (pagRec == 0) {
                lancamento.setPlanoContaCred(vo.getFormaPagamentoCartao().getPlanoConta());
            } else {
                lancamento.setPlanoContaDeb(vo.getFormaPagamentoCartao().getPlanoConta());
            }

            FormasPagCupomFiscal formaPagamento = null;

            // vrTotal can only become positive by summing over rows, so inside this branch at
            // least one row exists and formaPagamento is assigned before its description is read.
            Iterator iterator = vo.getBaixaTitulo().iterator();
            if (iterator.hasNext()) {
                Object o = iterator.next();
                BaixaTitulo b = (BaixaTitulo) o;

                formaPagamento = vo.getFormaPagamentoCartao();
            }
            lancamento.setHistorico("Forma Pagamento: " + formaPagamento.getDescricao());
            lancamento.setValor(vrTotal);

            if (lancamento.getPlanoContaCred() != null || lancamento.getPlanoContaDeb() != null) {
                lancamentos.add(lancamento);
            }
        }
    }

    /**
     * Grouped cheque totalizer: the summed operation value goes on the in-transit account when
     * configured, else the value account, credit for payables and debit for receivables. The
     * history quotes the cheque of the first row in iteration order.
     */
    private void getLancamentoTotalizadorChequeAgrupado(LoteContabil lote, GrupoDeBaixaFormas vo, Short pagRec, Double vrTotal, List lancamentos) throws ExceptionService {
        if (vrTotal > 0) {
            Lancamento lancamento = new Lancamento();

            lancamento.setLoteContabil(lote);
            lancamento.setCentroResultadoContFin(
                    vo.getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
            lancamento.setDataCadastro(new Date());
            lancamento.setGerado((short) 1);
            lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());

            if (pagRec == 0) {
                // Same account choice as the rows' extras in getLancamentosPorChequeAgrupados.
                if (vo.getContaValor().getPcChequeTransito() == null) {
                    lancamento.setPlanoContaCred(vo.getContaValor().getPlanoConta());
                } else {
                    lancamento.setPlanoContaCred(vo.getContaValor().getPcChequeTransito());
                }
            } else {
                if (vo.getContaValor().getPcChequeTransito() == null) {
                    lancamento.setPlanoContaDeb(vo.getContaValor().getPlanoConta());
                } else {
                    lancamento.setPlanoContaDeb(vo.getContaValor().getPcChequeTransito());
                }
            }

            Cheque cheque = null;

            // The loop stops after the first row; a positive vrTotal guarantees that row exists.
            for (Iterator it = vo.getBaixaTitulo().iterator(); it.hasNext();) {
                Object o = it.next();
                BaixaTitulo b = (BaixaTitulo) o;

                cheque = b.getCheque();
                break;
            }
            lancamento.setHistorico("Vr cheque nr. " + cheque.getNumero());
            lancamento.setValor(vrTotal);

            if (lancamento.getPlanoContaCred() != null || lancamento.getPlanoContaDeb() != null) {
                lancamentos.add(lancamento);
            }
        }
    }

    /**
     * Per-row cheque totalizer: uses the row's own operation value and cheque number with the same
     * in-transit-first account choice as the grouped version; a zero or negative value produces
     * nothing.
     */
    private void getLancamentoTotalizadorChequeNaoAgrupado(GrupoDeBaixaFormas vo, BaixaTitulo b, LoteContabil lote, short pagRec, List lancamentos) {

        // Computed here rather than by the caller, so the caller only needs to pass the row.
        Double vrTotal = getValorOperacao(b);

        if (vrTotal > 0) {
            Lancamento lancamento = new Lancamento();
            lancamento.setLoteContabil(lote);
            lancamento.setCentroResultadoContFin(
                    vo.getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
            lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
            lancamento.setDataCadastro(new Date());
            lancamento.setGerado((short) 1);

            if (pagRec == 0) {
                if (vo.getContaValor().getPcChequeTransito() == null) {
                    lancamento.setPlanoContaCred(vo.getContaValor().getPlanoConta());
                } else {
                    lancamento.setPlanoContaCred(vo.getContaValor().getPcChequeTransito());
                }
            } else {
                if (vo.getContaValor().getPcChequeTransito() == null) {
                    lancamento.setPlanoContaDeb(vo.getContaValor().getPlanoConta());
                } else {
                    lancamento.setPlanoContaDeb(vo.getContaValor().getPcChequeTransito());
                }
            }
            lancamento.setHistorico("Vr cheque nr. " + b.getCheque().getNumero());
            lancamento.setValor(vrTotal);

            if (lancamento.getPlanoContaCred() != null || lancamento.getPlanoContaDeb() != null) {
                lancamentos.add(lancamento);
            }
        }
    }

    /**
     * Value-account settlement posts nothing unless the group has a value account whose
     * gerarLancamentoContabil flag is 1; a null flag counts as off.
     */
    private void getLancamentosPorContaValor(GrupoDeBaixaFormas vo, EmpresaFinanceiro empFinanceiro, LoteContabil lote, List lancamentos) throws ExceptionService {
        if (vo.getContaValor() != null) {
            if (vo.getContaValor().getGerarLancamentoContabil() != null && vo.getContaValor().getGerarLancamentoContabil() == 1) {
                /*
                 * agrupamento == 1 -> Agrupados, demais valores -> Não Agrupados
                 */

                if (vo.getAgrupamento() == 1) {
                    getLancamentosPorContaValorAgrupados(vo, empFinanceiro, lote, lancamentos);
                } else {
                    getLancamentosPorContaValorNaoAgrupados(vo, empFinanceiro, lote, lancamentos);
                }
            }
        }
    }

    /**
     * Grouped value-account settlement: sums operation values over the rows, posting each row's
     * title and extras with the value account's plan account as planoConta, then one totalizer.
     */
    private void getLancamentosPorContaValorAgrupados(GrupoDeBaixaFormas vo, EmpresaFinanceiro empFinanceiro, LoteContabil lote, List lancamentos) throws ExceptionService {
        Double valorTotal = 0.0;
        if (vo.getGrupoDeBaixa().getPagRec() == 0) {
            for (Object o : vo.getBaixaTitulo()) {
                BaixaTitulo b = (BaixaTitulo) o;

                /* Calcular o valor total Operação da Baixa */
                valorTotal = valorTotal + getValorOperacao(b);

                ContasBaixa contasBaixa = b.getContasBaixa();
                OpcoesContabeisBaixaTitulos op = getOpcoesContabeis(b);
                getLancamentoTitulo(b, lote, (short) 0, op, lancamentos);
                getOutrosLancamentos(b, lote, contasBaixa, op, empFinanceiro, (short) 0, lancamentos, vo.getContaValor().getPlanoConta());
            }
            // Payables always total onto the value account's plan account.
            getLancamentoTotalizadorContaValor(lote, vo, (short) 0, valorTotal, lancamentos, vo.getContaValor().getPlanoConta());
        } else { /* Baixa a Receber */

            for (Object o : vo.getBaixaTitulo()) {
                BaixaTitulo b = (BaixaTitulo) o;

                /* Calcular o valor total Operação da Baixa */
                valorTotal = valorTotal + getValorOperacao(b);

                ContasBaixa contasBaixa = b.getContasBaixa();
                OpcoesContabeisBaixaTitulos op = getOpcoesContabeis(b);
                getLancamentoTitulo(b, lote, (short) 1, op, lancamentos);
                getOutrosLancamentos(b, lote, contasBaixa, op, empFinanceiro, (short) 1, lancamentos, vo.getContaValor().getPlanoConta());
            }

            // For receivables the totalizer account depends on the first row's collection
            // portfolio: when its situation's collection type is 1, the portfolio's plan account
            // replaces the value account for the whole group. get(0) needs a non-empty row list.
            BaixaTitulo baixa = vo.getBaixaTitulo().get(0);
            if (baixa.getTitulo().getCarteiraCobranca().getSituacaoCobranca().getTipoCobranca().equals((short) 1)) {
                getLancamentoTotalizadorContaValor(lote, vo, (short) 1, valorTotal, lancamentos, baixa.getTitulo().getCarteiraCobranca().getPlanoConta());
            } else {
                getLancamentoTotalizadorContaValor(lote, vo, (short) 1, valorTotal, lancamentos, vo.getContaValor().getPlanoConta());
            }
        }
    }

    /**
     * Ungrouped value-account settlement: each row posts its title, its extras and then its own
     * totalizer, in that order.
     */
    private void getLancamentosPorContaValorNaoAgrupados(GrupoDeBaixaFormas vo, EmpresaFinanceiro empFinanceiro, LoteContabil lote, List lancamentos) throws ExceptionService {

        /* Baixa a Pagar */
        if (vo.getGrupoDeBaixa().getPagRec() == 0) {
            for (Object o : vo.getBaixaTitulo()) {
                BaixaTitulo b = (BaixaTitulo) o;

                ContasBaixa contasBaixa = b.getContasBaixa();
                OpcoesContabeisBaixaTitulos op = getOpcoesContabeis(b);
                getLancamentoTitulo(b, lote, (short) 0, op, lancamentos);
                getOutrosLancamentos(b, lote, contasBaixa, op, empFinanceiro, (short) 0, lancamentos, vo.getContaValor().getPlanoConta());
                // Totalizer for this row's operation value only.
                getLancamentoTotalizadorContaValor(lote, vo, (short) 0, getValorOperacao(b), lancamentos, vo.getContaValor().getPlanoConta());
            }
        } else { /* Baixa a Receber */

            for (Object o : vo.getBaixaTitulo()) {
                BaixaTitulo b = (BaixaTitulo) o;

                ContasBaixa contasBaixa = b.getContasBaixa();
                OpcoesContabeisBaixaTitulos op = getOpcoesContabeis(b);
                getLancamentoTitulo(b, lote, (short) 1, op, lancamentos);
                getOutrosLancamentos(b, lote, contasBaixa, op, empFinanceiro, (short) 1, lancamentos, vo.getContaValor().getPlanoConta());
                // The collection type is checked row by row here, whereas the grouped path decides
                // once from the first row.
                if (b.getTitulo().getCarteiraCobranca().getSituacaoCobranca().getTipoCobranca().equals((short) 1)) {
                    getLancamentoTotalizadorContaValor(lote, vo, (short) 1, getValorOperacao(b), lancamentos, b.getTitulo().getCarteiraCobranca().getPlanoConta());
                } else {
                    getLancamentoTotalizadorContaValor(lote, vo, (short) 1, getValorOperacao(b), lancamentos, vo.getContaValor().getPlanoConta());
                }
            }
        }
    }

    /**
     * Totalizer shared by both value-account paths. planoConta comes from the caller so a
     * portfolio account can stand in for the value account. Example: a payable total of 150.00
     * becomes one 150.00 credit entry on planoConta; a non-positive total adds nothing.
     */
    private void getLancamentoTotalizadorContaValor(LoteContabil lote, GrupoDeBaixaFormas vo, short pagRec, Double vrTotal, List lancamentos, PlanoConta planoConta) {
        if (vrTotal > 0) {
            Lancamento lancamento = new Lancamento();
            lancamento.setLoteContabil(lote);
            lancamento.setCentroResultadoContFin(
                    vo.getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());

            lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
            lancamento.setDataCadastro(new Date());
            lancamento.setGerado((short) 1);

            if (pagRec == 0) {
                lancamento.setPlanoContaCred(planoConta);
                // The history names the value account through its toString and the settlement
                // identifier, worded as paid or received by direction.
                lancamento.setHistorico("Vr pago pela Conta " + vo.getContaValor().toString() + " referente a baixa nr " + vo.getGrupoDeBaixa().getIdentificador().toString() + ". ");
            } else {
                lancamento.setPlanoContaDeb(planoConta);
                lancamento.setHistorico("Vr recebido pela Conta " + vo.getContaValor().toString() + " referente a baixa nr " + vo.getGrupoDeBaixa().getIdentificador().toString() + ". ");
            }
            lancamento.setValor(vrTotal);

            if (lancamento.getPlanoContaCred() != null || lancamento.getPlanoContaDeb() != null) {
                lancamentos.add(lancamento);
            }
        }
    }

    /**
     * Missing-payment settlement applies to receivables only (pagRec 1); a payable group with this
     * method adds nothing. planoConta is passed as null, so paid or received bank fees and IOF are
     * not posted for these rows.
     */
    private void getLancamentosPorFaltaPagamento(GrupoDeBaixaFormas vo, EmpresaFinanceiro empFinanceiro, LoteContabil lote, List lancamentos, EmpresaContabilidade empContabilidade) throws ExceptionService {
        if (vo.getGrupoDeBaixa().getPagRec() == 1) {
            Double vrTotal = 0.0;
            for (Object o : vo.getBaixaTitulo()) {
                BaixaTitulo b = (BaixaTitulo) o;

                vrTotal = vrTotal + getValorOperacao(b);

                ContasBaixa contasBaixa = b.getContasBaixa();
                OpcoesContabeisBaixaTitulos op = getOpcoesContabeis(b);
                getLancamentoTitulo(b, lote, (short) 1, op, lancamentos);
                getOutrosLancamentos(b, lote, contasBaixa, op, empFinanceiro, (short) 1, lancamentos, null);
            }
            // One totalizer for the summed operation values, placed after all row entries.
            getLancamentoTotalizadorFaltaPagamento(lote, vo, (short) 1, vrTotal, lancamentos, empContabilidade);
        }
    }

    /**
     * Uses the value account for any method other than 3 and the accounting company's
     * missing-payment account for method 3. Coming from getLancamentosPorFaltaPagamento the method
     * is 3 and pagRec is 1, so the result is a debit on the missing-payment account.
     */
    private void getLancamentoTotalizadorFaltaPagamento(LoteContabil lote, GrupoDeBaixaFormas vo, short pagRec, Double vrTotal, List lancamentos, EmpresaContabilidade empContabilidade) {
        if (vrTotal > 0) {
            Lancamento lancamento = new Lancamento();
            lancamento.setLoteContabil(lote);
            lancamento.setCentroResultadoContFin(
                    vo.getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
            lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
            lancamento.setDataCadastro(new Date());
            lancamento.setGerado((short) 1);

            if (pagRec == 0) {
                if (vo.getFormaPagamento() != 3) {
                    lancamento.setPlanoContaCred(vo.getContaValor().getPlanoConta());
                } else if (vo.getFormaPagamento() == 3) {
                    lancamento.setPlanoContaCred(empContabilidade.getPlanoContaFaltaPagamento());
                }
            } else {
                if (vo.getFormaPagamento() != 3) {
                    lancamento.setPlanoContaDeb(vo.getContaValor().getPlanoConta());
                } else if (vo.getFormaPagamento() == 3) {
                    lancamento.setPlanoContaDeb(empContabilidade.getPlanoContaFaltaPagamento());
                }
            }
            lancamento.setValor(vrTotal);
            lancamento.setHistorico("Vr referente a falta de pagamento nr " + vo.getGrupoDeBaixa().getIdentificador().toString());

            if (lancamento.getPlanoContaCred() != null || lancamento.getPlanoContaDeb() != null) {
                lancamentos.add(lancamento);
            }
        }
    }

    /**
     * Third-party cheque settlement: one entry per cheque for its face value, then each row's
     * title and extras, and a change (troco) entry when the cheques exceed the settled total.
     * Payables read cheques from getChequeTerceirosPag, receivables from getChequeTerceirosRec.
     */
    private void getLancamentosPorChequeTerceiros(GrupoDeBaixaFormas vo, EmpresaFinanceiro empFinanceiro, LoteContabil lote, List lancamentos) throws ExceptionService {
        Double valorBaixas = 0.0;
        Double valorCheques = 0.0;

        /* Baixa a Pagar */
        if (vo.getGrupoDeBaixa().getPagRec() == 0) {
            for (Object o : vo.getChequeTerceirosPag()) {
                ChequeTerceiros c = (ChequeTerceiros) o;
                valorCheques = valorCheques + c.getValor();

                // Each cheque gets its own entry, on the account of that cheque's portfolio,
                // rather than one entry for the group.
                getLancamentoTotalizadorChequeTerceiros(vo, lote, (short) 0, c, lancamentos);
            }

            for (Object ob : vo.getBaixaTitulo()) {
                BaixaTitulo b = (BaixaTitulo) ob;

                // Rows are summed with the row's own getTotalOperacao, not with getValorOperacao
                // as the other methods do.
                valorBaixas = valorBaixas + b.getTotalOperacao();
                ContasBaixa contasBaixa = b.getContasBaixa();
                OpcoesContabeisBaixaTitulos op = getOpcoesContabeis(b);
                getLancamentoTitulo(b, lote, (short) 0, op, lancamentos);
                getOutrosLancamentos(b, lote, contasBaixa, op, empFinanceiro, (short) 0, lancamentos, vo.getContaValor().getPlanoConta());
            }

            // Both sums are rounded to two decimals before subtracting so floating-point residue
            // cannot create a change entry. Example: cheques 150.00 against rows totalling 148.504
            // round to 148.50, giving change 1.50.
            valorBaixas = ContatoFormatUtil.arrredondarNumero(valorBaixas, 2);
            valorCheques = ContatoFormatUtil.arrredondarNumero(valorCheques, 2);

            // A shortfall or an exact match posts no change entry.
            Double valorTroco = valorCheques - valorBaixas;
            if (valorTroco > 0.0) {
                getLancamentoTrocoCheque(lote, (short) 0, lancamentos, valorTroco, vo);
            }
        } else { /* Baixa a Receber */

            for (Object o : vo.getChequeTerceirosRec()) {
                ChequeTerceiros c = (ChequeTerceiros) o;
                valorCheques = valorCheques + c.getValor();

                getLancamentoTotalizadorChequeTerceiros(vo, lote, (short) 1, c, lancamentos);
            }

            for (Object ob : vo.getBaixaTitulo()) {
                BaixaTitulo b = (BaixaTitulo) ob;

                valorBaixas = valorBaixas + b.getTotalOperacao();
                ContasBaixa contasBaixa = b.getContasBaixa();
                OpcoesContabeisBaixaTitulos op = getOpcoesContabeis(b);
                getLancamentoTitulo(b, lote, (short) 1, op, lancamentos);
                getOutrosLancamentos(b, lote, contasBaixa, op, empFinanceiro, (short) 1, lancamentos, vo.getContaValor().getPlanoConta());
            }

            valorBaixas = ContatoFormatUtil.arrredondarNumero(valorBaixas, 2);
            valorCheques = ContatoFormatUtil.arrredondarNumero(valorCheques, 2);

            Double valorTroco = valorCheques - valorBaixas;
            if (valorTroco > 0.0) {
                getLancamentoTrocoCheque(lote, (short) 1, lancamentos, valorTroco, vo);
            }
        }
    }

    /**
     * Per-cheque entry on the value account of the cheque's portfolio, in-transit account first;
     * credit for payables, debit for receivables. It is added whenever an account is set, without
     * a positive-amount test.
     */
    private void getLancamentoTotalizadorChequeTerceiros(GrupoDeBaixaFormas vo, LoteContabil lote, short pagRec, ChequeTerceiros c, List lancamentos) {
        Lancamento lancamento = new Lancamento();
        lancamento.setLoteContabil(lote);
        lancamento.setCentroResultadoContFin(
                vo.getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
        lancamento.setDataCadastro(new Date());
        lancamento.setGerado((short) 1);

        if (pagRec == 0) {
            if (c.getCarteiraCobranca().getContaValor().getPcChequeTransito() == null) {
                lancamento.setPlanoContaCred(c.getCarteiraCobranca().getContaValor().getPlanoConta());
            } else {
                lancamento.setPlanoContaCred(c.getCarteiraCobranca().getContaValor().getPcChequeTransito());
            }
        } else {
            if (c.getCarteiraCobranca().getContaValor().getPcChequeTransito() == null) {
                lancamento.setPlanoContaDeb(c.getCarteiraCobranca().getContaValor().getPlanoConta());
            } else {
                lancamento.setPlanoContaDeb(c.getCarteiraCobranca().getContaValor().getPcChequeTransito());
            }
        }
        lancamento.setValor(c.getValor());
        lancamento.setHistorico("Cheques de Terceiros referentes a baixa " + vo.getGrupoDeBaixa().getIdentificador().toString());

        if (lancamento.getPlanoContaCred() != null || lancamento.getPlanoContaDeb() != null) {
            lancamentos.add(lancamento);
        }
    }

    /**
     * Bordero settlement: same shape as the grouped value-account path, but every account comes
     * from the bordero's portfolio value account, both as planoConta for the extras and for the
     * single totalizer.
     */
    private void getLancamentosPorBorderoTitulos(GrupoDeBaixaFormas vo, EmpresaFinanceiro empFinanceiro, LoteContabil lote, List lancamentos) throws ExceptionService {
        Double valorTotal = 0.0;

        /* Baixa a Pagar */
        if (vo.getGrupoDeBaixa().getPagRec() == 0) {
            for (Object o : vo.getBaixaTitulo()) {
                BaixaTitulo b = (BaixaTitulo) o;

                /* Calcular o valor total Operação da Baixa */
                valorTotal = valorTotal + getValorOperacao(b);

                ContasBaixa contasBaixa = b.getContasBaixa();
                OpcoesContabeisBaixaTitulos op = getOpcoesContabeis(b);
                getLancamentoTitulo(b, lote, (short) 0, op, lancamentos);
                getOutrosLancamentos(b, lote, contasBaixa, op, empFinanceiro, (short) 0, lancamentos, vo.getBorderoTitulos().getCarteiraCobranca().getContaValor().getPlanoConta());
            }
            getLancamentoTotalizadorBordero(lote, vo, (short) 0, valorTotal, lancamentos);
        } else { /* Baixa a Receber */

            for (Object o : vo.getBaixaTitulo()) {
                BaixaTitulo b = (BaixaTitulo) o;

                /* Calcular o valor total Operação da Baixa */
                valorTotal = valorTotal + getValorOperacao(b);

                ContasBaixa contasBaixa = b.getContasBaixa();
                OpcoesContabeisBaixaTitulos op = getOpcoesContabeis(b);
                getLancamentoTitulo(b, lote, (short) 1, op, lancamentos);
                getOutrosLancamentos(b, lote, contasBaixa, op, empFinanceiro, (short) 1, lancamentos, vo.getBorderoTitulos().getCarteiraCobranca().getContaValor().getPlanoConta());
            }
            getLancamentoTotalizadorBordero(lote, vo, (short) 1, valorTotal, lancamentos);
        }
    }

    /**
     * Single bordero totalizer, credit for payables and debit for receivables, labelled with the
     * bordero identifier; skipped when the summed value is not positive.
     */
    private void getLancamentoTotalizadorBordero(LoteContabil lote, GrupoDeBaixaFormas vo, short pagRec, Double valorTotal, List lancamentos) {
        if (valorTotal > 0) {
            Lancamento lancamento = new Lancamento();
            lancamento.setLoteContabil(lote);
            lancamento.setCentroResultadoContFin(
                    vo.getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
            lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
            lancamento.setDataCadastro(new Date());
            lancamento.setGerado((short) 1);

            if (pagRec == 0) {
                lancamento.setPlanoContaCred(vo.getBorderoTitulos().getCarteiraCobranca().getContaValor().getPlanoConta());
            } else {
                lancamento.setPlanoContaDeb(vo.getBorderoTitulos().getCarteiraCobranca().getContaValor().getPlanoConta());
            }

            lancamento.setValor(valorTotal);
            lancamento.setHistorico("Bordero de Titulos nr " + vo.getBorderoTitulos().getIdentificador().toString());
            if (lancamento.getPlanoContaCred() != null || lancamento.getPlanoContaDeb() != null) {
                lancamentos.add(lancamento);
            }
        }
    }

    /**
     * Advance settlement (codes 6 and 7). Per row: the title entry from
     * getLancamentoTituloAntecipacao, the matching advance-account entry, then extras with
     * planoConta null, so bank fees and IOF are left out. No totalizer is built; the
     * advance-account entry takes its place row by row.
     */
    private void getLancamentosPorAntecipacao(GrupoDeBaixaFormas vo, EmpresaFinanceiro empFinanceiro, LoteContabil lote, List lancamentos) throws ExceptionService {
        if (vo.getGrupoDeBaixa().getPagRec() == 0) {

            for (Object o : vo.getBaixaTitulo()) {
                BaixaTitulo b = (BaixaTitulo) o;

                ContasBaixa contasBaixa = b.getContasBaixa();
                OpcoesContabeisBaixaTitulos op = getOpcoesContabeis(b);

                getLancamentoTituloAntecipacao(b, lote, (short) 0, op, lancamentos);

                // Posted opposite the title entry, with the amount from getValorAntecipacao.
                getLancamentoContaAntecipacao(b, contasBaixa, lote, (short) 0, op, lancamentos, empFinanceiro);

                getOutrosLancamentos(b, lote, contasBaixa, op, empFinanceiro, (short) 0, lancamentos, null);
            }
        } else { /* Baixa a Receber */

            for (Object o : vo.getBaixaTitulo()) {

                BaixaTitulo b = (BaixaTitulo) o;
                ContasBaixa contasBaixa = b.getContasBaixa();

                OpcoesContabeisBaixaTitulos op = getOpcoesContabeis(b);

                getLancamentoTituloAntecipacao(b, lote, (short) 1, op, lancamentos);

                getLancamentoContaAntecipacao(b, contasBaixa, lote, (short) 1, op, lancamentos, empFinanceiro);

                getOutrosLancamentos(b, lote, contasBaixa, op, empFinanceiro, (short) 1, lancamentos, null);
            }
        }
    }

    /**
     * Advance-account entry: credit for payables, debit for receivables, using the ContasBaixa
     * advance account or the company's PcAntecipacaoPag or PcAntecipacaoRec default. The history
     * is built inline, naming the title and its origin, with no template lookup through op.
     */
    private void getLancamentoContaAntecipacao(BaixaTitulo b, ContasBaixa contasBaixa, LoteContabil lote, short pagRec, OpcoesContabeisBaixaTitulos op, List lancamentos, EmpresaFinanceiro empFinanceiro) {
        Lancamento lancamento = new Lancamento();
        lancamento.setLoteContabil(lote);
        lancamento.setCentroResultadoContFin(
                b.getGrupoDeBaixaFormas().getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
        lancamento.setDataCadastro(new Date());
        lancamento.setGerado((short) 1);

        PlanoConta pc = null;

        if (pagRec == 0) {
            if (contasBaixa != null && contasBaixa.getPlanoContaAntecipacao() != null) {
                pc = contasBaixa.getPlanoContaAntecipacao();
            } else {
                pc = empFinanceiro.getPcAntecipacaoPag();
            }
            lancamento.setPlanoContaCred(pc);
        } else {
            if (contasBaixa != null && contasBaixa.getPlanoContaAntecipacao() != null) {
                pc = contasBaixa.getPlanoContaAntecipacao();
            } else {
                pc = empFinanceiro.getPcAntecipacaoRec();
            }
            lancamento.setPlanoContaDeb(pc);
        }

        // Example: value 100.00, interest 2.00, fine 1.00, discount 3.00 posts 100.00 here.
        lancamento.setValor(getValorAntecipacao(b));
        lancamento.setHistorico("Valor baixado por antecipação referente ao título nr " + b.getTitulo().getIdentificador() + ". " + getOrigemTitulo(b.getTitulo()));

        if (lancamento.getPlanoContaCred() != null || lancamento.getPlanoContaDeb() != null) {
            lancamentos.add(lancamento);
        }
    }

    /**
     * Routes to the payable text table when pagRec is 0 and to the receivable table for any other
     * value.
     */
    private String criarHistorico(short pagRec, int tipo, BaixaTitulo b) {
        if (pagRec == 0) {
            return getHistoricoPagamento(tipo, b);
        } else {
            return getHistoricoRecebimento(tipo, b);
        }
    }

    /**
     * Built-in payable history texts, indexed by the history codes above. Each names the title
     * identifier and the person's name, followed by the origin sentence from getOrigemTitulo.
     * Example: HIST_JUROS for title 42 gives "Valor dos juros pagos referente ao título nr: 42 de
     * " plus the name, ". " and the origin.
     */
    private String getHistoricoPagamento(int tipo, BaixaTitulo b) {
        switch (tipo) {
            case HIST_NORMAL: {
                return "Valor baixado referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_MULTA: {
                return "Valor da multa paga referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_MULTA_EMB: {
                return "Valor da multa embutida paga referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_JUROS: {
                return "Valor dos juros pagos referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_JUROS_EMB: {
                return "Valor dos juros embutidos pagos referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_DESCONTO: {
                return "Valor do desconto recebido referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_CONTR_SOCIAL: {
                return "Valor da Contr. Social paga referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_DESP_BANC: {
                return "Valor da Desp. Bancária paga referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_AT_MONET: {
                return "Valor da At. Monetária paga referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_PIS: {
                return "Valor do PIS pago referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_COFINS: {
                return "Valor do Cofins pago referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_DESC_EMB: {
                return "Valor do desconto embutido pago referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_IOF: {
                return "Valor do IOF pago referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_ABATIMENTO: {
                return "Valor do abatimento recebido referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_DESPESA_CARTORIO_PAGA: {
                return "Valor de Despesa Cartorio paga referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_IR: {
                return "Valor IR pago referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_VALOR_ADICIONAL: {
                return "Valor adicional pago referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
        }
        // Codes without a case here, such as 16, give an empty history.
        return "";
    }

    /**
     * Built-in receivable history texts, same layout as the payable table with received or granted
     * wording.
     */
    private String getHistoricoRecebimento(int tipo, BaixaTitulo b) {
        switch (tipo) {
            case HIST_NORMAL: {
                return "Valor baixado referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_MULTA: {
                return "Valor da multa recebida referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_MULTA_EMB: {
                return "Valor da multa embutida recebida referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_JUROS: {
                return "Valor dos juros recebidos referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_JUROS_EMB: {
                return "Valor dos juros embutidos recebidos referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_DESCONTO: {
                return "Valor do desconto concedido referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_CONTR_SOCIAL: {
                return "Valor da Contr. Social recebida referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_DESP_BANC: {
                return "Valor da Desp. Bancária recebida referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_AT_MONET: {
                return "Valor da At. Monetária recebida referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_PIS: {
                return "Valor do PIS recebido referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_COFINS: {
                return "Valor do Cofins recebido referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_DESC_EMB: {
                return "Valor do Desconto embutido recebido referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_IOF: {
                return "Valor do IOF recebido referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_ABATIMENTO: {
                return "Valor do abatimento concedido referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_IR: {
                return "Valor IR referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_DESPESA_CARTORIO_RECEBIDA: {
                return "Valor de Despesa Cartorio recebida referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
            case HIST_VALOR_ADICIONAL: {
                return "Valor adicional recebido referente ao título nr: " + b.getTitulo().getIdentificador() + " de " + b.getTitulo().getPessoa().getNome() + ". " + getOrigemTitulo(b.getTitulo());
            }
        }
        // Codes without a case here, such as 14, give an empty history.
        return "";
    }

    /**
     * Posts one entry per nonzero extra amount of a row. Each amount is rounded to two decimals
     * before the positive test, so values under half a cent are ignored. Bank-fee and IOF entries
     * also need a non-null planoConta, which the advance and missing-payment paths leave null.
     * Both branches test the same amounts; the receivable branch places monetary adjustment paid
     * before received and IR last.
     */
    private void getOutrosLancamentos(BaixaTitulo b, LoteContabil lote, ContasBaixa contasBaixa, OpcoesContabeisBaixaTitulos op, EmpresaFinanceiro empFinanceiro, short pagRec, List lancamentos, PlanoConta planoConta) throws ExceptionService {

        /* Baixa a Pagar */
        if (pagRec == 0) {

            // The fine builder returns Object and may return null, so its result is checked before
            // being added.
            if (ContatoFormatUtil.arrredondarNumero(b.getVrMulta(), 2) > 0.0) {
                Object lancamentoMulta = getLancamentoMulta(b, lote, contasBaixa, op, empFinanceiro, (short) 0);
                if (lancamentoMulta != null) {
                    lancamentos.add(lancamentoMulta);
                }
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrJuros(), 2) > 0.0) {
                lancamentos.add(getLancamentoJuros(b, lote, contasBaixa, op, empFinanceiro, (short) 0));
            }

            // Received and paid monetary adjustments are tested separately; both can produce
            // entries for the same row.
            if (ContatoFormatUtil.arrredondarNumero(b.getVrAtualizacaoMonetariaRecebida(), 2) > 0.0) {
                lancamentos.add(getLancamentoAtMonetariaRecebida(b, lote, contasBaixa, op, empFinanceiro, (short) 0));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrAtualizacaoMonetariaPaga(), 2) > 0.0) {
                lancamentos.add(getLancamentoAtMonetariaPaga(b, lote, contasBaixa, op, empFinanceiro, (short) 0));
            }

            // Here planoConta only acts as a switch: it is not passed into the entry as an account
            // by these four builders.
            if (ContatoFormatUtil.arrredondarNumero(b.getVrDespBancariaPaga(), 2) > 0.0 && planoConta != null) {
                lancamentos.add(getLancamentoDespBancariaPag(b, lote, contasBaixa, op, empFinanceiro, (short) 0, planoConta));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrIOFPago(), 2) > 0.0 && planoConta != null) {
                lancamentos.add(getLancamentoIofPag(b, lote, contasBaixa, op, empFinanceiro, (short) 0, planoConta));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrDespBancariaRecebida(), 2) > 0.0 && planoConta != null) {
                lancamentos.add(getLancamentoDespBancariaRec(b, lote, contasBaixa, op, empFinanceiro, (short) 0, planoConta));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrIOFRecebido(), 2) > 0.0 && planoConta != null) {
                lancamentos.add(getLancamentoIofRec(b, lote, contasBaixa, op, empFinanceiro, (short) 0, planoConta));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrDesconto(), 2) > 0.0) {
                lancamentos.add(getLancamentoDesconto(b, lote, contasBaixa, op, empFinanceiro, (short) 0));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrAbatimento(), 2) > 0.0) {
                lancamentos.add(getLancamentoAbatimento(b, lote, contasBaixa, op, empFinanceiro, (short) 0));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrConfins(), 2) > 0.0) {
                lancamentos.add(getLancamentoCofins(b, lote, contasBaixa, op, empFinanceiro, (short) 0));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrPis(), 2) > 0.0) {
                lancamentos.add(getLancamentoPis(b, lote, contasBaixa, op, empFinanceiro, (short) 0));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrContribSocial(), 2) > 0.0) {
                lancamentos.add(getLancamentoContSocial(b, lote, contasBaixa, op, empFinanceiro, (short) 0));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrMultaEmbutido(), 2) > 0.0) {
                lancamentos.add(getLancamentoMultaEmbutida(b, lote, contasBaixa, op, empFinanceiro, (short) 0));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrJurosEmbutido(), 2) > 0.0) {
                lancamentos.add(getLancamentoJurosEmbutidos(b, lote, contasBaixa, op, empFinanceiro, (short) 0));
            }

            // Embedded discounts are read from the title rather than the row, matching
            // getLancamentoDescontosEmbutidos.
            if (ContatoFormatUtil.arrredondarNumero(b.getTitulo().getValorDescontosEmbutido(), 2) > 0.0) {
                lancamentos.add(getLancamentoDescontosEmbutidos(b, lote, contasBaixa, op, empFinanceiro, (short) 0));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getValorAdicional(), 2) > 0.0) {
                lancamentos.add(getLancamentoValorAdicional(b, lote, contasBaixa, op, empFinanceiro, (short) 0));
            }
            // The IR amount is null-checked before rounding, unlike the other amounts in this
            // method.
            if (b.getVrIR() != null && ContatoFormatUtil.arrredondarNumero(b.getVrIR(), 2) > 0.0) {
                lancamentos.add(getLancamentoValorIR(b, lote, contasBaixa, op, empFinanceiro, (short) 0));
            }

            // Notary expense entries are not gated on planoConta; they use it as the opposite side
            // of a two-sided entry, so on the advance and missing-payment paths that side is null.
            if (ContatoFormatUtil.arrredondarNumero(b.getVrDespesaCartorioPaga(), 2) > 0.0) {
                lancamentos.add(this.getLancamentoDespesaCartorioPaga(b, lote, contasBaixa, op, empFinanceiro, (short) 0, planoConta));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrDespesaCartorioRecebida(), 2) > 0.0) {
                lancamentos.add(this.getLancamentoDespesaCartorioRecebida(b, lote, contasBaixa, op, empFinanceiro, (short) 0, planoConta));
            }

        } else { /* Baixa a Receber */


            // Passing 1 makes the direction-aware builders flip their debit and credit sides; the
            // fixed-side builders post the same side as for payables.
            if (ContatoFormatUtil.arrredondarNumero(b.getVrMulta(), 2) > 0.0) {
                Object lancamentoMulta = getLancamentoMulta(b, lote, contasBaixa, op, empFinanceiro, (short) 1);
                if (lancamentoMulta != null) {
                    lancamentos.add(lancamentoMulta);
                }
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrJuros(), 2) > 0.0) {
                lancamentos.add(getLancamentoJuros(b, lote, contasBaixa, op, empFinanceiro, (short) 1));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrAtualizacaoMonetariaPaga(), 2) > 0.0) {
                lancamentos.add(getLancamentoAtMonetariaPaga(b, lote, contasBaixa, op, empFinanceiro, (short) 1));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrAtualizacaoMonetariaRecebida(), 2) > 0.0) {
                lancamentos.add(getLancamentoAtMonetariaRecebida(b, lote, contasBaixa, op, empFinanceiro, (short) 1));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrDespBancariaPaga(), 2) > 0.0 && planoConta != null) {
                lancamentos.add(getLancamentoDespBancariaPag(b, lote, contasBaixa, op, empFinanceiro, (short) 1, planoConta));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrIOFPago(), 2) > 0.0 && planoConta != null) {
                lancamentos.add(getLancamentoIofPag(b, lote, contasBaixa, op, empFinanceiro, (short) 1, planoConta));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrDespBancariaRecebida(), 2) > 0.0 && planoConta != null) {
                lancamentos.add(getLancamentoDespBancariaRec(b, lote, contasBaixa, op, empFinanceiro, (short) 1, planoConta));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrIOFRecebido(), 2) > 0.0 && planoConta != null) {
                lancamentos.add(getLancamentoIofRec(b, lote, contasBaixa, op, empFinanceiro, (short) 1, planoConta));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrDesconto(), 2) > 0.0) {
                lancamentos.add(getLancamentoDesconto(b, lote, contasBaixa, op, empFinanceiro, (short) 1));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrAbatimento(), 2) > 0.0) {
                lancamentos.add(getLancamentoAbatimento(b, lote, contasBaixa, op, empFinanceiro, (short) 1));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrConfins(), 2) > 0.0) {
                lancamentos.add(getLancamentoCofins(b, lote, contasBaixa, op, empFinanceiro, (short) 1));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrPis(), 2) > 0.0) {
                lancamentos.add(getLancamentoPis(b, lote, contasBaixa, op, empFinanceiro, (short) 1));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrContribSocial(), 2) > 0.0) {
                lancamentos.add(getLancamentoContSocial(b, lote, contasBaixa, op, empFinanceiro, (short) 1));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrMultaEmbutido(), 2) > 0.0) {
                lancamentos.add(getLancamentoMultaEmbutida(b, lote, contasBaixa, op, empFinanceiro, (short) 1));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrJurosEmbutido(), 2) > 0.0) {
                lancamentos.add(getLancamentoJurosEmbutidos(b, lote, contasBaixa, op, empFinanceiro, (short) 1));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getTitulo().getValorDescontosEmbutido(), 2) > 0.0) {
                lancamentos.add(getLancamentoDescontosEmbutidos(b, lote, contasBaixa, op, empFinanceiro, (short) 1));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getValorAdicional(), 2) > 0.0) {
                lancamentos.add(getLancamentoValorAdicional(b, lote, contasBaixa, op, empFinanceiro, (short) 1));
            }
            if (ContatoFormatUtil.arrredondarNumero(b.getVrDespesaCartorioPaga(), 2) > 0.0) {
                lancamentos.add(this.getLancamentoDespesaCartorioPaga(b, lote, contasBaixa, op, empFinanceiro, (short) 1, planoConta));
            }

            if (ContatoFormatUtil.arrredondarNumero(b.getVrDespesaCartorioRecebida(), 2) > 0.0) {
                lancamentos.add(this.getLancamentoDespesaCartorioRecebida(b, lote, contasBaixa, op, empFinanceiro, (short) 1, planoConta));
            }
            if (b.getVrIR() != null && ContatoFormatUtil.arrredondarNumero(b.getVrIR(), 2) > 0.0) {
                lancamentos.add(getLancamentoValorIR(b, lote, contasBaixa, op, empFinanceiro, (short) 1));
            }
        }
    }

    /**
     * Looks up the accounting options for a row from the title's document type, the title's own
     * pagRec and the group's payment method. Returns null when the title has no document type or
     * no configuration matches; builders then fall back to the built-in history texts.
     */
    private OpcoesContabeisBaixaTitulos getOpcoesContabeis(BaixaTitulo baixa) throws ExceptionService {
        if (baixa.getTitulo().getTipoDoc() != null) {
            OpcoesContabeisBaixaTitulos op = (OpcoesContabeisBaixaTitulos) findOpcoesContabeis(baixa.getTitulo().getTipoDoc(),
                    baixa.getTitulo().getPagRec(), baixa.getGrupoDeBaixaFormas().getFormaPagamento());
            return op;
        }
        return null;
    }

    /**
     * Net amount moved for a row, used by totalizers. Base: value + interest + fine + embedded
     * discounts - discount - rebate - PIS - Cofins - social contribution - IR. Example: value 100,
     * interest 5, fine 2, discount 3, everything else zero gives 104.
     */
    private Double getValorOperacao(BaixaTitulo baixa) {

        Double vrTotal = 0.0;

        vrTotal = baixa.getValor() + baixa.getVrJuros() - baixa.getVrDesconto()
                - baixa.getVrAbatimento() + baixa.getVrMulta()
                - baixa.getVrPis() - baixa.getVrConfins()
                - baixa.getVrContribSocial() + baixa.getTitulo().getValorDescontosEmbutido()
                - baixa.getVrIR();

        // Fees and adjustments depend on direction, read from the settlement header: when paying,
        // paid items add and received items subtract; when receiving the signs flip. Example: the
        // 104 above with a 1.00 paid bank fee becomes 105 when paying and 103 when receiving.
        if (baixa.getGrupoDeBaixaFormas().getGrupoDeBaixa().getPagRec() == 0) {
            vrTotal = vrTotal + baixa.getVrDespesaCartorioPaga()
                    - baixa.getVrDespesaCartorioRecebida()
                    - baixa.getVrAtualizacaoMonetariaRecebida()
                    + baixa.getVrAtualizacaoMonetariaPaga()
                    - baixa.getVrDespBancariaRecebida()
                    + baixa.getVrDespBancariaPaga()
                    + baixa.getVrIOFPago()
                    - baixa.getVrIOFRecebido();
        } else {
            vrTotal = vrTotal - baixa.getVrDespesaCartorioPaga()
                    + baixa.getVrDespesaCartorioRecebida()
                    + baixa.getVrAtualizacaoMonetariaRecebida()
                    - baixa.getVrAtualizacaoMonetariaPaga()
                    + baixa.getVrDespBancariaRecebida()
                    - baixa.getVrDespBancariaPaga()
                    - baixa.getVrIOFPago()
                    + baixa.getVrIOFRecebido();
        }

        return vrTotal;
    }

    /**
     * Change entry: debit on payables and credit on receivables, on the plan account of the
     * group's change value account; no entry when that account has no plan account.
     */
    private void getLancamentoTrocoCheque(LoteContabil lote, short pagRec, List lancamentos, Double valorTroco, GrupoDeBaixaFormas vo) {
        Lancamento l = new Lancamento();
        l.setDataCadastro(new Date());
        l.setLoteContabil(lote);
        l.setCentroResultadoContFin(
                vo.getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());

        l.setDataLancamento(l.getLoteContabil().getDataLote());
        l.setGerado((short) 1);
        l.setValor(valorTroco);

        if (pagRec == 0) {
            l.setPlanoContaDeb(vo.getContaValorTroco().getPlanoConta());
        } else {
            l.setPlanoContaCred(vo.getContaValorTroco().getPlanoConta());
        }
        if (l.getPlanoContaCred() != null || l.getPlanoContaDeb() != null) {
            lancamentos.add(l);
        }
        // The history is set after the entry was added; the list holds the same object, so the
        // added entry still carries this text.
        l.setHistorico("Troco referentes a baixa " + vo.getGrupoDeBaixa().getIdentificador().toString());
    }

    /**
     * Per-row card totalizer with the same accounts as the grouped one, the row's own operation
     * value, and the card description as history.
     */
    private void getLancamentoTotalizadorCartaoNaoAgrupado(GrupoDeBaixaFormas vo, BaixaTitulo baixa, LoteContabil lote, short pagRec, List lancamentos) {

        Double vrTotal = getValorOperacao(baixa);
        if (vrTotal > 0) {
            Lancamento lancamento = new Lancamento();
            lancamento.setLoteContabil(lote);
            lancamento.setCentroResultadoContFin(
                    vo.getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
            lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
            lancamento.setDataCadastro(new Date());
            lancamento.setGerado((short) 1);

            if (pagRec == 0) {
                lancamento.setPlanoContaCred(vo.getFormaPagamentoCartao().getPlanoConta());
            } else {
                lancamento.setPlanoContaDeb(vo.getFormaPagamentoCartao().getPlanoConta());
            }

            lancamento.setHistorico("Forma de Pagamento: " + vo.getFormaPagamentoCartao().getDescricao());
            lancamento.setValor(vrTotal);
            if (lancamento.getPlanoContaCred() != null || lancamento.getPlanoContaDeb() != null) {
                lancamentos.add(lancamento);
            }
        }
    }

    /**
     * Two-sided entry for notary expense paid: debit on the ContasBaixa notary account or the
     * company default, credit on the planoConta given by the caller. Both sides stay fixed
     * regardless of pagRec, and the fallback text is the payable one.
     */
    private Lancamento getLancamentoDespesaCartorioPaga(BaixaTitulo b, LoteContabil lote, ContasBaixa contasBaixa, OpcoesContabeisBaixaTitulos op, EmpresaFinanceiro empFinanceiro, short pagRec, PlanoConta planoConta) throws ExceptionService {
        Lancamento lancamento = new Lancamento();

        lancamento.setLoteContabil(lote);
        lancamento.setCentroResultadoContFin(
                b.getGrupoDeBaixaFormas().getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
        lancamento.setDataCadastro(new Date());
        lancamento.setGerado((short) 1);

        if (contasBaixa != null && contasBaixa.getPlanoContaCartorioPag() != null) {
            lancamento.setPlanoContaDeb(contasBaixa.getPlanoContaCartorioPag());
        } else {
            lancamento.setPlanoContaDeb(empFinanceiro.getPlanoDespesaCartorioPag());
        }
        // With a null planoConta only the debit side is set; the entry is returned as long as one
        // side has an account.
        lancamento.setPlanoContaCred(planoConta);

        if (op != null && op.getHistDespesaCartorio() != null) {
            HistoricoPadrao histPadrao = op.getHistDespesaCartorio();
            lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
        } else {
            lancamento.setHistorico(criarHistorico((short) 0, HIST_DESPESA_CARTORIO_PAGA, b));
        }

        lancamento.setValor(b.getVrDespesaCartorioPaga());

        if (lancamento.getPlanoContaCred() == null && lancamento.getPlanoContaDeb() == null) {
            return null;
        }

        return lancamento;
    }

    /**
     * HQL lookup of the options row matching payment method, document type and direction.
     * Hibernate's uniqueResult returns null when nothing matches and throws when more than one row
     * matches, so at most one configuration may exist per combination.
     */
    private Object findOpcoesContabeis(TipoDoc tipoDoc, Short pagRec, Short formaPagamento) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("from OpcoesContabeisBaixaTitulos op where op.formaPagamento = :formaPagamento and op.tipoDoc = :tipoDoc  and op.pagRec = :pagRec");
        q.setShort("formaPagamento", formaPagamento);
        q.setShort("pagRec", pagRec);
        q.setEntity("tipoDoc", tipoDoc);
        return q.uniqueResult();
    }

    /**
     * Additional value entry: debit on payables with PcVrAdicionalPago, credit on receivables with
     * PcVrAdicionalRecebido. Both directions share the single op.getHistValorAdicional template.
     */
    private Lancamento getLancamentoValorAdicional(BaixaTitulo b, LoteContabil lote, ContasBaixa contasBaixa, OpcoesContabeisBaixaTitulos op, EmpresaFinanceiro empFinanceiro, Short pagRec) throws ExceptionService {
        Lancamento lancamento = new Lancamento();

        lancamento.setLoteContabil(lote);
        lancamento.setCentroResultadoContFin(
                b.getGrupoDeBaixaFormas().getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
        lancamento.setDataCadastro(new Date());
        lancamento.setGerado((short) 1);

        if (pagRec == 0) {
            if (contasBaixa != null && contasBaixa.getPlanoContaValorAdd() != null) {
                lancamento.setPlanoContaDeb(contasBaixa.getPlanoContaValorAdd());
            } else {
                lancamento.setPlanoContaDeb(empFinanceiro.getPcVrAdicionalPago());
            }

            if (op != null && op.getHistValorAdicional() != null) {
                HistoricoPadrao histPadrao = op.getHistValorAdicional();
                lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
            } else {
                lancamento.setHistorico(criarHistorico((short) 0, HIST_VALOR_ADICIONAL, b));
            }
        } else {
            if (contasBaixa != null && contasBaixa.getPlanoContaValorAdd() != null) {
                lancamento.setPlanoContaCred(contasBaixa.getPlanoContaValorAdd());
            } else {
                lancamento.setPlanoContaCred(empFinanceiro.getPcVrAdicionalRecebido());
            }

            if (op != null && op.getHistValorAdicional() != null) {
                HistoricoPadrao histPadrao = op.getHistValorAdicional();
                lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
            } else {
                lancamento.setHistorico(criarHistorico((short) 1, HIST_VALOR_ADICIONAL, b));
            }
        }

        // The posted amount is read from the title.
        lancamento.setValor(b.getTitulo().getValorAdicional());

        if (lancamento.getPlanoContaCred() == null && lancamento.getPlanoContaDeb() == null) {
            return null;
        }

        return lancamento;
    }

    /**
     * Builds a sentence naming the document the title came from. Sources are tested in a fixed
     * order and the first non-null one wins. With no source the result is an empty string, so
     * history texts then end at the period after the person's name. Example: a title linked to CTe
     * number 55 gives "Titulo referente ao CTe nr: 55."
     */
    private String getOrigemTitulo(Titulo t) {
        String origem = "";

        // Invoice links count only when both the payment info and its invoice are non-null.
        if (t.getInfPagamentoNfPropria() != null && t.getInfPagamentoNfPropria().getNotaFiscalPropria() != null) {
            origem = "a NF Propria nr: " + t.getInfPagamentoNfPropria().getNotaFiscalPropria().getNumeroNota();
        } else if (t.getInfPagamentoNfTerceiros() != null && t.getInfPagamentoNfTerceiros().getNotaFiscalTerceiros() != null) {
            origem = "a NF Terceiros nr: " + t.getInfPagamentoNfTerceiros().getNotaFiscalTerceiros().getNumeroNota();
        } else if (t.getCte() != null) {
            origem = "ao CTe nr: " + t.getCte().getNumero();
        } else if (t.getCupomFiscal() != null) {
            origem = "ao Cupom Fiscal nr: " + t.getCupomFiscal().getCupom().getNrCOO();
        } else if (t.getRps() != null) {
            origem = "ao RPS nr: " + t.getRps().getNumero();
        } else if (t.getAdiantamentoViagem() != null){
           origem = "ao Adiantamento de Viagem nr: " + t.getAdiantamentoViagem().getIdentificador();
        } else if (t.getAdiantamentoViagemFechamento() != null){
           origem = "ao Adiantamento de Viagem de Fechamento nr: " + t.getAdiantamentoViagemFechamento().getIdentificador();
        } else if (t.getFaturaCte()!= null){
           origem = "a Fatura CTe nr: " + t.getFaturaCte().getIdentificador();
        } else if (t.getFaturaTitulos()!= null){
           origem = "a Fatura Titulos nr: " + t.getFaturaTitulos().getIdentificador();
        } else if (t.getFechamentoFolha()!= null){
           origem = "ao Fechamento Folha nr: " + t.getFechamentoFolha().getIdentificador();
        } else if (t.getControleCaixaFiscal()!= null){
           origem = "ao Controle Caixa Fiscal nr: " + t.getControleCaixaFiscal().getIdentificador();
        } else if (t.getTitulosFolha()!= null){
           origem = "ao titulos da folha pagamento nr: " + t.getTitulosFolha().getIdentificador();
        } else if (t.getNotaContratoLocacao()!= null){
           origem = "a Nota Contrato Locacao nr: " + t.getNotaContratoLocacao().getIdentificador();
        } else if (t.getContratoLocacao()!= null){
           origem = "ao Contrato Locacao nr: " + t.getContratoLocacao().getIdentificador();
        } else if (t.getPedidoComercio()!= null){
           origem = "ao Pedido Comercio nr: " + t.getPedidoComercio().getIdentificador();
        } else if (t.getApuracaoLocacaoContrato()!= null){
           origem = "a Apuracao Locacao Contrato nr: " + t.getApuracaoLocacaoContrato().getIdentificador();
        } else if (t.getLancamentoCooperado()!= null){
           origem = "ao Lanc. Evento Cooperado nr: " + t.getLancamentoCooperado().getIdentificador();
        }

        // The prefix and final period are added only when a source was found.
        if (!origem.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            sb.append("Titulo referente ");
            sb.append(origem);
            sb.append(".");
            return sb.toString();
        } else {
            return origem;
        }
    }

    /**
     * Two-sided entry for notary expense received: credit on the ContasBaixa notary account or the
     * company default, debit on the planoConta passed in. The history uses the shared notary
     * template or the receivable fallback text.
     */
    private Object getLancamentoDespesaCartorioRecebida(BaixaTitulo b, LoteContabil lote, ContasBaixa contasBaixa, OpcoesContabeisBaixaTitulos op, EmpresaFinanceiro empFinanceiro, short pagRec, PlanoConta planoConta) throws ExceptionService {
        Lancamento lancamento = new Lancamento();

        lancamento.setLoteContabil(lote);
        lancamento.setCentroResultadoContFin(
                b.getGrupoDeBaixaFormas().getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
        lancamento.setDataCadastro(new Date());
        lancamento.setGerado((short) 1);

        if (contasBaixa != null && contasBaixa.getPlanoContaCartorioRec() != null) {
            lancamento.setPlanoContaCred(contasBaixa.getPlanoContaCartorioRec());
        } else {
            lancamento.setPlanoContaCred(empFinanceiro.getPlanoDespesaCartorioRec());
        }
        // With a null planoConta only the credit side is set.
        lancamento.setPlanoContaDeb(planoConta);

        if (op != null && op.getHistDespesaCartorio() != null) {
            HistoricoPadrao histPadrao = op.getHistDespesaCartorio();
            lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
        } else {
            lancamento.setHistorico(criarHistorico((short) 1, HIST_DESPESA_CARTORIO_RECEBIDA, b));
        }

        lancamento.setValor(b.getVrDespesaCartorioRecebida());

        if (lancamento.getPlanoContaCred() == null && lancamento.getPlanoContaDeb() == null) {
            return null;
        }

        return lancamento;
    }

    /**
     * Paid monetary adjustment is a debit in either direction, with the ContasBaixa account or the
     * company's At2 default, and the debit-side template or the payable text.
     */
    private Lancamento getLancamentoAtMonetariaPaga(BaixaTitulo b, LoteContabil lote, ContasBaixa contasBaixa, OpcoesContabeisBaixaTitulos op, EmpresaFinanceiro empFinanceiro, Short pagRec) throws ExceptionService {
        Lancamento lancamento = new Lancamento();

        lancamento.setLoteContabil(lote);
        lancamento.setCentroResultadoContFin(
                b.getGrupoDeBaixaFormas().getGrupoDeBaixa().getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
        lancamento.setDataCadastro(new Date());
        lancamento.setGerado((short) 1);

        if (contasBaixa != null && contasBaixa.getPlanoContaAtualMonPaga() != null) {
            lancamento.setPlanoContaDeb(contasBaixa.getPlanoContaAtualMonPaga());
        } else {
            lancamento.setPlanoContaDeb(empFinanceiro.getPlanoContaAt2());
        }

        if (op != null && op.getHistDevValorAtMonetaria() != null) {
            HistoricoPadrao histPadrao = op.getHistDevValorAtMonetaria();
            lancamento.setHistorico(UtilityBaixaTitulo.completarHistoricoPadrao(b, histPadrao));
        } else {
            lancamento.setHistorico(criarHistorico((short) 0, HIST_AT_MONET, b));
        }

        lancamento.setValor(b.getVrAtualizacaoMonetariaPaga());

        if (lancamento.getPlanoContaCred() == null && lancamento.getPlanoContaDeb() == null) {
            return null;
        }

        return lancamento;
    }
}
