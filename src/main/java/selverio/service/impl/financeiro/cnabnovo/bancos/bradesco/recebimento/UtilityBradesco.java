package selverio.service.impl.financeiro.cnabnovo.bancos.bradesco.recebimento;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UtilityBradesco {

    /**
     * PG plus the generation date and time, so two files made in the same second share a name.
     */
    public static String getFileName() {
        return "PG" + new SimpleDateFormat("ddMMyyHHmmss").format(new Date());
    }
}
