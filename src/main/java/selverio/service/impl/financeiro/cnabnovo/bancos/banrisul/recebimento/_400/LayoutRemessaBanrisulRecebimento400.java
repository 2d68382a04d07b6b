/*
 * Banrisul CNAB 400 remittance for bank 041. The company appears only by its agreement, and the
 * span for registration type and CNPJ is left blank. Each title is identified by a nosso número of
 * length 10 and the portfolio code.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.banrisul.recebimento._400;

import com.touchcomp.basementor.model.vo.BoletoTitulo;
import com.touchcomp.basementor.model.vo.CarteiraCobranca;
import com.touchcomp.basementor.model.vo.ContaValores;
import com.touchcomp.basementor.model.vo.Pessoa;

import java.io.IOException;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRemessaRecebimento400;

/**
 * The company is known by its beneficiary code (the agreement, 13), without its registration;
 * the nosso número has 10 digits, the portfolio closes the title's identification.
 */
public class LayoutRemessaBanrisulRecebimento400 extends LayoutRemessaRecebimento400 {

    public LayoutRemessaBanrisulRecebimento400() {
        super("041", "BANRISUL", "BRS");
    }

    @Override
    protected String codigoEmpresa(ContaValores c) throws IOException {
        // The lengths 13 + 7 give the 20 characters of header positions 27 to 46.
        return b(convenio(c), 13) + b("", 7);
    }

    @Override
    protected String identificacaoEmpresa(Pessoa empresa, CarteiraCobranca carteira) throws IOException {
        // Sixteen blanks plus codigoEmpresa's 20 fill positions 2 to 37, without registration type
        // or CNPJ.
        return b("", 16) + codigoEmpresa(carteira.getContaValor());
    }

    @Override
    protected String identificacaoTitulo(CarteiraCobranca carteira, BoletoTitulo boleto) {
        // The lengths 10 + 35 + 1 give 46 characters, positions 63 to 108.
        return z(boleto.getNumeroTituloInst(), 10) + b("", 35) + b(carteira.getCodigoCarteira(), 1);
    }
}
