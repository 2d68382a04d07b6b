package selverio.service.impl.financeiro.cnabnovo.bancos.bancoBrasil.recebimento;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UtilityBancoBrasil {

    /**
     * BB plus the generation date and time, so two files made in the same second share a name.
     */
    public static String getFileName() {
        return "BB" + new SimpleDateFormat("ddMMyyHHmmss").format(new Date());
    }
}
