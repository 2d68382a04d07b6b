/*
 * Binds the shared CNAB 240 collection return reader to bank code 001, which the header must
 * carry.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.bancoBrasil.recebimento._240;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRetornoRecebimento240;

public class LayoutRetornoBancoBrasilRecebimento240 extends LayoutRetornoRecebimento240 {

    public LayoutRetornoBancoBrasilRecebimento240() {
        super("001");
    }
}
