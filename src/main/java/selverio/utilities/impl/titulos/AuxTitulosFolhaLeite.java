/*
 * Builds the single title of a cooperative member's event and attaches it. The value is checked
 * first, AuxTitulos makes the title from the member's person and the event's settings, the title
 * replaces whatever titles the event held, and management entries are then created from that list.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.LancamentoEventoCooperado;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Titulo;

import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.utilities.impl.lancamentogerencial.UtilityLancamentosGerenciais;

/**
 * The title of a cooperative member's event: payable or receivable as the event says, for its
 * value, on the event's account, with one management entry.
 */
public class AuxTitulosFolhaLeite {

    public LancamentoEventoCooperado createTitulo(LancamentoEventoCooperado vo, OpcoesFinanceiras opcoes) throws ExceptionGeracaoTitulos {
        // A null, zero or negative value stops here, before any title is made.
        if (vo.getValor() == null || vo.getValor() <= 0) {
            throw new ExceptionGeracaoTitulos("Informe o valor do lançamento do cooperado.");
        }
        Pessoa pessoa = vo.getCooperado().getCliente().getPessoa();
        Titulo t = new AuxTitulos().novoTitulo(pessoa, vo.getEventoCooperado().getPlanoConta(), vo.getValor(), (short) 1, vo.getEventoCooperado().getPagRec(),
                vo.getDataLancamento(), vo.getDataVencimento(), vo.getEventoCooperado().getDescricao() + ": " + pessoa.getNome(), vo.getEmpresa(), opcoes);
        t.setLancamentoEventoCooperado(vo);
        // Clearing first leaves only the new title on the event, so a repeated call does not pile
        // up titles or their entries.
        vo.getTitulos().clear();
        vo.getTitulos().add(t);
        new UtilityLancamentosGerenciais().criarLancamentosCTBGerencial(vo, vo.getTitulos());
        return vo;
    }
}
