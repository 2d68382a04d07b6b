/*
 * Banco do Brasil CNAB 400 remittance for bank 001. It fills the base layout's spans with the
 * agency and the account, each with its check digit, and with the agreement and the remittance
 * number. Each title gets its nosso número, the portfolio's variation and the portfolio code.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.bancoBrasil.recebimento._400;

import com.touchcomp.basementor.model.vo.BoletoTitulo;
import com.touchcomp.basementor.model.vo.CarteiraCobranca;
import com.touchcomp.basementor.model.vo.ContaValores;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.RemessaCnabCobranca;

import java.io.IOException;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRemessaRecebimento400;
import selverio.service.impl.financeiro.utility.UtilityArquivoCnab;

/**
 * Agreement of 6 digits: the company is known by agency (4), account (8) and their digits, the
 * header carries the remittance number and the leading agreement; the title its nosso número,
 * the portfolio's variation and the portfolio.
 */
public class LayoutRemessaBancoBrasilRecebimento400 extends LayoutRemessaRecebimento400 {

    public LayoutRemessaBancoBrasilRecebimento400() {
        super("001", "BANCODOBRASIL", "BB");
    }

    private static String conta(ContaValores c) {
        // The lengths requested are agency 4 and its digit 1, account 8 and its digit 1, a
        // 14-character block shared by the header and the detail.
        return z(c.getAgenciaValor().getNrAgencia(), 4) + b(c.getAgenciaValor().getDvAgencia(), 1) + z(c.getNrConta(), 8) + b(c.getDvConta(), 1);
    }

    @Override
    protected String codigoEmpresa(ContaValores c) {
        // The 14 account characters plus 6 give the 20 characters of header positions 27 to 46.
        return conta(c) + z("", 6);
    }

    @Override
    protected String complementoHeader(RemessaCnabCobranca remessa) throws IOException {
        ContaValores c = remessa.getItemRemessaCobranca().get(0).getItemBordero().getBorderoCobranca().getCarteiraCobranca().getContaValor();
        // The lengths 7 + 22 + 7 + 258 add up to 294, the same span the default fills. The
        // agreement is requested with length 7 here and length 6 in the detail.
        return z(remessa.getNumeroSequenciaArquivo(), 7) + b("", 22) + z(convenio(c), 7) + b("", 258);
    }

    @Override
    protected String identificacaoEmpresa(Pessoa empresa, CarteiraCobranca carteira) throws IOException {
        // The lengths 2 + 14 + 14 + 6 give 36 characters, positions 2 to 37.
        return UtilityArquivoCnab.getTipoInscricaoDoisDigitos(empresa) + z(empresa.getComplemento().getCnpj(), 14) + conta(carteira.getContaValor())
                + z(convenio(carteira.getContaValor()), 6);
    }

    @Override
    protected String identificacaoTitulo(CarteiraCobranca carteira, BoletoTitulo boleto) {
        // The lengths 12 + 4 + 7 + 3 + 13 + 5 + 2 give 46 characters, positions 63 to 108. The
        // variation and the portfolio code come from the item's own portfolio.
        return z(boleto.getNumeroTituloInst(), 12) + z("", 4) + b("", 7) + z(carteira.getVariacaoCarteira(), 3) + z("", 13) + b("", 5) + z(carteira.getCodigoCarteira(), 2);
    }
}
