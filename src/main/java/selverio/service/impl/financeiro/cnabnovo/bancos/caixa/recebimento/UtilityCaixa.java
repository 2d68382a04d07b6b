package selverio.service.impl.financeiro.cnabnovo.bancos.caixa.recebimento;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UtilityCaixa {

    /**
     * CX, the generation day and month, then the remittance sequence: 5 March with sequence 12
     * gives CX050312.
     */
    public static String getFileName(Long numSequencialRemessa) {
        return "CX" + new SimpleDateFormat("ddMM").format(new Date()) + numSequencialRemessa;
    }
}
