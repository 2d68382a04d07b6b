package selverio.service.impl.financeiro.cnabnovo.factory;

import selverio.service.impl.financeiro.cnabnovo.bancos.bancoBrasil.pagamento._240.LayoutRemessaBancoBrasilPagamento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.bancoBrasil.recebimento._240.LayoutRemessaBancoBrasilRecebimento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.bradesco.pagamento._240.LayoutRemessaBradescoPagamento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.caixa.pagamento._240.LayoutRemessaCaixaPagamento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.daycovalitau.recebimento._400.LayoutRemessaDaycovalRecebimento400;
import selverio.service.impl.financeiro.cnabnovo.bancos.itau.pagamento._240.LayoutRemessaItauPagamento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.safra.recebimento._400.LayoutRemessaSafraRecebimento400;
import selverio.service.impl.financeiro.cnabnovo.bancos.santander.pagamento._240.LayoutRemessaSantanderPagamento240;
import selverio.service.impl.financeiro.cnabnovo.exceptions.ExceptionCnab;
import selverio.service.impl.financeiro.cnabnovo.interfaces.RemessaPagamentoCnabInterface;
import selverio.service.impl.financeiro.cnabnovo.interfaces.RemessaRecebimentoCnabInterface;

/**
 * Builds the writer of a bank's CNAB remittance file, a new one on each call. A bank and width
 * with no layout here is refused as not supported.
 */
public class CoreCnabRemessaFactory {

    public static CoreCnabRemessaFactory getFactory() {
        return new CoreCnabRemessaFactory();
    }

    private static ExceptionCnab naoSuportado() {
        return new ExceptionCnab("Banco não suportado.");
    }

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

    public RemessaPagamentoCnabInterface getRemessaBanrisulPagamento240() throws ExceptionCnab {
        throw naoSuportado();
    }

    public RemessaPagamentoCnabInterface getRemessaHsbcPagamento240() throws ExceptionCnab {
        throw naoSuportado();
    }

    public RemessaPagamentoCnabInterface getRemessaSicoobPagamento240() throws ExceptionCnab {
        throw naoSuportado();
    }

    public RemessaRecebimentoCnabInterface getRemessaBancoBrasilRecebimento240() {
        return new LayoutRemessaBancoBrasilRecebimento240();
    }

    public RemessaRecebimentoCnabInterface getRemessaSafraRecebimento400() {
        return new LayoutRemessaSafraRecebimento400();
    }

    public RemessaRecebimentoCnabInterface getRemessaDaycovalRecebimento400() {
        return new LayoutRemessaDaycovalRecebimento400();
    }

    public RemessaRecebimentoCnabInterface getRemessaBradescoRecebimento400() throws ExceptionCnab {
        throw naoSuportado();
    }

    public RemessaRecebimentoCnabInterface getRemessaSicoobRecebimento400() throws ExceptionCnab {
        throw naoSuportado();
    }

    public RemessaRecebimentoCnabInterface getRemessaBanrisulRecebimento400() throws ExceptionCnab {
        throw naoSuportado();
    }

    public RemessaRecebimentoCnabInterface getRemessaItauRecebimento400() throws ExceptionCnab {
        throw naoSuportado();
    }

    public RemessaRecebimentoCnabInterface getRemessaSantanderRecebimento400() throws ExceptionCnab {
        throw naoSuportado();
    }

    public RemessaRecebimentoCnabInterface getRemessaBancoBrasilRecebimento400() throws ExceptionCnab {
        throw naoSuportado();
    }

    public RemessaRecebimentoCnabInterface getRemessaCaixaRecebimento240() throws ExceptionCnab {
        throw naoSuportado();
    }

    public RemessaRecebimentoCnabInterface getRemessaHsbcRecebimento240() throws ExceptionCnab {
        throw naoSuportado();
    }

    public RemessaRecebimentoCnabInterface getRemessaSantanderRecebimento240() throws ExceptionCnab {
        throw naoSuportado();
    }

    public RemessaRecebimentoCnabInterface getRemessaSicooRecebimento240() throws ExceptionCnab {
        throw naoSuportado();
    }

    public RemessaRecebimentoCnabInterface getRemessaBradescoRecebimento240() throws ExceptionCnab {
        throw naoSuportado();
    }
}
