/*
 * Inherits all reading from the LayoutRetornoRecebimento240 parent and adds nothing but the code
 * "399" it passes up.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.hsbc.recebimento._240;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRetornoRecebimento240;

public class LayoutRetornoHsbcRecebimento240 extends LayoutRetornoRecebimento240 {

    public LayoutRetornoHsbcRecebimento240() {
        super("399");
    }
}
