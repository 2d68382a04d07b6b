package selverio.service.impl.lancamento;

import com.touchcomp.basementor.model.vo.LoteContabil;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.Rps;

import selverio.exceptions.ExceptionService;
import selverio.utilities.CoreUtilityFactory;

/**
 * Posts the service value of an RPS to the debit and credit accounts of its RPS model (or of its
 * tomador/prestador, as UtilityPlanoConta resolves them), on its issue date.
 */
class UtilLancamentoNFSE {

    public LoteContabil contabilizarNota(Rps vo) throws ExceptionService {
        PlanoConta deb = CoreUtilityFactory.getUtilityPlanoConta().getPlanoContaDebitoRPS(vo.getModeloRps(), vo.getUnidadeTomPrestRPS());
        PlanoConta cred = CoreUtilityFactory.getUtilityPlanoConta().getPlanoContaCreditoRPS(vo.getModeloRps(), vo.getUnidadeTomPrestRPS());
        if (deb == null && cred == null) {
            throw new ExceptionService("Informe as contas contábeis do modelo do RPS nr. " + vo.getNumero());
        }
        LoteContabil lote = AuxLoteContabil.novoLote(vo.getLoteContabil(), vo.getEmpresa(), vo.getDataEmissao());
        AuxLoteContabil.addLancamento(lote, deb, cred, vo.getValorServico(), "Valor do RPS nr. " + vo.getNumero());
        return lote;
    }
}
