/*
 * Adds nothing to the LayoutRemessaPagamento240 parent but the code "399" and the two name strings
 * it passes up.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.hsbc.pagamento._240;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRemessaPagamento240;

public class LayoutRemessaHsbcPagamento240 extends LayoutRemessaPagamento240 {

    public LayoutRemessaHsbcPagamento240() {
        super("399", "HSBC", "HSBC");
    }
}
