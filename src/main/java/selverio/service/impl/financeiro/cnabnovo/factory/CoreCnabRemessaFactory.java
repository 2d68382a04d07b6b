/*
 * Gives callers one place to get a remittance writer for a given bank, layout and direction, typed
 * as an interface rather than as the concrete layout class. The eight payment methods return
 * RemessaPagamentoCnabInterface and all build 240 layouts. The fourteen collection methods return
 * RemessaRecebimentoCnabInterface and build 240 or 400 layouts. Nothing is cached: every call
 * constructs a new layout object, so a writer is never shared between two callers. Return-file
 * readers are not built here. Supporting another bank's remittance means adding its layout class
 * and one method in this factory.
 */
package selverio.service.impl.financeiro.cnabnovo.factory;

import selverio.service.impl.financeiro.cnabnovo.bancos.bancoBrasil.pagamento._240.LayoutRemessaBancoBrasilPagamento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.bancoBrasil.recebimento._240.LayoutRemessaBancoBrasilRecebimento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.bancoBrasil.recebimento._400.LayoutRemessaBancoBrasilRecebimento400;
import selverio.service.impl.financeiro.cnabnovo.bancos.banrisul.pagamento._240.LayoutRemessaBanrisulPagamento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.banrisul.recebimento._400.LayoutRemessaBanrisulRecebimento400;
import selverio.service.impl.financeiro.cnabnovo.bancos.bradesco.pagamento._240.LayoutRemessaBradescoPagamento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.bradesco.recebimento._240.LayoutRemessaBradescoRecebimento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.bradesco.recebimento._400.LayoutRemessaBradescoRecebimento400;
import selverio.service.impl.financeiro.cnabnovo.bancos.caixa.pagamento._240.LayoutRemessaCaixaPagamento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.caixa.recebimento._240.LayoutRemessaCaixaRecebimento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.daycovalitau.recebimento._400.LayoutRemessaDaycovalRecebimento400;
import selverio.service.impl.financeiro.cnabnovo.bancos.hsbc.pagamento._240.LayoutRemessaHsbcPagamento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.hsbc.recebimento._240.LayoutRemessaHsbcRecebimento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.itau.pagamento._240.LayoutRemessaItauPagamento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.itau.recebimento._400.LayoutRemessaItauRecebimento400;
import selverio.service.impl.financeiro.cnabnovo.bancos.safra.recebimento._400.LayoutRemessaSafraRecebimento400;
import selverio.service.impl.financeiro.cnabnovo.bancos.santander.pagamento._240.LayoutRemessaSantanderPagamento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.santander.recebimento._240.LayoutRemessaSantanderRecebimento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.santander.recebimento._400.LayoutRemessaSantanderRecebimento400;
import selverio.service.impl.financeiro.cnabnovo.bancos.sicoob.pagamento._240.LayoutRemessaSicoobPagamento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.sicoob.recebimento._240.LayoutRemessaSicoobRecebimento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.sicoob.recebimento._400.LayoutRemessaSicoobRecebimento400;
import selverio.service.impl.financeiro.cnabnovo.interfaces.RemessaPagamentoCnabInterface;
import selverio.service.impl.financeiro.cnabnovo.interfaces.RemessaRecebimentoCnabInterface;

/**
 * Builds the writer of a bank's CNAB remittance file, a new one on each call.
 */
public class CoreCnabRemessaFactory {

    /**
     * The factory has no fields, so every instance behaves the same and a new one per call costs
     * only an allocation.
     */
    public static CoreCnabRemessaFactory getFactory() {
        return new CoreCnabRemessaFactory();
    }

    /**
     * UtilityPagamentoCnab drives the returned writer through createFile, resetCounter,
     * resetValorTotal and the header, detail and trailer builders. A fresh writer per file keeps
     * one file's counters out of the next.
     */
    public RemessaPagamentoCnabInterface getRemessaBancoBrasilPagamento240() {
        return new LayoutRemessaBancoBrasilPagamento240();
    }

