/*
 * Computes ICMS and ICMS-ST values for an item and returns them as maps of named doubles. The
 * instance keeps inclusion flags fixed at construction. Its instance methods build the base from
 * those flags with AuxBaseCalculo and then delegate to static versions that take a ready base,
 * which CalculoICMSSaiUtilities also calls directly. A flag counts as set only when it equals 1,
 * and a null amount or percentage counts as zero.
 */
package selverio.utilities.impl.calculoimpostos;

import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.ModeloFiscalIcms;
import com.touchcomp.basementor.model.vo.ModeloFiscalIpi;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import java.util.HashMap;

import selverio.exceptions.ExceptionCalculoICMS;
import selverio.exceptions.ExceptionService;

/**
 * ICMS of an item: the base, reduced by the item's percentage, times its rate; a zero rate puts
 * the base in icmsIsento. ST adds the value-added index to the ST base and charges the ST rate
 * less the own ICMS.
 */
class CalculoICMSEntUtilities {

    /**
     * Own-ICMS base flags: a value of 1 adds insurance, freight or accessory expenses, or
     * subtracts the discount; any other value, null included, leaves the amount out.
     */
    private final Short incluiSeguro;
    private final Short incluiFrete;
    private final Short incluiDespAcess;
    private final Short incluiDesconto;
    /**
     * The same meaning applied to the ST base; incluiIPIST adds both IPI values to it.
     */
    private final Short incluiSeguroST;
    private final Short incluiFreteST;
    private final Short incluiDespAcessST;
    private final Short incluiDescontoST;
    private final Short incluiIPIST;
    private final Short incluirIcmsDesonerado;

    CalculoICMSEntUtilities(Short incluiSeguro, Short incluiFrete, Short incluiDespAcess, Short incluiDesconto, Short incluiSeguroST, Short incluiFreteST, Short incluiDespAcessST, Short incluiDescontoST, Short incluiIPIST, Short incluirIcmsDesonerado) {
        this.incluiSeguro = incluiSeguro;
        this.incluiFrete = incluiFrete;
        this.incluiDespAcess = incluiDespAcess;
        this.incluiDesconto = incluiDesconto;
        this.incluiSeguroST = incluiSeguroST;
        this.incluiFreteST = incluiFreteST;
        this.incluiDespAcessST = incluiDespAcessST;
        this.incluiDescontoST = incluiDescontoST;
        this.incluiIPIST = incluiIPIST;
        this.incluirIcmsDesonerado = incluirIcmsDesonerado;
    }

    HashMap valoresIcms(ModeloFiscalIcms modelo, ModeloFiscalIpi modeloIpi, Double vrIpiIndustria, Double vrIpiObservacao, Double aliquota, Double percReducao, Produto produto, short modo, Double frete, Double seguro, Double despAcess, Double desconto, Double valor, EmpresaContabilidade empresaContabilidade, double outros) throws ExceptionService, ExceptionCalculoICMS {
        // Outros is added to the flag-selected amounts as is, before the static calculation.
        return valoresIcms(AuxBaseCalculo.base(incluiSeguro, incluiFrete, incluiDespAcess, incluiDesconto, frete, seguro, despAcess, desconto, valor) + outros, aliquota, percReducao, modo);
    }

    static HashMap valoresIcms(double base, Double aliquota, Double percReducao, int modo) throws ExceptionCalculoICMS {
        // A negative base, such as an included discount larger than the other amounts, throws
        // ExceptionCalculoICMS.
        if (base < 0) {
            throw new ExceptionCalculoICMS();
        }
        double aliq = AuxBaseCalculo.nz(aliquota);
        // Example: base 1000, reduction 20 and rate 18 give reducao 200 and bc 800, valorIcms 144,
        // valorIcmsDispensado 36, icmsOutros 200.
        double reducao = base * AuxBaseCalculo.nz(percReducao) / 100;
        double bc = base - reducao;
        HashMap h = new HashMap();
        h.put("aliquotaICMS", aliq);
        // Mode 1 truncates to two places; any other mode rounds. Each entry is rounded on its own
        // from the unrounded values.
        h.put("bcIcms", AuxBaseCalculo.arredondar(bc, modo));
        h.put("icmsTributado", aliq > 0 ? AuxBaseCalculo.arredondar(bc, modo) : 0.0);
        // With a zero rate nothing is taxed, and the full unreduced base goes to icmsIsento.
        h.put("icmsIsento", aliq > 0 ? 0.0 : AuxBaseCalculo.arredondar(base, modo));
        h.put("icmsOutros", aliq > 0 ? AuxBaseCalculo.arredondar(reducao, modo) : 0.0);
        h.put("icmsSemAprov", 0.0);
        h.put("valorIcms", AuxBaseCalculo.arredondar(bc * aliq / 100, modo));
        h.put("valorIcmsDispensado", AuxBaseCalculo.arredondar(reducao * aliq / 100, modo));
        h.put("valorReducaoIcms", AuxBaseCalculo.arredondar(reducao, modo));
        h.put("valorNaoTribIcms", AuxBaseCalculo.arredondar(reducao, modo));
        return h;
    }

