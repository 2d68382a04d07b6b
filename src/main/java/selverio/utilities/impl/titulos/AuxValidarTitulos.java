/*
 * Checks generated titles against the minimum installment value of the payment condition.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.CondicoesPagamento;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.List;

import selverio.exceptions.ExceptionService;

class AuxValidarTitulos {

    public AuxValidarTitulos() {
    }

    /**
     * Throws on the first title below the minimum. A minimum of zero or less disables the check,
     * and an empty list passes.
     */
    void validarTitulos(CondicoesPagamento p, OpcoesFinanceiras opcaoFinanceira, List<Titulo> titulos) throws ExceptionService {
        for (Titulo t : titulos) {
            if ((p.getValorMinimoParcela() > 0.00) && (t.getValor() < p.getValorMinimoParcela())) {
                throw new ExceptionService("Valor do titulo é menor que o valor minimo "
                        + "da parcela determinada nas condições de pagamento.");
            }
        }
    }

}
