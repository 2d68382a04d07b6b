package selverio.utilities.impl.lancamentogerencial;

import com.touchcomp.basementor.model.vo.MovimentoBancario;

/**
 * A bank movement with a management account carries one realized entry for its value.
 */
class AuxMovimentoFinanceiro {

    void criarLancamentosGerenciasMovFinanceiro(MovimentoBancario vo) {
        vo.getLancCtbGerencial().clear();
        if (vo.getPlanoContaGerencial() != null) {
            vo.getLancCtbGerencial().add(new UtilityLancamentosGerenciais().criarLancamentoGerencialMovimentoBancario(vo, vo.getDebCred(), vo.getPlanoContaGerencial(), vo.getValor()));
        }
    }
}
