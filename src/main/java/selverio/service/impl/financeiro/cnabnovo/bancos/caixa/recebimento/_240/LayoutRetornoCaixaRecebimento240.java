/*
 * Inherits all reading from the LayoutRetornoRecebimento240 parent and adds nothing but the code
 * "104" it passes up.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.caixa.recebimento._240;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRetornoRecebimento240;

public class LayoutRetornoCaixaRecebimento240 extends LayoutRetornoRecebimento240 {

    public LayoutRetornoCaixaRecebimento240() {
        super("104");
    }
}
