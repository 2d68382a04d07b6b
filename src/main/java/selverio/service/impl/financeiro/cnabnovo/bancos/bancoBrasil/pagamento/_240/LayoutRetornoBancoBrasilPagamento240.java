/*
 * Binds the shared CNAB 240 payment return reader to bank code 001, which the header must carry.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.bancoBrasil.pagamento._240;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRetornoPagamento240;

public class LayoutRetornoBancoBrasilPagamento240 extends LayoutRetornoPagamento240 {

    public LayoutRetornoBancoBrasilPagamento240() {
        super("001");
    }
}
