/*
 * Inherits all reading from the LayoutRetornoPagamento240 parent and only passes it the code
 * "756".
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.sicoob.pagamento._240;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRetornoPagamento240;

public class LayoutRetornoSicoobPagamento240 extends LayoutRetornoPagamento240 {

    public LayoutRetornoSicoobPagamento240() {
        super("756");
    }
}
