package selverio.utilities.impl.calculoimpostos;

import com.touchcomp.basementor.model.vo.ItemServicoRPSRPS;
import com.touchcomp.basementor.model.vo.Rps;

import java.util.function.Function;

/**
 * The taxes of an RPS: each rate over the items on which that tax falls, rounded by the RPS's
 * rounding mode. With ISS type 1 the taker retains the ISS. The net value is the service value
 * less the federal retentions and the retained ISS.
 */
public class CalculosImpFiscaisRPS {

    public static void calcularImpFiscaisRPS(Rps r) {
        int modo = r.getModoArredondamento() != null ? r.getModoArredondamento() : 0;
        r.setValorServico(valor(r, i -> (short) 1, 100.0, modo));
        r.setValorPis(valor(r, ItemServicoRPSRPS::getIncidirPis, r.getAliquotaPis(), modo));
        r.setValorCofins(valor(r, ItemServicoRPSRPS::getIncidirCofins, r.getAliquotaCofins(), modo));
        r.setValorInss(valor(r, ItemServicoRPSRPS::getIncidirInss, r.getAliquotaInss(), modo));
        r.setValorIr(valor(r, ItemServicoRPSRPS::getIncidirIR, r.getAliquotaIr(), modo));
        r.setValorContSoc(valor(r, ItemServicoRPSRPS::getIncidirCSLL, r.getAliquotaContSoc(), modo));
        r.setValorOutros(valor(r, ItemServicoRPSRPS::getIncidirOutros, r.getAliquotaOutros(), modo));
        r.setValorIss(valor(r, ItemServicoRPSRPS::getIncidirISS, r.getAliquotaIss(), modo));
        r.setValorIssRetido(AuxBaseCalculo.sim(r.getTipoIss()) ? r.getValorIss() : 0.0);
        r.setValorLiquidoNfse(AuxBaseCalculo.arredondar(r.getValorServico() - r.getValorPis() - r.getValorCofins() - r.getValorInss()
                - r.getValorIr() - r.getValorContSoc() - r.getValorOutros() - r.getValorIssRetido(), modo));
    }

    private static double valor(Rps r, Function<ItemServicoRPSRPS, Short> incide, Double aliquota, int modo) {
        double base = 0;
        for (ItemServicoRPSRPS i : r.getItensRps()) {
            base += AuxBaseCalculo.sim(incide.apply(i)) ? AuxBaseCalculo.nz(i.getValor()) : 0;
        }
        return AuxBaseCalculo.arredondar(base * AuxBaseCalculo.nz(aliquota) / 100, modo);
    }
}
