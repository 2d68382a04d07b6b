/*
 * Supplies this bank's fields of a 400 collection remittance as overrides that the
 * LayoutRemessaRecebimento400 parent calls. The private conta helper builds the agency-and-account
 * block once. The company code in the header and the company identification on each title both
 * reuse it, so both records change together when it changes.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.itau.recebimento._400;

import com.touchcomp.basementor.model.vo.BoletoTitulo;
import com.touchcomp.basementor.model.vo.CarteiraCobranca;
import com.touchcomp.basementor.model.vo.ContaValores;
import com.touchcomp.basementor.model.vo.Pessoa;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRemessaRecebimento400;
import selverio.service.impl.financeiro.utility.UtilityArquivoCnab;

/**
 * The company is known by agency (4), 00, account (5) and its digit; the nosso número has 8
 * digits, followed by the portfolio.
 */
public class LayoutRemessaItauRecebimento400 extends LayoutRemessaRecebimento400 {

    public LayoutRemessaItauRecebimento400() {
        super("341", "BANCO ITAU SA", "ITAU");
    }

    private static String conta(ContaValores c) {
        return z(c.getAgenciaValor().getNrAgencia(), 4) + "00" + z(c.getNrConta(), 5) + b(c.getDvConta(), 1);
    }

    @Override
    protected String codigoEmpresa(ContaValores c) {
        return conta(c) + b("", 8);
    }

    @Override
    protected String identificacaoEmpresa(Pessoa empresa, CarteiraCobranca carteira) {
        // The order is fixed: the two-digit inscription type from UtilityArquivoCnab, then the
        // CNPJ at width 14, the conta block, an empty piece of width 4 and the literal 0000.
        // Reordering any piece shifts every later field.
        return UtilityArquivoCnab.getTipoInscricaoDoisDigitos(empresa) + z(empresa.getComplemento().getCnpj(), 14) + conta(carteira.getContaValor()) + b("", 4) + "0000";
    }

    @Override
    protected String identificacaoTitulo(CarteiraCobranca carteira, BoletoTitulo boleto) {
        // The portfolio code sits between the nosso número and the closing literal "I". A
        // portfolio code longer than 3 digits, or a resize of the pieces before it, moves the "I".
        return z(boleto.getNumeroTituloInst(), 8) + z("", 13) + z(carteira.getCodigoCarteira(), 3) + b("", 21) + "I";
    }
}
