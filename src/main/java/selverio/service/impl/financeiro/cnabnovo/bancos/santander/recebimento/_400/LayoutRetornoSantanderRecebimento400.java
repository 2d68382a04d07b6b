/*
 * Inherits all reading from the LayoutRetornoRecebimento400 parent and adds nothing but the code
 * "033" it passes up.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.santander.recebimento._400;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRetornoRecebimento400;

public class LayoutRetornoSantanderRecebimento400 extends LayoutRetornoRecebimento400 {

    public LayoutRetornoSantanderRecebimento400() {
        super("033");
    }
}
