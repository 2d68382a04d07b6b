/*
 * Builds the remittance file name for this bank from the current date: the prefix UGA, then a
 * two-digit day, a two-digit month and the remittance sequence number.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.daycovalitau.recebimento;

import java.sql.Timestamp;
import java.util.Date;

import selverio.tools.DateUtil;

public class UtilityDaycoval {

    public static String getFileName(Long numSequencialRemessa) {
        Integer dia = DateUtil.dayFromDate(new Date());
        Integer mes = DateUtil.monthFromDate(new Date());

        Timestamp t = DateUtil.toTimestamp(new Date());
        Integer hora = t.getHours();
        Integer minuto = t.getMinutes();

        // For example, day 5, month 3 and sequence 12 give UGA050312. The sequence itself is not
        // padded.
        return "UGA"
                + ((dia.toString().length() == 1) ? ("0" + dia.toString()) : (dia.toString()))
                + ((mes.toString().length() == 1) ? ("0" + mes.toString()) : (mes.toString()))
                + numSequencialRemessa.toString();
    }
}
