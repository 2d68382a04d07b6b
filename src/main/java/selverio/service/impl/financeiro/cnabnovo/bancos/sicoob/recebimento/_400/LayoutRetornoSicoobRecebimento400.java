/*
 * Inherits all reading from the LayoutRetornoRecebimento400 parent and adds nothing but the code
 * "756" it passes up.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.sicoob.recebimento._400;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRetornoRecebimento400;

public class LayoutRetornoSicoobRecebimento400 extends LayoutRetornoRecebimento400 {

    public LayoutRetornoSicoobRecebimento400() {
        super("756");
    }
}
