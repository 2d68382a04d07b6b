/*
 * Inherits all reading from the LayoutRetornoRecebimento400 parent and adds nothing but the code
 * "422" it passes up.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.safra.recebimento._400;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRetornoRecebimento400;

public class LayoutRetornoSafraRecebimento400 extends LayoutRetornoRecebimento400 {

    public LayoutRetornoSafraRecebimento400() {
        super("422");
    }
}
