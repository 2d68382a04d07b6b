/*
 * Inherits all reading from the LayoutRetornoRecebimento240 parent and adds nothing but the code
 * "756" it passes up.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.sicoob.recebimento._240;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRetornoRecebimento240;

public class LayoutRetornoSicoobRecebimento240 extends LayoutRetornoRecebimento240 {

    public LayoutRetornoSicoobRecebimento240() {
        super("756");
    }
}
