/*
 * For each anticipated title in a cancellation, builds a title for its remaining balance with
 * pagRec inverted, issued and due on the cancellation date. Management entries are then booked for
 * the whole list. One title without a positive balance aborts the whole cancellation, so no
 * partial list is returned.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.CancAntecTitulos;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.ArrayList;
import java.util.List;

import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.utilities.impl.lancamentogerencial.UtilityLancamentosGerenciais;

/**
 * Cancelling an anticipated title gives the opposite title for its open balance.
 */
class AuxTitulosCancAntecTitulos {

    List criarTitulos(CancAntecTitulos vo, OpcoesFinanceiras op) throws ExceptionGeracaoTitulos {
        List<Titulo> titulos = new ArrayList<>();
        for (Titulo antec : vo.getTitulos()) {
            if (antec.getValorSaldo() == null || antec.getValorSaldo() <= 0) {
                throw new ExceptionGeracaoTitulos("O título " + antec.getIdentificador() + " não possui saldo a cancelar.");
            }
            Titulo t = new AuxTitulos().novoTitulo(antec.getPessoa(), antec.getPlanoConta(), antec.getValorSaldo(), antec.getTipoPessoa(),
                    (short) (antec.getPagRec() == 1 ? 0 : 1), vo.getDataCancelamento(), vo.getDataCancelamento(),
                    "Cancelamento do título antecipado " + antec.getIdentificador(), vo.getEmpresa(), op);
            t.setCancAntecTitulos(vo);
            titulos.add(t);
        }
        new UtilityLancamentosGerenciais().criarLancamentosCTBGerencial(vo, titulos, vo.getEmpresa());
        return titulos;
    }
}