    HashMap calcularSt(Double icmsProprio, Double indiceAlteracao, Double aliquotaSt, Double descontoPadrao, Double quantidade, Produto produto, Short modalidade, Double frete, Double seguro, Double despAcess, Double desconto, Double valor, Double vrIpiIndustria, Double vrIpiObservacao, Double reducaoBCST) {
        // Built from the ST flags, and both IPI values are added only when incluiIPIST is 1.
        double base = AuxBaseCalculo.base(incluiSeguroST, incluiFreteST, incluiDespAcessST, incluiDescontoST, frete, seguro, despAcess, desconto, valor)
                + (AuxBaseCalculo.sim(incluiIPIST) ? AuxBaseCalculo.nz(vrIpiIndustria) + AuxBaseCalculo.nz(vrIpiObservacao) : 0);
        return calcularSt(base, icmsProprio, indiceAlteracao, aliquotaSt, descontoPadrao, reducaoBCST);
    }

    static HashMap calcularSt(double base, Double icmsProprio, Double indiceAlteracao, Double aliquotaSt, Double descontoPadrao, Double reducaoBCST) {
        // The value-added index raises the base and the standard discount lowers it before the
        // reduction cuts it. Example: base 1000, index 40, discount 0 and reduction 0 give 1400.
        double bc = base * (1 + AuxBaseCalculo.nz(indiceAlteracao) / 100) * (1 - AuxBaseCalculo.nz(descontoPadrao) / 100);
        double reducao = bc * AuxBaseCalculo.nz(reducaoBCST) / 100;
        bc -= reducao;
        HashMap h = new HashMap();
        h.put("indiceAlteracaoST", AuxBaseCalculo.nz(indiceAlteracao));
        h.put("descontoPadraoST", AuxBaseCalculo.nz(descontoPadrao));
        h.put("aliquotaSt", AuxBaseCalculo.nz(aliquotaSt));
        h.put("bcIcmsST", AuxBaseCalculo.arredondar(bc, 0));
        // Continuing the example: ST rate 18 on 1400 is 252, less 144 own ICMS gives 108. The
        // value is clamped at zero when the own ICMS is higher, and rounding here always uses mode
        // 0.
        h.put("valorIcmsST", AuxBaseCalculo.arredondar(Math.max(0, bc * AuxBaseCalculo.nz(aliquotaSt) / 100 - AuxBaseCalculo.nz(icmsProprio)), 0));
        h.put("valorReducaoIcms", AuxBaseCalculo.arredondar(reducao, 0));
        return h;
    }

    /**
     * Between states, the destination's internal rate less the item's rate, over the base (with the
     * IPI when the model says so).
     */
    HashMap calcularDiferencaAliquota(ModeloFiscalIcms modelo, UnidadeFederativa ufOrigem, UnidadeFederativa ufDestino, Produto produto, Double frete, Double seguro, Double despAcess, Double desconto, Double valor, Short ipiCompoeBC, Double vrIpi, Double aliquota) {
        double difal = 0.0;
        // The difference applies only when both states are given, they differ, and the
        // destination's internal rate exceeds the item's rate; otherwise it stays 0.
        if (ufOrigem != null && ufDestino != null && !ufOrigem.equals(ufDestino) && AuxBaseCalculo.nz(ufDestino.getAliquotaIcmsInterna()) > AuxBaseCalculo.nz(aliquota)) {
            double base = AuxBaseCalculo.base(incluiSeguro, incluiFrete, incluiDespAcess, incluiDesconto, frete, seguro, despAcess, desconto, valor) + (AuxBaseCalculo.sim(ipiCompoeBC) ? AuxBaseCalculo.nz(vrIpi) : 0);
            // Example: base 1000, internal rate 18 and item rate 12 give 60. The value is left
            // unrounded.
            difal = base * (ufDestino.getAliquotaIcmsInterna() - AuxBaseCalculo.nz(aliquota)) / 100;
        }
        HashMap h = new HashMap();
        h.put("valorDifAliquota", difal);
        return h;
    }
}
