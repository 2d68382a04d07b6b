/*
 * Binds the shared CNAB 240 payment return reader to bank code 041, which the header must carry.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.banrisul.pagamento._240;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRetornoPagamento240;

public class LayoutRetornoBanrisulPagamento240 extends LayoutRetornoPagamento240 {

    public LayoutRetornoBanrisulPagamento240() {
        super("041");
    }
}
