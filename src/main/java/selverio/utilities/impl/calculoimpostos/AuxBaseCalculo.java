package selverio.utilities.impl.calculoimpostos;

import contatocore.util.ContatoFormatUtil;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The base of a tax: the goods' value plus the charges its model includes, less the included
 * discount.
 */
class AuxBaseCalculo {

    static double base(Short incluiSeguro, Short incluiFrete, Short incluiDespAcess, Short incluiDesconto, Double frete, Double seguro, Double despAcess, Double desconto, Double valor) {
        return nz(valor) + (sim(incluiFrete) ? nz(frete) : 0) + (sim(incluiSeguro) ? nz(seguro) : 0) + (sim(incluiDespAcess) ? nz(despAcess) : 0) - (sim(incluiDesconto) ? nz(desconto) : 0);
    }

    static boolean sim(Short s) {
        return s != null && s == 1;
    }

    static double nz(Double d) {
        return d != null ? d : 0.0;
    }

    /**
     * Mode 1 truncates, any other mode rounds.
     */
    static double arredondar(double valor, int modo) {
        return modo == 1 ? BigDecimal.valueOf(valor).setScale(2, RoundingMode.DOWN).doubleValue() : ContatoFormatUtil.arrredondarNumero(valor, 2);
    }
}
