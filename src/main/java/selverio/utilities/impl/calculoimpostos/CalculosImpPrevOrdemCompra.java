/*
 * Fills a purchase-order item's fiscal record with the forecast taxes, each only when the fiscal
 * model has the matching forecast model. IPI comes first and its value feeds the ICMS call. ICMS
 * comes next, and its stored value feeds the PIS/COFINS abatement. Every calculation uses the
 * item's total as value and rounding mode 0, and takes its rates from the product.
 */
package selverio.utilities.impl.calculoimpostos;

import com.touchcomp.basementor.model.vo.ItemOrdemCompra;
import com.touchcomp.basementor.model.vo.ItemOrdemCompraLF;
import com.touchcomp.basementor.model.vo.ModeloFiscal;

import java.util.HashMap;

import selverio.exceptions.ExceptionCalculoICMS;
import selverio.exceptions.ExceptionCalculoIPI;
import selverio.exceptions.ExceptionCalculoPisCofins;
import selverio.exceptions.ExceptionService;

/**
 * The IPI, ICMS and PIS/COFINS a purchase-order item will carry, by the forecast models of its
 * fiscal model and its product's rates.
 */
public class CalculosImpPrevOrdemCompra {

    public void calcular(ItemOrdemCompra it, ItemOrdemCompraLF lf, ModeloFiscal mf) throws ExceptionService, ExceptionCalculoIPI, ExceptionCalculoICMS, ExceptionCalculoPisCofins {
        // Starts at zero so valorIpi is written even without a forecast IPI model.
        double ipi = 0.0;
        if (mf.getModeloFiscalIpiPrev() != null) {
            // The product's IPI rate is used; a forecast model without incidence makes this throw
            // ExceptionCalculoIPI.
            HashMap h = new CalculoIPIEntUtilities(mf.getModeloFiscalIpiPrev().getIncluiSeguro(), mf.getModeloFiscalIpiPrev().getIncluiFrete(), mf.getModeloFiscalIpiPrev().getIncluiDespAcess(), mf.getModeloFiscalIpiPrev().getIncluiDesconto())
                    .calcularIpi(mf.getModeloFiscalIpiPrev(), null, it.getProduto(), it.getProduto().getAliquotaIpi(), (short) 0, it.getValorFrete(), it.getValorSeguro(), it.getValorDespAcessoria(), it.getValorDesconto(), it.getValorTotal(), it.getQuantidade());
            lf.setAliquotaIpi((Double) h.get("aliquotaIPI"));
            ipi = (Double) h.get("ipiIndustria");
        }
        lf.setValorIpi(ipi);
        if (mf.getModeloFiscalIcmsPrev() != null) {
            // The IPI just computed enters the ICMS calculation; without a forecast IPI model that
            // value is 0.0.
            HashMap h = new CalculoICMSEntUtilities(mf.getModeloFiscalIcmsPrev().getIncluiSeguro(), mf.getModeloFiscalIcmsPrev().getIncluiFrete(), mf.getModeloFiscalIcmsPrev().getIncluiDespAcess(), mf.getModeloFiscalIcmsPrev().getIncluiDesconto(), null, null, null, null, null, null)
                    .valoresIcms(mf.getModeloFiscalIcmsPrev(), mf.getModeloFiscalIpiPrev(), ipi, 0.0, it.getProduto().getAliquotaIcms(), 0.0, it.getProduto(), (short) 0, it.getValorFrete(), it.getValorSeguro(), it.getValorDespAcessoria(), it.getValorDesconto(), it.getValorTotal(), null, 0.0);
            lf.setAliquotaIcms((Double) h.get("aliquotaICMS"));
            // Stored before PIS/COFINS, which reads lf.getValorIcms() for the abatement; without a
            // forecast ICMS model, whatever lf already held is read.
            lf.setValorIcms((Double) h.get("valorIcms"));
        }
        if (mf.getModeloFiscalPisCofinsPrev() != null) {
            // The product supplies the normal, ST and per-quantity rates.
            HashMap h = new CalculoPisCofins(mf.getModeloFiscalPisCofinsPrev().getIncluiSeguro(), mf.getModeloFiscalPisCofinsPrev().getIncluiFrete(), mf.getModeloFiscalPisCofinsPrev().getIncluiDespAcess(), mf.getModeloFiscalPisCofinsPrev().getIncluiDesconto(),
                    mf.getModeloFiscalPisCofinsPrev().getValorMinimoCofins(), mf.getModeloFiscalPisCofinsPrev().getValorMinimoPis(), mf.getModeloFiscalPisCofinsPrev().getAbaterValorIcms())
                    .calculoPisCofins(mf.getModeloFiscalPisCofinsPrev().getCalcularPisNormal(), mf.getModeloFiscalPisCofinsPrev().getCalcularPisSt(), mf.getModeloFiscalPisCofinsPrev().getCalcularCofinsNormal(), mf.getModeloFiscalPisCofinsPrev().getCalcularCofinsSt(),
                            mf.getModeloFiscalPisCofinsPrev().getIncidenciaPisCofins(), it.getProduto().getAliquotaPis(), it.getProduto().getAliquotaPisSt(), it.getProduto().getAliquotaCofins(), it.getProduto().getAliquotaCofinsSt(),
                            it.getValorFrete(), it.getValorSeguro(), it.getValorDespAcessoria(), it.getValorDesconto(), it.getValorTotal(), 0, it.getProduto().getPisCofinsTributadoQuantidade(), it.getQuantidade(),
                            it.getProduto().getAliquotaPisQtde(), it.getProduto().getAliquotaCofinsQtde(), lf.getValorIcms());
            // Only the normal PIS and COFINS are kept; the ST values and bases in the map are not
            // stored on lf.
            lf.setValorPis((Double) h.get("valorPis"));
            lf.setValorCofins((Double) h.get("valorCofins"));
        }
    }
}
