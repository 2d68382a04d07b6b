/*
 * Uses the shared CNAB 240 payment remittance layout for bank 041, with the name BANRISUL and
 * prefix BRS.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.banrisul.pagamento._240;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRemessaPagamento240;

public class LayoutRemessaBanrisulPagamento240 extends LayoutRemessaPagamento240 {

    public LayoutRemessaBanrisulPagamento240() {
        super("041", "BANRISUL", "BRS");
    }
}
