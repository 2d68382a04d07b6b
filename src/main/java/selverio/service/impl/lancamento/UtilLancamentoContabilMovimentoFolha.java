/*
 * Builds the lote of one employee's payroll movement, reusing the movement's own lote, with one
 * entry for each event item of positive value. Returns null when no item has a positive value.
 */
package selverio.service.impl.lancamento;

import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.ItemMovimentoFolha;
import com.touchcomp.basementor.model.vo.LoteContabil;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import selverio.exceptions.ExceptionPlanoContaEventoNotFound;
import selverio.exceptions.ExceptionService;

/**
 * Posts each event of a payroll movement with a value to the accounts of its calculation event,
 * on the period's end date. An event with a value and no account stops the posting.
 */
class UtilLancamentoContabilMovimentoFolha {

    public LoteContabil gerarLancamentosFinanceiros(MovimentoFolha movimentoFolha, EmpresaRh empresaRH, EmpresaContabilidade empresaContabil) throws ExceptionService, ExceptionPlanoContaEventoNotFound {
        // The movement's lote, if it has one, is emptied first, so a repeat run replaces its
        // entries instead of adding to them.
        LoteContabil lote = AuxLoteContabil.novoLote(movimentoFolha.getLoteContabil(), movimentoFolha.getAberturaPeriodo().getEmpresa(), movimentoFolha.getAberturaPeriodo().getDataFinal());
        for (ItemMovimentoFolha item : movimentoFolha.getItensMovimentoFolha()) {
            // Null, zero and negative values are skipped, not posted.
            if (item.getValor() == null || item.getValor() <= 0) {
                continue;
            }
            TipoCalculoEvento evento = item.getEventoColaborador().getTipoCalculoEvento();
            // Stops only when both accounts are missing; with just one of them the entry is made
            // with the other side null.
            if (evento.getPlanoContaDeb() == null && evento.getPlanoContaCred() == null) {
                throw new ExceptionPlanoContaEventoNotFound();
            }
            // The historico is the event's description and the employee's name, joined by a dash.
            AuxLoteContabil.addLancamento(lote, evento.getPlanoContaDeb(), evento.getPlanoContaCred(), item.getValor(),
                    evento.getEvento().getDescricao() + " - " + movimentoFolha.getColaborador().getPessoa().getNome());
        }
        return lote.getLancamentos().isEmpty() ? null : lote;
    }
}
