/*
 * Inherits all reading from the LayoutRetornoRecebimento240 parent and adds nothing but the code
 * "033" it passes up.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.santander.recebimento._240;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRetornoRecebimento240;

public class LayoutRetornoSantanderRecebimento240 extends LayoutRetornoRecebimento240 {

    public LayoutRetornoSantanderRecebimento240() {
        super("033");
    }
}
