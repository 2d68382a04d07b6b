/*
 * Parses a CNAB 240 payment return into RetornoPagamentoCnab records. After the base class has
 * checked the header, readFile passes every remaining line to ler. ler keeps only detail lines
 * with segment A, J or O. It reads the positions specific to that segment, then the lot, sequence,
 * segment letter and occurrences that all three share.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos;

import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;

import java.io.IOException;

import selverio.service.impl.financeiro.cnabnovo.interfaces.RetornoPagamentoCnabInterface;
import selverio.service.impl.financeiro.cnabnovo.model.RetornoPagamentoCnab;

/**
 * FEBRABAN CNAB 240 payment return: one record per A (transfer), J (bank slip) or O (bill)
 * segment, with the company's document number, the bank's number, the payment date and amount
 * and the occurrences at 231-240. The other segments add nothing.
 */
public class LayoutRetornoPagamento240 extends LayoutRetornoCnab<RetornoPagamentoCnab> implements RetornoPagamentoCnabInterface {

    public LayoutRetornoPagamento240(String banco) {
        super(banco);
    }

    @Override
    protected String getCodigoBanco(String header) {
        // The bank code sits at positions 1 to 3 of the header.
        return header.substring(0, 3);
    }

    @Override
    public void readFile(EmpresaFinanceiro empresaFinanceiro) throws IOException {
        // The company argument is not used. createBufferedReader, resetVariables and a passing
        // isBankValid must come first, because ler adds to list.
        lerRegistros();
    }

    @Override
    protected void ler(String l) {
        // charAt(7) is position 8, the record type, and only 3 (detail) goes on. Lines under 240
        // characters are skipped, so every fixed position read later exists.
        if (l.length() < 240 || l.charAt(7) != '3') {
            return;
        }
        RetornoPagamentoCnab r = new RetornoPagamentoCnab();
        // Position 14 holds the segment. Any other letter, such as B, returns without adding a
        // record.
        switch (l.charAt(13)) {
            case 'A':
                r.setNrTitulo(campo(l, 74, 93));
                r.setDataPagamento(campo(l, 94, 101));
                r.setValorBaixa(valor(l, 120, 134));
                r.setNrNossoNumero(campo(l, 135, 154));
                break;
            case 'J':
                r.setDataPagamento(campo(l, 145, 152));
                r.setValorBaixa(valor(l, 153, 167));
                r.setNrTitulo(campo(l, 183, 202));
                r.setNrNossoNumero(campo(l, 203, 222));
                break;
            case 'O':
                r.setDataPagamento(campo(l, 100, 107));
                r.setValorBaixa(valor(l, 108, 122));
                r.setNrTitulo(campo(l, 123, 142));
                r.setNrNossoNumero(campo(l, 143, 162));
                break;
            default:
                return;
        }
        r.setLoteServico(campo(l, 4, 7));
        r.setNrSequencialRegistro(campo(l, 9, 13));
        r.setTipoRegistro(campo(l, 14, 14));
        // The ten characters from 231 to 240 give five two-character occurrence codes.
        String[] o = ocorrencias(l, 231);
        r.setCodOcorrencia1(o[0]);
        r.setCodOcorrencia2(o[1]);
        r.setCodOcorrencia3(o[2]);
        r.setCodOcorrencia4(o[3]);
        r.setCodOcorrencia5(o[4]);
        list.add(r);
    }
}
