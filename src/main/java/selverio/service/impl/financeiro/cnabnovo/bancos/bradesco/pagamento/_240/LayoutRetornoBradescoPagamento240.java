/*
 * Binds the shared CNAB 240 payment return reader to bank code 237, which the header must carry.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.bradesco.pagamento._240;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRetornoPagamento240;

public class LayoutRetornoBradescoPagamento240 extends LayoutRetornoPagamento240 {

    public LayoutRetornoBradescoPagamento240() {
        super("237");
    }
}
