package selverio.service.impl.financeiro.cnabnovo.bancos.santander.recebimento;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UtilitySantander {

    /**
     * SANT plus the generation date and time, so two files made in the same second share a name.
     */
    public static String getFileNameCnabPagamento() {
        return "SANT" + new SimpleDateFormat("ddMMyyHHmmss").format(new Date());
    }
}