    public RemessaPagamentoCnabInterface getRemessaBradescoPagamento240() {
        return new LayoutRemessaBradescoPagamento240();
    }

    public RemessaPagamentoCnabInterface getRemessaCaixaPagamento240() {
        return new LayoutRemessaCaixaPagamento240();
    }

    public RemessaPagamentoCnabInterface getRemessaItauPagamento240() {
        return new LayoutRemessaItauPagamento240();
    }

    public RemessaPagamentoCnabInterface getRemessaSantanderPagamento240() {
        return new LayoutRemessaSantanderPagamento240();
    }

    public RemessaPagamentoCnabInterface getRemessaBanrisulPagamento240() {
        return new LayoutRemessaBanrisulPagamento240();
    }

    public RemessaPagamentoCnabInterface getRemessaHsbcPagamento240() {
        return new LayoutRemessaHsbcPagamento240();
    }

    public RemessaPagamentoCnabInterface getRemessaSicoobPagamento240() {
        return new LayoutRemessaSicoobPagamento240();
    }

    /**
     * The collection writers come back through a different interface from the payment ones. A
     * caller holding a payment writer cannot pass it where a collection writer is expected.
     */
    public RemessaRecebimentoCnabInterface getRemessaBancoBrasilRecebimento240() {
        return new LayoutRemessaBancoBrasilRecebimento240();
    }

    public RemessaRecebimentoCnabInterface getRemessaSafraRecebimento400() {
        return new LayoutRemessaSafraRecebimento400();
    }

    public RemessaRecebimentoCnabInterface getRemessaDaycovalRecebimento400() {
        return new LayoutRemessaDaycovalRecebimento400();
    }

    public RemessaRecebimentoCnabInterface getRemessaBradescoRecebimento400() {
        return new LayoutRemessaBradescoRecebimento400();
    }

    /**
     * The layout built here overrides the header complement as well as the company and title
     * fields. Its remittance needs a file sequence number set before writing.
     */
    public RemessaRecebimentoCnabInterface getRemessaSicoobRecebimento400() {
        return new LayoutRemessaSicoobRecebimento400();
    }

    public RemessaRecebimentoCnabInterface getRemessaBanrisulRecebimento400() {
        return new LayoutRemessaBanrisulRecebimento400();
    }

    /**
     * The layout built here fills the company identification from the CNPJ of the company's
     * complemento. A company without a complemento fails while the records are written, not here.
     */
    public RemessaRecebimentoCnabInterface getRemessaItauRecebimento400() {
        return new LayoutRemessaItauRecebimento400();
    }

    public RemessaRecebimentoCnabInterface getRemessaSantanderRecebimento400() {
        return new LayoutRemessaSantanderRecebimento400();
    }

    public RemessaRecebimentoCnabInterface getRemessaBancoBrasilRecebimento400() {
        return new LayoutRemessaBancoBrasilRecebimento400();
    }

    /**
     * Unlike the two 400 layouts above, this one overrides contaEmpresa and identificacaoTitulo of
     * the 240 parent and builds both from the same beneficiario block.
     */
    public RemessaRecebimentoCnabInterface getRemessaCaixaRecebimento240() {
        return new LayoutRemessaCaixaRecebimento240();
    }

    public RemessaRecebimentoCnabInterface getRemessaHsbcRecebimento240() {
        return new LayoutRemessaHsbcRecebimento240();
    }

    public RemessaRecebimentoCnabInterface getRemessaSantanderRecebimento240() {
        return new LayoutRemessaSantanderRecebimento240();
    }

    /**
     * Callers must use this exact method name; it returns the 240 collection layout from the
     * sicoob package.
     */
    public RemessaRecebimentoCnabInterface getRemessaSicooRecebimento240() {
        return new LayoutRemessaSicoobRecebimento240();
    }

    /**
     * Listed last and out of the pattern of the other collection methods. Its position has no
     * effect, since each method stands alone.
     */
    public RemessaRecebimentoCnabInterface getRemessaBradescoRecebimento240() {
        return new LayoutRemessaBradescoRecebimento240();
    }
}
