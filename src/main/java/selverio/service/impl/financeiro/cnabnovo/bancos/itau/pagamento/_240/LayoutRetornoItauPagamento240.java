/*
 * Inherits all reading from the LayoutRetornoPagamento240 parent and only passes it the code
 * "341".
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.itau.pagamento._240;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRetornoPagamento240;

public class LayoutRetornoItauPagamento240 extends LayoutRetornoPagamento240 {

    public LayoutRetornoItauPagamento240() {
        super("341");
    }
}
