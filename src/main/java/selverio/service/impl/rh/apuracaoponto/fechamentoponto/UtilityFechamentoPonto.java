/*
 * Splits the payroll items of a point closing across cost centres. The work covers each period
 * opening under the closing's INSS calculation and each payroll movement in that opening. For
 * every movement, the collaborator's integrations for the opening are loaded, and each item is
 * apportioned by integration days or by its own integrated point entries. The movement's taxes are
 * apportioned last, and all helpers append to one shared result list.
 */
package selverio.service.impl.rh.apuracaoponto.fechamentoponto;

import com.touchcomp.basementor.model.vo.AberturaPeriodo;
import com.touchcomp.basementor.model.vo.ApuracaoPontoFolhaPagamento;
import com.touchcomp.basementor.model.vo.CalculoInssAberturaPeriodo;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.FechamentoPontoFolha;
import com.touchcomp.basementor.model.vo.ItemFechamentoPontoFolha;
import com.touchcomp.basementor.model.vo.ItemMovimentoFolha;
import com.touchcomp.basementor.model.vo.MovimentoFolha;

import java.util.ArrayList;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.service.impl.rh.apuracaoponto.rateiofolha.UtilityValidacaoRateioImpostoFolha;

public class UtilityFechamentoPonto {

    public List<ItemFechamentoPontoFolha> getItensFechamentoPonto(EmpresaRh empresaRh, FechamentoPontoFolha fechamento) throws ExceptionService {
        // Without allocation validation (flag 0) the default cost centre receives remainders, so
        // it must exist before any work starts.
        if (empresaRh.getValidarAlocacaoTomador().equals((short) 0) && empresaRh.getCentroCustoPadrao() == null) {
            throw new ExceptionService("Primeiro, cadastre um Centro de Custo na Empresa RH");
        }
        List<ItemFechamentoPontoFolha> retorno = new ArrayList<ItemFechamentoPontoFolha>();
        for (CalculoInssAberturaPeriodo ab : fechamento.getFechamentoPeriodo().getCalculoInss().getAberturasPeriodo()) {
            for (MovimentoFolha mov : ab.getAberturaPeriodo().getMovimentoFolha()) {
                // With the flag at 1, collaborator allocation is checked for the whole closing
                // before this movement is split.
                if (empresaRh.getValidarAlocacaoTomador().equals((short) 1)) {
                    new UtilityValidacaoRateioImpostoFolha().validarAlocacaoColaboradores(fechamento);
                }
                List<ApuracaoPontoFolhaPagamento> apuracoes = getIntegracoesPorColaborador(mov.getColaborador(), mov.getAberturaPeriodo());
                for (ItemMovimentoFolha itemFolha : mov.getItensMovimentoFolha()) {
                    // An item with no integrated point entries is split by days across the
                    // integrations; continue skips the integrated branch, so each item goes
                    // through exactly one helper.
                    if (itemFolha.getItensPontoFolha().isEmpty()) {
                        new UtilityRateioPontoSemIntegracao().rateioPontoSemIntegracao(apuracoes, retorno, itemFolha, empresaRh.getCentroCustoPadrao(), fechamento);
                        continue;
                    }
                    if (!itemFolha.getItensPontoFolha().isEmpty()) {
                        new UtilityRateioPontoComIntegracao().rateioPontoComIntegracao(apuracoes, retorno, itemFolha, empresaRh.getCentroCustoPadrao(), fechamento);
                    }
                }
                // Tax apportionment runs after all items of the movement and receives the same
                // result list the item helpers filled.
                new UtilityRateioValoresImpostoFolha().ratearImpostoFolhaPagamento(retorno, fechamento, mov, empresaRh, apuracoes);
            }

        }
        return retorno;
    }

    /**
     * Distinct keeps an integration once even when several of its collaborator rows match; an
     * empty list means no integration was found for that collaborator and opening.
     */
    private List<ApuracaoPontoFolhaPagamento> getIntegracoesPorColaborador(Colaborador colaborador, AberturaPeriodo abertura) {
        List integracoes = new ArrayList<ApuracaoPontoFolhaPagamento>();
        String hql = " select distinct apuracao  from ApuracaoPontoFolhaPagamento apuracao  inner join apuracao.apuracaoPontoColaborador ap  where  apuracao.aberturaPeriodo = :abertura  and  ap.colaborador = :colaborador ";
        integracoes = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("colaborador", colaborador).
                setEntity("abertura", abertura).list();
        return integracoes;
    }

}
