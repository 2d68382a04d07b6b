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
     * The value rounded to that many decimal places in that BigDecimal rounding mode (1 down, 4
     * half up, 5 half down...); null gives 0.
     */
    public static Double arrredondarNumero(Double value, int decimals, int mode) {
        if (value == null || value.isNaN() || value.isInfinite()) {
            return 0.0;
        }
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.valueOf(mode)).doubleValue();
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

    /**
     * Mask of the state inscription of each state, '0' standing for a digit.
     */
    private static final String MASCARAS_IE = "AC00.000.000/000-00;AL000000000;AP000000000;AM00.000.000-0;BA0000000-00;"
            + "CE00000000-0;DF00000000000-00;ES000.000.00-0;GO00.000.000-0;MA000000000;MT0000000000-0;MS00000000-0;"
            + "MG000.000.000/0000;PA00-000000-0;PB00000000-0;PR00000000-00;PE0000000-00;PI000000000;RJ00.000.00-0;"
            + "RN00.000.000-0;RS000/0000000;RO0000000000000-0;RR00000000-0;SC000.000.000;SP000.000.000.000;"
            + "SE00000000-0;TO0000000000-0";

    /**
     * The state inscription in the mask of that state when it has the mask's number of digits;
     * otherwise as it came.
     */
    public static String formatIE(String uf, String inscEst) {
        for (String mascara : MASCARAS_IE.split(";")) {
            if (mascara.startsWith(uf)) {
                return aplicarMascara(mascara.substring(2), inscEst);
            }
        }
        return inscEst;
    }

    /**
     * 11 digits as a CPF (000.000.000-00), 14 as a CNPJ (00.000.000/0000-00); anything else as it
     * came.
     */
    public static String formatCNPJCPF(String cnpjCpf) {
        String mascara = cnpjCpf != null && cnpjCpf.replaceAll("\\D", "").length() == 11 ? "000.000.000-00" : "00.000.000/0000-00";
        return aplicarMascara(mascara, cnpjCpf);
    }

    private static String aplicarMascara(String mascara, String valor) {
        String digitos = valor == null ? "" : valor.replaceAll("\\D", "");
        if (digitos.length() != mascara.replaceAll("\\D", "").length()) {
            return valor;
        }
        StringBuilder ret = new StringBuilder();
        int i = 0;
        for (char c : mascara.toCharArray()) {
            ret.append(c == '0' ? digitos.charAt(i++) : c);
        }
        return ret.toString();
    }
}
