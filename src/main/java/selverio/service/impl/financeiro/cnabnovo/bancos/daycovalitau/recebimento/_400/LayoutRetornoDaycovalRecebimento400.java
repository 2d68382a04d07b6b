/*
 * Reuses the LayoutRetornoRecebimento400 parent unchanged, handing it the code "707" and adding no
 * behaviour of its own.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.daycovalitau.recebimento._400;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRetornoRecebimento400;

public class LayoutRetornoDaycovalRecebimento400 extends LayoutRetornoRecebimento400 {

    public LayoutRetornoDaycovalRecebimento400() {
        super("707");
    }
}
