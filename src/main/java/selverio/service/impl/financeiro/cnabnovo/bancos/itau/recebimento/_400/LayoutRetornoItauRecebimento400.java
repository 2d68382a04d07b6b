/*
 * Inherits all reading from the LayoutRetornoRecebimento400 parent and adds nothing but the code
 * "341" it passes up.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.itau.recebimento._400;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRetornoRecebimento400;

public class LayoutRetornoItauRecebimento400 extends LayoutRetornoRecebimento400 {

    public LayoutRetornoItauRecebimento400() {
        super("341");
    }
}
