/*
 * Binds the shared CNAB 240 collection return reader to bank code 237, which the header must
 * carry.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.bradesco.recebimento._240;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRetornoRecebimento240;

public class LayoutRetornoBradescoRecebimento240 extends LayoutRetornoRecebimento240 {

    public LayoutRetornoBradescoRecebimento240() {
        super("237");
    }
}
