/*
 * Turns an IPI incidence code, rate and base into a map of IPI values. The instance form builds
 * the base from its inclusion flags and the item amounts. The static form, also used by
 * CalculoIPIEntUtilities, classifies the incidence and rounds.
 */
package selverio.utilities.impl.calculoimpostos;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Produto;

import java.util.Arrays;
import java.util.HashMap;

import selverio.exceptions.ExceptionCalculoIPI;

/**
 * IPI of an item: taxed incidences (00, 49, 50, 99 with a rate) give the tax, exempt ones put the
 * base in ipiIsento, the others in ipiOutros.
 */
class CalculoIPISaiUtilities {

    private final Short incluiSeguro;
    private final Short incluiFrete;
    private final Short incluiDespAcess;
    private final Short incluiDesconto;

    CalculoIPISaiUtilities(Short incluiSeguro, Short incluiFrete, Short incluiDespAcess, Short incluiDesconto) {
        this.incluiSeguro = incluiSeguro;
        this.incluiFrete = incluiFrete;
        this.incluiDespAcess = incluiDespAcess;
        this.incluiDesconto = incluiDesconto;
    }

    HashMap calcularIpi(String incidencia, Produto produto, Double aliquota, Double frete, Double seguro, Double despAcess, Double desconto, Double valor, Double quantidade, Empresa empresa) throws ExceptionCalculoIPI {
        // Always rounds with mode 0, while the incoming path passes its own mode.
        return calcularIpi(incidencia, aliquota, AuxBaseCalculo.base(incluiSeguro, incluiFrete, incluiDespAcess, incluiDesconto, frete, seguro, despAcess, desconto, valor), 0);
    }

    static HashMap calcularIpi(String incidencia, Double aliquota, double base, int modo) throws ExceptionCalculoIPI {
        if (incidencia == null) {
            throw new ExceptionCalculoIPI();
        }
        HashMap h = new HashMap();
        double aliq = AuxBaseCalculo.nz(aliquota);
        // Every key starts at 0.0, so callers can cast any of them to Double without a null check;
        // ipiComercio and ipiObservacao keep that 0.0 on each path.
        for (String k : new String[]{"ipiComercio", "ipiIndustria", "ipiIsento", "ipiObservacao", "ipiOutros", "ipiTributado"}) {
            h.put(k, 0.0);
        }
        // Example: incidence 50, rate 10 and base 200.00 give ipiIndustria 20.00 and ipiTributado
        // 200.00. Incidence 00 with rate 0 fails the rate test and lands in ipiOutros.
        if (Arrays.asList("00", "49", "50", "99").contains(incidencia) && aliq > 0) {
            h.put("ipiIndustria", AuxBaseCalculo.arredondar(base * aliq / 100, modo));
            h.put("ipiTributado", AuxBaseCalculo.arredondar(base, modo));
        } else if (Arrays.asList("02", "03", "04", "05", "52", "53", "54", "55").contains(incidencia)) {
            // The rate is cleared so aliquotaIPI reports 0.0 whenever no tax was charged.
            aliq = 0.0;
            h.put("ipiIsento", AuxBaseCalculo.arredondar(base, modo));
        } else {
            aliq = 0.0;
            h.put("ipiOutros", AuxBaseCalculo.arredondar(base, modo));
        }
        h.put("aliquotaIPI", aliq);
        return h;
    }
}
