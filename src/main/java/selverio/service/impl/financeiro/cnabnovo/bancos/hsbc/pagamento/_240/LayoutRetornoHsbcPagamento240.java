/*
 * Inherits all reading from the LayoutRetornoPagamento240 parent and only passes it the code
 * "399".
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.hsbc.pagamento._240;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRetornoPagamento240;

public class LayoutRetornoHsbcPagamento240 extends LayoutRetornoPagamento240 {

    public LayoutRetornoHsbcPagamento240() {
        super("399");
    }
}
