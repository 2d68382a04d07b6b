/*
 * Builds a new lote on the given period with a single entry for one depreciation record.
 */
package selverio.service.impl.lancamento;

import com.touchcomp.basementor.model.vo.Bem;
import com.touchcomp.basementor.model.vo.DepreciacaoBem;
import com.touchcomp.basementor.model.vo.LoteContabil;
import com.touchcomp.basementor.model.vo.PlanoContaBemDepreciacao;

import java.util.Date;

import selverio.exceptions.ExceptionService;

/**
 * Posts the period's depreciation of a Bem (normal plus accelerated) to the accounts its
 * depreciation type gives for the Bem's type.
 */
class UtilLancamentoDepreciacaoBem {

    public LoteContabil gerarLancamentos(DepreciacaoBem depreciacao, Date periodo) throws ExceptionService {
        Bem bem = depreciacao.getBemTipoDepreciacao().getBem();
        // The first account row whose Bem type equals the Bem's type; any later matches are
        // ignored.
        PlanoContaBemDepreciacao pc = depreciacao.getBemTipoDepreciacao().getTipoDepreciacao().getPlanoContaBemDepr().stream()
                .filter(p -> p.getTipoBem().equals(bem.getTipoBem())).findFirst().orElse(null);
        // Both accounts are required here, and a missing row fails the same way.
        if (pc == null || pc.getPlanoContaDeb() == null || pc.getPlanoContaCred() == null) {
            throw new ExceptionService("Informe no cadastro do Tipo Depreciação: " + depreciacao.getBemTipoDepreciacao().getTipoDepreciacao().getDescricao() + ", as contas contábeis referente ao Tipo Bem: " + bem.getTipoBem().getDescricao());
        }
        // Always a fresh lote, dated on periodo and owned by the Bem's company.
        LoteContabil lote = AuxLoteContabil.novoLote(null, bem.getEmpresa(), periodo);
        // A normal 100 and an accelerated 20 post one entry of 120.
        AuxLoteContabil.addLancamento(lote, pc.getPlanoContaDeb(), pc.getPlanoContaCred(), depreciacao.getValorDeprecAcelerada() + depreciacao.getValorDepreciacao(),
                "Vr. Depreciação neste mês ref. Bem nr. " + bem.getIdentificador());
        return lote;
    }
}
