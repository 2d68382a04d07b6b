/*
 * Parses a CNAB 240 collection return into RetornoRecebimentoCnab records, pairing segments only
 * by their order in the file. A T detail creates a record and adds it to the list. The U detail
 * that follows fills the amounts and dates on the last record in the list. The reader must be
 * opened, the list reset and the bank checked before readFile.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos;

import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;

import java.io.IOException;

import selverio.service.impl.financeiro.cnabnovo.interfaces.RetornoRecebimentoCnabInterface;
import selverio.service.impl.financeiro.cnabnovo.model.RetornoRecebimentoCnab;

/**
 * FEBRABAN CNAB 240 collection return: segment T opens a title's record, the U that follows it
 * adds the amounts paid and the dates.
 */
public class LayoutRetornoRecebimento240 extends LayoutRetornoCnab<RetornoRecebimentoCnab> implements RetornoRecebimentoCnabInterface {

    public LayoutRetornoRecebimento240(String banco) {
        super(banco);
    }

    @Override
    protected String getCodigoBanco(String header) {
        return header.substring(0, 3);
    }

    @Override
    public void readFile(OpcoesFinanceiras opcoesFinanceiras) throws IOException {
        lerRegistros();
    }

    @Override
    protected void ler(String l) {
        // Only detail records, type 3 at position 8, that are at least 240 characters long are
        // read.
        if (l.length() < 240 || l.charAt(7) != '3') {
            return;
        }
        if (l.charAt(13) == 'T') {
            RetornoRecebimentoCnab r = new RetornoRecebimentoCnab();
            r.setNrSequencialRegistro(campo(l, 9, 13));
            r.setCodMovRetorno(campo(l, 16, 17));
            r.setNrNossoNumero(campo(l, 38, 57));
            r.setDataVencimentoString(campo(l, 74, 81));
            r.setValorTitulo(valor(l, 82, 96));
            r.setNrTitulo(campo(l, 106, 130));
            r.setValorTarifaCobranca(valor(l, 199, 213));
            // Five occurrence codes sit in positions 214 to 223.
            String[] o = ocorrencias(l, 214);
            r.setCodOcorrencia1(o[0]);
            r.setCodOcorrencia2(o[1]);
            r.setCodOcorrencia3(o[2]);
            r.setCodOcorrencia4(o[3]);
            r.setCodOcorrencia5(o[4]);
            list.add(r);
        } else if (l.charAt(13) == 'U' && !list.isEmpty()) {
            RetornoRecebimentoCnab r = list.get(list.size() - 1);
            r.setValorJuros(valor(l, 18, 32));
            r.setValorDesconto(valor(l, 33, 47));
            r.setValorAbatimento(valor(l, 48, 62));
            r.setValorIof(valor(l, 63, 77));
            // The paid amount goes to valorBaixa; for example, 000000000050000 at positions 78 to
            // 92 reads as 500.00.
            r.setValorBaixa(valor(l, 78, 92));
            r.setValorDespesasBancarias(valor(l, 108, 122));
            r.setValorOutrosCreditos(valor(l, 123, 137));
            r.setDataOcorrencia(campo(l, 138, 145));
            r.setDataCredito(campo(l, 146, 153));
            r.setDataDebitoTarifa(campo(l, 158, 165));
        }
    }
}
