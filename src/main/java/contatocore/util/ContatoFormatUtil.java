package contatocore.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Rounding and Brazilian formatting of numbers.
 */
public class ContatoFormatUtil {

    /**
     * The value rounded half up to that many decimal places; null gives 0.
     */
    public static Double arrredondarNumero(Double value, int decimals) {
        if (value == null || value.isNaN() || value.isInfinite()) {
            return 0.0;
        }
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The value in the Brazilian form, with a dot between thousands and a comma before that many
     * decimal places: 1234.5 with 2 gives "1.234,50". Null is formatted as 0.
     */
    public static String formataNumero(Double value, int decimals) {
        DecimalFormat format = new DecimalFormat(decimals > 0 ? "#,##0." + "0".repeat(decimals) : "#,##0",
                DecimalFormatSymbols.getInstance(new Locale("pt", "BR")));
        return format.format(arrredondarNumero(value, decimals));
    }
}
