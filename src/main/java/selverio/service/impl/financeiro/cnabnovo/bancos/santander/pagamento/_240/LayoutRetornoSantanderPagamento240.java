/*
 * Inherits all reading from the LayoutRetornoPagamento240 parent and only passes it the code
 * "033".
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.santander.pagamento._240;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRetornoPagamento240;

public class LayoutRetornoSantanderPagamento240 extends LayoutRetornoPagamento240 {

    public LayoutRetornoSantanderPagamento240() {
        super("033");
    }
}
