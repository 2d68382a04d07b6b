/*
 * A collection remittance that overrides none of the LayoutRemessaRecebimento240 parent's fields
 * and passes up only "399" and two name strings.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.hsbc.recebimento._240;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRemessaRecebimento240;

public class LayoutRemessaHsbcRecebimento240 extends LayoutRemessaRecebimento240 {

    public LayoutRemessaHsbcRecebimento240() {
        super("399", "HSBC", "HSBC");
    }
}
