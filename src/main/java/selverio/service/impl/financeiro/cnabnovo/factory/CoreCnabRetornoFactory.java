/*
 * Hands out return-file layout objects, one getter per bank, direction and record width. Receiving
 * (recebimento) layouts come back as RetornoRecebimentoCnabInterface and payment (pagamento)
 * layouts as RetornoPagamentoCnabInterface. Callers obtain the factory through getFactory and then
 * pick the getter that matches the bank and the 240 or 400 width of the file being read. Every
 * getter constructs a new layout on each call, so two readers never share a layout object. The
 * factory itself holds no instance state.
 */
package selverio.service.impl.financeiro.cnabnovo.factory;

import selverio.service.impl.financeiro.cnabnovo.bancos.bancoBrasil.pagamento._240.LayoutRetornoBancoBrasilPagamento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.bancoBrasil.recebimento._240.LayoutRetornoBancoBrasilRecebimento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.bancoBrasil.recebimento._400.LayoutRetornoBancoBrasilRecebimento400;
import selverio.service.impl.financeiro.cnabnovo.bancos.banrisul.pagamento._240.LayoutRetornoBanrisulPagamento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.banrisul.recebimento._400.LayoutRetornoBanrisulRecebimento400;
import selverio.service.impl.financeiro.cnabnovo.bancos.bradesco.pagamento._240.LayoutRetornoBradescoPagamento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.bradesco.recebimento._240.LayoutRetornoBradescoRecebimento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.bradesco.recebimento._400.LayoutRetornoBradescoRecebimento400;
import selverio.service.impl.financeiro.cnabnovo.bancos.caixa.pagamento._240.LayoutRetornoCaixaPagamento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.caixa.recebimento._240.LayoutRetornoCaixaRecebimento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.daycovalitau.recebimento._400.LayoutRetornoDaycovalRecebimento400;
import selverio.service.impl.financeiro.cnabnovo.bancos.hsbc.pagamento._240.LayoutRetornoHsbcPagamento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.hsbc.recebimento._240.LayoutRetornoHsbcRecebimento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.itau.pagamento._240.LayoutRetornoItauPagamento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.itau.recebimento._400.LayoutRetornoItauRecebimento400;
import selverio.service.impl.financeiro.cnabnovo.bancos.safra.recebimento._400.LayoutRetornoSafraRecebimento400;
import selverio.service.impl.financeiro.cnabnovo.bancos.santander.pagamento._240.LayoutRetornoSantanderPagamento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.santander.recebimento._240.LayoutRetornoSantanderRecebimento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.santander.recebimento._400.LayoutRetornoSantanderRecebimento400;
import selverio.service.impl.financeiro.cnabnovo.bancos.sicoob.pagamento._240.LayoutRetornoSicoobPagamento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.sicoob.recebimento._240.LayoutRetornoSicoobRecebimento240;
import selverio.service.impl.financeiro.cnabnovo.bancos.sicoob.recebimento._400.LayoutRetornoSicoobRecebimento400;
import selverio.service.impl.financeiro.cnabnovo.interfaces.RetornoPagamentoCnabInterface;
import selverio.service.impl.financeiro.cnabnovo.interfaces.RetornoRecebimentoCnabInterface;

public class CoreCnabRetornoFactory {

    /**
     * Read by getFactory. No code here assigns it, so getFactory builds a fresh factory on each
     * call, which changes nothing because the factory has no instance state.
     */
    private static CoreCnabRetornoFactory factory;

    /**
     * Returns the stored factory when the field is set, and otherwise a new instance that is
     * handed back without being stored. Callers may get different factory objects, but they behave
     * identically because every getter just constructs a layout.
     */
    public static CoreCnabRetornoFactory getFactory() {
        if (factory == null) {
            return new CoreCnabRetornoFactory();
        }
        return factory;
    }

