/*
 * Inherits all reading from the LayoutRetornoPagamento240 parent and only passes it the code
 * "104".
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.caixa.pagamento._240;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRetornoPagamento240;

public class LayoutRetornoCaixaPagamento240 extends LayoutRetornoPagamento240 {

    public LayoutRetornoCaixaPagamento240() {
        super("104");
    }
}
