/*
 * Binds the shared CNAB 400 collection return reader to bank code 237, which the header must
 * carry.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.bradesco.recebimento._400;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRetornoRecebimento400;

public class LayoutRetornoBradescoRecebimento400 extends LayoutRetornoRecebimento400 {

    public LayoutRetornoBradescoRecebimento400() {
        super("237");
    }
}
