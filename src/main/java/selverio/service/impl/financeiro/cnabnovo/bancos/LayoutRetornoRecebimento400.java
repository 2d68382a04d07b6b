/*
 * Parses a CNAB 400 collection return. The header check reads the bank code at positions 77 to 79.
 * readFile turns each type 1 line of at least 400 characters into one RetornoRecebimentoCnab.
 * Dates stay as six-character strings, and amounts use the base class's two-decimal reading.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos;

import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;

import java.io.IOException;

import selverio.service.impl.financeiro.cnabnovo.interfaces.RetornoRecebimentoCnabInterface;
import selverio.service.impl.financeiro.cnabnovo.model.RetornoRecebimentoCnab;

/**
 * CNAB 400 collection return: the bank code at 77-79 of the header, one type 1 record per title.
 */
public class LayoutRetornoRecebimento400 extends LayoutRetornoCnab<RetornoRecebimentoCnab> implements RetornoRecebimentoCnabInterface {

    public LayoutRetornoRecebimento400(String banco) {
        super(banco);
    }

    @Override
    protected String getCodigoBanco(String header) {
        // A header shorter than 79 characters gives an empty code, which never equals the bank's
        // code. isBankValid then returns false and closes the reader instead of failing on
        // substring.
        return header.length() < 79 ? "" : header.substring(76, 79);
    }

    @Override
    public void readFile(OpcoesFinanceiras opcoesFinanceiras) throws IOException {
        lerRegistros();
    }

    @Override
    protected void ler(String l) {
        // Header, trailer and short lines are skipped.
        if (l.length() < 400 || l.charAt(0) != '1') {
            return;
        }
        RetornoRecebimentoCnab r = new RetornoRecebimentoCnab();
        r.setNrTitulo(campo(l, 38, 62));
        r.setNrNossoNumero(campo(l, 71, 82));
        r.setCodMovRetorno(campo(l, 109, 110));
        r.setDataOcorrencia(campo(l, 111, 116));
        r.setDataVencimentoString(campo(l, 147, 152));
        r.setValorTitulo(valor(l, 153, 165));
        r.setValorTarifaCobranca(valor(l, 176, 188));
        r.setValorDespesasBancarias(valor(l, 189, 201));
        r.setValorIof(valor(l, 215, 227));
        r.setValorAbatimento(valor(l, 228, 240));
        r.setValorDesconto(valor(l, 241, 253));
        r.setValorBaixa(valor(l, 254, 266));
        r.setValorJuros(valor(l, 267, 279));
        r.setValorOutrosCreditos(valor(l, 280, 292));
        r.setDataCredito(campo(l, 296, 301));
        // Five occurrence codes sit in positions 319 to 328.
        String[] o = ocorrencias(l, 319);
        r.setCodOcorrencia1(o[0]);
        r.setCodOcorrencia2(o[1]);
        r.setCodOcorrencia3(o[2]);
        r.setCodOcorrencia4(o[3]);
        r.setCodOcorrencia5(o[4]);
        // The record's sequence number is in the last six positions, 395 to 400.
        r.setNrSequencialRegistro(campo(l, 395, 400));
        list.add(r);
    }
}
