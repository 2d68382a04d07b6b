/*
 * Computes the IPI of an incoming item. The four inclusion flags held at construction go, with the
 * item amounts, to AuxBaseCalculo.base to form the base. That base, the model's incidence code and
 * the caller's rounding mode then go to the shared static calculation in CalculoIPISaiUtilities.
 */
package selverio.utilities.impl.calculoimpostos;

import com.touchcomp.basementor.model.vo.ModeloFiscalIpi;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.UnidadeFatFornecedor;

import java.util.HashMap;

import selverio.exceptions.ExceptionCalculoIPI;

/**
 * IPI of a purchased item, by the incidence of the model, rounded as the item asks.
 */
class CalculoIPIEntUtilities {

    private final Short incluiSeguro;
    private final Short incluiFrete;
    private final Short incluiDespAcess;
    private final Short incluiDesconto;

    CalculoIPIEntUtilities(Short incluiSeguro, Short incluiFrete, Short incluiDespAcess, Short incluiDesconto) {
        this.incluiSeguro = incluiSeguro;
        this.incluiFrete = incluiFrete;
        this.incluiDespAcess = incluiDespAcess;
        this.incluiDesconto = incluiDesconto;
    }

    HashMap calcularIpi(ModeloFiscalIpi modelo, UnidadeFatFornecedor fornecedor, Produto produto, Double aliquota, short modoArredondamento, Double frete, Double seguro, Double despAcess, Double desconto, Double valor, Double quantidade) throws ExceptionCalculoIPI {
        // A model without an incidence sends null, which makes the shared calculation throw
        // ExceptionCalculoIPI; the model itself must not be null.
        return CalculoIPISaiUtilities.calcularIpi(modelo.getIncidenciaIpi() != null ? modelo.getIncidenciaIpi().getCodigo() : null, aliquota,
                AuxBaseCalculo.base(incluiSeguro, incluiFrete, incluiDespAcess, incluiDesconto, frete, seguro, despAcess, desconto, valor), modoArredondamento);
    }
}
