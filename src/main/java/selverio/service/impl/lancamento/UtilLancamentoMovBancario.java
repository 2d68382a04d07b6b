package selverio.service.impl.lancamento;

import com.touchcomp.basementor.model.vo.LoteContabil;
import com.touchcomp.basementor.model.vo.MovimentoBancario;
import com.touchcomp.basementor.model.vo.PlanoConta;

/**
 * Posts a bank movement between the account of its conta valor and its counterpart account: a
 * credit movement (debCred 1) debits the bank, a debit movement credits it. Null when neither side
 * has an account.
 */
class UtilLancamentoMovBancario {

    public LoteContabil gerarLancamentos(MovimentoBancario vo) {
        PlanoConta banco = vo.getContaValor().getPlanoConta();
        PlanoConta contrapartida = vo.getPlanoConta();
        if (banco == null && contrapartida == null) {
            return null;
        }
        LoteContabil lote = AuxLoteContabil.novoLote(vo.getLoteContabil(), vo.getEmpresa(), vo.getDataLancamento());
        if (vo.getDebCred() == 1) {
            AuxLoteContabil.addLancamento(lote, banco, contrapartida, vo.getValor(), vo.getHistorico());
        } else {
            AuxLoteContabil.addLancamento(lote, contrapartida, banco, vo.getValor(), vo.getHistorico());
        }
        return lote;
    }
}