    /**
     * The receiving getters start here. Each returns a new layout for a 400- or 240-position
     * receiving return file, typed as RetornoRecebimentoCnabInterface so the caller can process
     * any of these banks through the same calls.
     */
    public RetornoRecebimentoCnabInterface getRetornoBradescoRecebimento400() {
        return new LayoutRetornoBradescoRecebimento400();
    }

    public RetornoRecebimentoCnabInterface getRetornoSicoobRecebimento400() {
        return new LayoutRetornoSicoobRecebimento400();
    }

    public RetornoRecebimentoCnabInterface getRetornoBanrisulRecebimento400() {
        return new LayoutRetornoBanrisulRecebimento400();
    }

    public RetornoRecebimentoCnabInterface getRetornoCaixaRecebimento240() {
        return new LayoutRetornoCaixaRecebimento240();
    }

    public RetornoRecebimentoCnabInterface getRetornoItauRecebimento400() {
        return new LayoutRetornoItauRecebimento400();
    }

    public RetornoRecebimentoCnabInterface getRetornoSantanderRecebimento400() {
        return new LayoutRetornoSantanderRecebimento400();
    }

    public RetornoRecebimentoCnabInterface getRetornoBancoBrasilRecebimento240() {
        return new LayoutRetornoBancoBrasilRecebimento240();
    }

    public RetornoRecebimentoCnabInterface getRetornoHsbcRecebimento240() {
        return new LayoutRetornoHsbcRecebimento240();
    }

    public RetornoRecebimentoCnabInterface getRetornoSantanderRecebimento240() {
        return new LayoutRetornoSantanderRecebimento240();
    }
    
    public RetornoRecebimentoCnabInterface getRetornoBancoBrasilRecebimento400(){
    	return new LayoutRetornoBancoBrasilRecebimento400();
    }
    
    public RetornoRecebimentoCnabInterface getRetornoSafraRecebimento400(){
    	return new LayoutRetornoSafraRecebimento400();
    }
    
    public RetornoRecebimentoCnabInterface getRetornoDaycovalRecebimento400(){
    	return new LayoutRetornoDaycovalRecebimento400();
    }

    /**
     * The getters from here through the Sicoob payment one cover only 240-position payment files.
     * They return RetornoPagamentoCnabInterface, a separate contract from the receiving one.
     */
    public RetornoPagamentoCnabInterface getRetornoBancoBrasilPagamento240() {
        return new LayoutRetornoBancoBrasilPagamento240();
    }

    public RetornoPagamentoCnabInterface getRetornoBanrisulPagamento240() {
        return new LayoutRetornoBanrisulPagamento240();
    }

    public RetornoPagamentoCnabInterface getRetornoBradescoPagamento240() {
        return new LayoutRetornoBradescoPagamento240();
    }

    public RetornoPagamentoCnabInterface getRetornoCaixaPagamento240() {
        return new LayoutRetornoCaixaPagamento240();
    }

    public RetornoPagamentoCnabInterface getRetornoHsbcPagamento240() {
        return new LayoutRetornoHsbcPagamento240();
    }

    public RetornoPagamentoCnabInterface getRetornoItauPagamento240() {
        return new LayoutRetornoItauPagamento240();
    }

    public RetornoPagamentoCnabInterface getRetornoSantanderPagamento240() {
        return new LayoutRetornoSantanderPagamento240();
    }

    public RetornoPagamentoCnabInterface getRetornoSicoobPagamento240() {
        return new LayoutRetornoSicoobPagamento240();
    }

    /**
     * These are receiving getters again, placed after the payment block; they still return the
     * receiving contract and build a new layout per call.
     */
    public RetornoRecebimentoCnabInterface getRetornoSicoobRecebimento240() {
        return new LayoutRetornoSicoobRecebimento240();
    }

    /**
     * Callers must use this name exactly as it is spelled. It builds the Bradesco 240 receiving
     * layout, distinct from the Bradesco 400 layout above.
     */
    public RetornoRecebimentoCnabInterface getRetornoBradecoRecebimento240() {
        return new LayoutRetornoBradescoRecebimento240();
    }
}
