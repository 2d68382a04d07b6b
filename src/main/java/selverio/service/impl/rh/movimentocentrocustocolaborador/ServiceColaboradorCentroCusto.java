/*
 * Saves or deletes a collaborator's cost center movement, then keeps the collaborator's own cost
 * center in line with the latest movement. Saving changes the collaborator only when no movement
 * with a later period exists. Deleting restores the cost center found on the newest remaining
 * movement.
 */
package selverio.service.impl.rh.movimentocentrocustocolaborador;

import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.ColaboradorCentroCusto;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceColaboradorCentroCusto extends CoreService {

    public static final String SALVAR_E_ATUALIZAR_CENTRO_CUSTO_COLABORADOR = "salvarAtualizarCentroCustoColaborador";
    public static final String EXCLUSAO_MOVIMENTACAO_CENTRO_CUSTO = "exclusaoMovimentacaoCentroCusto";

    /**
     * If a later movement exists, the flag is 1 and only the movement is saved. Otherwise, the
     * movement's cost center also becomes the collaborator's current one before saving. For
     * example, with a March movement already stored, saving a February one leaves the
     * collaborator's cost center unchanged.
     */
    public Object salvarAtualizarCentroCustoColaborador(CoreRequestContext request) throws ExceptionDatabase {
        ColaboradorCentroCusto vo = (ColaboradorCentroCusto) request.getAttribute("colaboradorCentroCusto");
        Integer existeMovSuperior = new UtilityMovimentoCentroCusto().verificarMovimentoCentroCustoSuperior(vo);
        if (existeMovSuperior.equals(1)) {
            vo = (ColaboradorCentroCusto) CoreDAOFactory.getInstance().getDAOColaboradorCentroCusto().saveOrUpdate(vo);
        } else {
            vo.getColaborador().setCentroCusto(vo.getCentroCusto());
            vo = (ColaboradorCentroCusto) CoreDAOFactory.getInstance().getDAOColaboradorCentroCusto().saveOrUpdate(vo);
        }
        // The instance returned by saveOrUpdate is returned, not the one read from the request.
        return vo;
    }

    public void exclusaoMovimentacaoCentroCusto(CoreRequestContext request) throws ExceptionDatabase {
        ColaboradorCentroCusto vo = (ColaboradorCentroCusto) request.getAttribute("colaboradorCentroCusto");

        // The collaborator is captured before the delete so that it can still be updated
        // afterwards.
        Colaborador colaborador = vo.getColaborador();
        CoreDAOFactory.getInstance().getDAOColaboradorCentroCusto().delete(vo);

        // A null result, meaning no movement was found, leaves the collaborator's cost center as
        // it is.
        CentroCusto centroCusto = new UtilityMovimentoCentroCusto().findUltimoCentroCusto(colaborador);
        // The collaborator is saved only when the cost center actually changes.
        if (centroCusto != null && !centroCusto.equals(vo.getColaborador().getCentroCusto())) {
            colaborador.setCentroCusto(centroCusto);
            CoreDAOFactory.getInstance().getDAOColaborador().saveOrUpdate(colaborador);
        }
    }
}
