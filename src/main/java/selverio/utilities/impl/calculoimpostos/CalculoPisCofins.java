/*
 * Computes PIS and COFINS, normal and ST, for one item. The constructor's flags shape the base,
 * which the ICMS value can reduce. Everything is returned in one map keyed by field name, and
 * values under the configured minimums drop to zero.
 */
package selverio.utilities.impl.calculoimpostos;

import com.touchcomp.basementor.model.vo.IncidenciaPisCofins;

import java.util.HashMap;

import selverio.exceptions.ExceptionCalculoPisCofins;

/**
 * PIS and COFINS of an item: by rate over the base (less the ICMS when the model abates it) or,
 * for products taxed by quantity, the quantity times the per-unit rate. A value under the model's
 * minimum is not charged.
 */
class CalculoPisCofins {

    private final Short incluiSeguro;
    private final Short incluiFrete;
    private final Short incluiDespAcess;
    private final Short incluiDesconto;
    /**
     * A null minimum counts as 0, so any non-negative value is then charged.
     */
    private final Double valorMinimoCofins;
    private final Double valorMinimoPis;
    private final Short abaterValorIcms;

    CalculoPisCofins(Short incluiSeguro, Short incluiFrete, Short incluiDespAcess, Short incluiDesconto, Double valorMinimoCofins, Double valorMinimoPis, Short abaterValorIcms) {
        this.incluiSeguro = incluiSeguro;
        this.incluiFrete = incluiFrete;
        this.incluiDespAcess = incluiDespAcess;
        this.incluiDesconto = incluiDesconto;
        this.valorMinimoCofins = valorMinimoCofins;
        this.valorMinimoPis = valorMinimoPis;
        this.abaterValorIcms = abaterValorIcms;
    }

    HashMap calculoPisCofins(Short calcularPis, Short calcularPisSt, Short calcularCofins, Short calcularCofinsSt, IncidenciaPisCofins incidencia, Double aliquotaPis, Double aliquotaPisSt, Double aliquotaCofins, Double aliquotaCofinsSt, Double frete, Double seguro, Double despAcess, Double desconto, Double valor, int modo, Short tributadoQuantidade, Double quantidade, Double aliquotaPisQtde, Double aliquotaCofinsQtde, Double vrIcms) throws ExceptionCalculoPisCofins {
        // A missing incidence throws ExceptionCalculoPisCofins before anything is computed.
        if (incidencia == null) {
            throw new ExceptionCalculoPisCofins();
        }
        // With abaterValorIcms on, the ICMS is taken off the full base: base 1000.00 and ICMS
        // 180.00 give 820.00, used for normal and ST values alike.
        double base = AuxBaseCalculo.base(incluiSeguro, incluiFrete, incluiDespAcess, incluiDesconto, frete, seguro, despAcess, desconto, valor) - (AuxBaseCalculo.sim(abaterValorIcms) ? AuxBaseCalculo.nz(vrIcms) : 0);
        boolean porQtde = AuxBaseCalculo.sim(tributadoQuantidade);
        // By quantity the percentage rate is ignored: 10 units at 0.50 per unit give 5.00 whatever
        // the base; a disabled tax is 0 either way.
        double pis = !AuxBaseCalculo.sim(calcularPis) ? 0 : porQtde ? AuxBaseCalculo.nz(quantidade) * AuxBaseCalculo.nz(aliquotaPisQtde) : base * AuxBaseCalculo.nz(aliquotaPis) / 100;
        double cofins = !AuxBaseCalculo.sim(calcularCofins) ? 0 : porQtde ? AuxBaseCalculo.nz(quantidade) * AuxBaseCalculo.nz(aliquotaCofinsQtde) : base * AuxBaseCalculo.nz(aliquotaCofins) / 100;
        HashMap h = new HashMap();
        // The rates echo the inputs whether or not the tax was computed.
        h.put("aliquotaPis", AuxBaseCalculo.nz(aliquotaPis));
        h.put("aliquotaCofins", AuxBaseCalculo.nz(aliquotaCofins));
        h.put("aliquotaPisQtde", AuxBaseCalculo.nz(aliquotaPisQtde));
        h.put("aliquotaCofinsQtde", AuxBaseCalculo.nz(aliquotaCofinsQtde));
        h.put("valorBCPis", AuxBaseCalculo.arredondar(base, modo));
        h.put("valorBCCofins", AuxBaseCalculo.arredondar(base, modo));
        // The minimum is compared with the unrounded value: with a minimum of 10.00, PIS 9.99
        // gives 0.0 while 10.00 is kept.
        h.put("valorPis", pis < AuxBaseCalculo.nz(valorMinimoPis) ? 0.0 : AuxBaseCalculo.arredondar(pis, modo));
        h.put("valorCofins", cofins < AuxBaseCalculo.nz(valorMinimoCofins) ? 0.0 : AuxBaseCalculo.arredondar(cofins, modo));
        // ST values always use the percentage base, never the quantity rule, and skip the minimum.
        h.put("valorPisSt", AuxBaseCalculo.sim(calcularPisSt) ? AuxBaseCalculo.arredondar(base * AuxBaseCalculo.nz(aliquotaPisSt) / 100, modo) : 0.0);
        h.put("valorCofinsSt", AuxBaseCalculo.sim(calcularCofinsSt) ? AuxBaseCalculo.arredondar(base * AuxBaseCalculo.nz(aliquotaCofinsSt) / 100, modo) : 0.0);
        return h;
    }
}
