package selverio.service.impl.financeiro.cnabnovo.bancos.itau.recebimento;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UtilityItau {

    /**
     * ITAU plus the generation date and time, so two files made in the same second share a name.
     */
    public static String getFileName() {
        return "ITAU" + new SimpleDateFormat("ddMMyyHHmmss").format(new Date());
    }
}
