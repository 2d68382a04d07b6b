/*
 * Fills the fields of this bank's 240 collection remittance that differ from the
 * LayoutRemessaRecebimento240 parent, which builds the records and calls these overrides. One
 * private helper builds the beneficiario block, and both the company field and the title
 * identification end with it. A change to that helper therefore changes the header records and
 * every detail record together.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.caixa.recebimento._240;

import com.touchcomp.basementor.model.vo.BoletoTitulo;
import com.touchcomp.basementor.model.vo.CarteiraCobranca;
import com.touchcomp.basementor.model.vo.ContaValores;

import java.io.IOException;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRemessaRecebimento240;

/**
 * The company is known by its agency and beneficiary code (the agreement); the nosso número is
 * the portfolio modality 14 and 15 digits.
 */
public class LayoutRemessaCaixaRecebimento240 extends LayoutRemessaRecebimento240 {

    public LayoutRemessaCaixaRecebimento240() {
        super("104", "CAIXA ECONOMICA FEDERAL", "CX");
    }

    private String beneficiario(ContaValores conta) throws IOException {
        return z(conta.getAgenciaValor().getNrAgencia(), 5) + b(conta.getAgenciaValor().getDvAgencia(), 1) + z(convenio(conta), 6) + z("", 8);
    }

    @Override
    protected String contaEmpresa(ContaValores conta, String convenio, boolean lote) throws IOException {
        // The lote flag only picks what comes before the beneficiario block. With lote, that is
        // the agreement from convenio(conta) and then an empty piece; without it, one empty piece
        // of width 20.
        return (lote ? z(convenio(conta), 6) + z("", 14) : z("", 20)) + beneficiario(conta);
    }

    @Override
    protected String identificacaoTitulo(CarteiraCobranca carteira, BoletoTitulo boleto) throws IOException {
        return beneficiario(carteira.getContaValor()) + "14" + z(boleto.getNumeroTituloInst(), 15) + b("", 3);
    }
}
