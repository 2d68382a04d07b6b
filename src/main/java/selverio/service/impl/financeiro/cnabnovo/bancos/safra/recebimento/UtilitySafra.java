package selverio.service.impl.financeiro.cnabnovo.bancos.safra.recebimento;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UtilitySafra {

    /**
     * SAFRA plus the generation date and time, so two files made in the same second share a name.
     */
    public static String getFileName() {
        return "SAFRA" + new SimpleDateFormat("ddMMyyHHmmss").format(new Date());
    }
}
