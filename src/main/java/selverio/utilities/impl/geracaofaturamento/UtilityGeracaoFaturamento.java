/*
 * Recomputes a FaturaCte's totals from scratch out of its attached CTe and RPS lists.
 * recalculaFatura zeroes four accumulated fields, adds each CTe's tax values and each RPS's
 * service and net NFS-e values, then derives the invoice value and the two document counts.
 */
package selverio.utilities.impl.geracaofaturamento;

import com.touchcomp.basementor.model.vo.Cte;
import com.touchcomp.basementor.model.vo.FaturaCte;
import com.touchcomp.basementor.model.vo.Rps;

public class UtilityGeracaoFaturamento {

	public static void recalculaFatura(FaturaCte faturaCte) {
		// Zeroing first keeps repeated calls from double-counting; discount and surcharge are not
		// reset and are read as stored.
		resetarValoresFatura(faturaCte);
		for (Cte cte : faturaCte.getCte()) {
			atualizarFaturaCte(faturaCte, cte);
		}
		for (Rps rps : faturaCte.getRps()) {
			atualizarFaturaRps(faturaCte, rps);
		}
		// Example: valorReceber 1000, desconto 50 and acrescimo 20 give vlrFatura 970.
		faturaCte.setVlrFatura((faturaCte.getValorReceber() - faturaCte.getVlrDesconto() + faturaCte.getVlrAcrescimo()));
		faturaCte.setNrRps(faturaCte.getRps().size());
		faturaCte.setNrCtes(faturaCte.getCte().size());
	}

	private static void resetarValoresFatura(FaturaCte faturaCte) {
		faturaCte.setValorPrestacao(0.00);
		faturaCte.setValorReceber(0.00);
		faturaCte.setBaseCalcIcms(0.00);
		faturaCte.setVrIcms(0.00);
	}

	private static void atualizarFaturaCte(FaturaCte faturaCte, Cte cte) {
		faturaCte.setValorPrestacao(faturaCte.getValorPrestacao() + cte.getCteVlrImpostos().getVrPrestacao());
		faturaCte.setValorReceber(faturaCte.getValorReceber() + cte.getCteVlrImpostos().getVrReceber());
		faturaCte.setBaseCalcIcms(faturaCte.getBaseCalcIcms() + cte.getCteVlrImpostos().getBaseCalcIcms());
		faturaCte.setVrIcms(faturaCte.getVrIcms() + cte.getCteVlrImpostos().getVrIcms());
	}

	/**
	 * An RPS adds only to prestação and receber, so ICMS base and value come from CTes alone.
	 */
	private static void atualizarFaturaRps(FaturaCte faturaCte, Rps rps) {
		faturaCte.setValorPrestacao(faturaCte.getValorPrestacao() + rps.getValorServico());
		faturaCte.setValorReceber(faturaCte.getValorReceber() + rps.getValorLiquidoNfse());
	}

}
