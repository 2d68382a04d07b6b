/*
 * Binds the shared CNAB 400 collection return reader to bank code 001, which the header must carry
 * at 77-79.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.bancoBrasil.recebimento._400;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRetornoRecebimento400;

public class LayoutRetornoBancoBrasilRecebimento400 extends LayoutRetornoRecebimento400 {

    public LayoutRetornoBancoBrasilRecebimento400() {
        super("001");
    }
}
