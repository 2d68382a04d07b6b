/*
 * Binds the shared CNAB 400 collection return reader to bank code 041, which the header must
 * carry.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.banrisul.recebimento._400;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRetornoRecebimento400;

public class LayoutRetornoBanrisulRecebimento400 extends LayoutRetornoRecebimento400 {

    public LayoutRetornoBanrisulRecebimento400() {
        super("041");
    }
}
