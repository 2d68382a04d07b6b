/*
 * Turns one CTe invoice into a one-title list. The invoice value becomes the title's value and
 * open balance, and its due date becomes both the due and base due dates. The title is linked to
 * the invoice and to the billing run, and its management entries are generated from the operation
 * type.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.FaturaCte;
import com.touchcomp.basementor.model.vo.GeracaoFaturamento;
import com.touchcomp.basementor.model.vo.TipoOperacaoGeracaoFaturamento;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.ArrayList;
import java.util.List;

import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.utilities.impl.lancamentogerencial.UtilityLancamentosGerenciais;

/**
 * Fills the given title with the transport invoice's value and due date, under the operation's
 * management account.
 */
class AuxGeracaoFaturamento {

    List criarTitulos(TipoOperacaoGeracaoFaturamento ti, GeracaoFaturamento vo, FaturaCte f, Titulo t) throws ExceptionGeracaoTitulos {
        // A missing, zero or negative invoice value throws, naming the invoice, before the title
        // is changed.
        if (f.getVlrFatura() == null || f.getVlrFatura() <= 0) {
            throw new ExceptionGeracaoTitulos("A fatura " + f.getIdentificador() + " não possui valor.");
        }
        t.setValor(f.getVlrFatura());
        t.setValorSaldo(f.getVlrFatura());
        t.setDataVencimento(f.getDataVencimento());
        t.setDataVencimentoBase(f.getDataVencimento());
        t.setFaturaCte(f);
        t.setGeracaoFaturamento(vo);
        t.setLancCtbGerencial(new UtilityLancamentosGerenciais().gerarLancamentoCtbGerencial(ti, t));
        List<Titulo> titulos = new ArrayList<>();
        titulos.add(t);
        return titulos;
    }
}
