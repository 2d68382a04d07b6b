/*
 * Adds nothing to the LayoutRemessaPagamento240 parent but the code "756" and the two name strings
 * it passes up.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.sicoob.pagamento._240;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRemessaPagamento240;

public class LayoutRemessaSicoobPagamento240 extends LayoutRemessaPagamento240 {

    public LayoutRemessaSicoobPagamento240() {
        super("756", "SICOOB", "SICOOB");
    }
}
