/*
 * Supplies this cooperative's fields of a 400 collection remittance through overrides that the
 * LayoutRemessaRecebimento400 parent calls. A private conta helper builds the
 * cooperative-and-account block with both check digits. The header's company code and each title's
 * company identification reuse that block. The header complement adds the remittance's file
 * sequence number, so that value must be set on the remittance before the header is built.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.sicoob.recebimento._400;

import com.touchcomp.basementor.model.vo.BoletoTitulo;
import com.touchcomp.basementor.model.vo.CarteiraCobranca;
import com.touchcomp.basementor.model.vo.ContaValores;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.RemessaCnabCobranca;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRemessaRecebimento400;
import selverio.service.impl.financeiro.utility.UtilityArquivoCnab;

/**
 * The company is known by cooperative (4), account (8) and their digits, the header carries the
 * remittance number; the title its nosso número with digit (12), parcel 01, the company issuing
 * the slip and the portfolio.
 */
public class LayoutRemessaSicoobRecebimento400 extends LayoutRemessaRecebimento400 {

    public LayoutRemessaSicoobRecebimento400() {
        super("756", "BANCOOBCED", "SICOOB");
    }

    private static String conta(ContaValores c) {
        return z(c.getAgenciaValor().getNrAgencia(), 4) + b(c.getAgenciaValor().getDvAgencia(), 1) + z(c.getNrConta(), 8) + b(c.getDvConta(), 1);
    }

    @Override
    protected String codigoEmpresa(ContaValores c) {
        return conta(c) + b("", 6);
    }

    @Override
    protected String complementoHeader(RemessaCnabCobranca remessa) {
        // getNumeroSequenciaArquivo is read straight from the remittance with no fallback here.
        // Each file's header carries whatever sequence the remittance holds, and reusing a
        // remittance repeats its number.
        return z(remessa.getNumeroSequenciaArquivo(), 7) + b("", 287);
    }

    @Override
    protected String identificacaoEmpresa(Pessoa empresa, CarteiraCobranca carteira) {
        // The identification pairs the same conta block as codigoEmpresa with the company's
        // inscription type and CNPJ. The header and the detail records therefore always name the
        // same account.
        return UtilityArquivoCnab.getTipoInscricaoDoisDigitos(empresa) + z(empresa.getComplemento().getCnpj(), 14) + conta(carteira.getContaValor()) + z("", 6);
    }

    @Override
    protected String identificacaoTitulo(CarteiraCobranca carteira, BoletoTitulo boleto) {
        // The literals "0100" and "2" sit at fixed points between empty pieces. Resizing or
        // inserting any piece moves every later field of the detail record, including the 2-wide
        // portfolio code at the end.
        return z(boleto.getNumeroTituloInst(), 12) + "0100" + b("", 7) + z("", 16) + b("", 4) + "2" + z(carteira.getCodigoCarteira(), 2);
    }
}
