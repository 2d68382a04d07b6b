/*
 * Turns imported event figures into items of a payroll movement. criarLancamentosImportados walks
 * maps that name an event code, a type, an amount, a cost center and a competence summary. It
 * updates matching items, or creates an EventoColaborador and an item for the code. It then stores
 * absence and atestado figures on the movement and cost-center allocation rows on the item.
 * importarEventosConvencao handles a single event type and value, without allocations or absence
 * figures.
 */
package selverio.service.impl.rh.apuracaoponto.leituraplanilha;

import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.EventoColaborador;
import com.touchcomp.basementor.model.vo.ItemIntegracaoPontoFolha;
import com.touchcomp.basementor.model.vo.ItemMovimentoFolha;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.ResumoCompetenciaPontoColaborador;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import java.util.HashMap;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;

public class UtilityGeracaoLancamentos {

     /**
      * Entries whose VALOR_REFERENCIA is zero or negative are skipped. The amount must be
      * non-null, because it is unboxed for that comparison. achou records whether the current
      * entry found an existing item, and it is reset after each entry that passes the check.
      */
     public void criarLancamentosImportados(MovimentoFolha mov, List<HashMap> hashEventos, EmpresaRh empresaRh) throws ExceptionService {
         boolean achou = false;
         for (HashMap hh : hashEventos) {
             Long codigoEvento = (Long) hh.get("CODIGO_EVENTO");
             Short tipo = (Short) hh.get("TIPO");
             Double valorReferencia = (Double) hh.get("VALOR_REFERENCIA");
             CentroCusto centroCusto = (CentroCusto) hh.get("CENTRO_CUSTO");
             ResumoCompetenciaPontoColaborador resumoCompetencia = (ResumoCompetenciaPontoColaborador) hh.get("RESUMO_COMPETENCIA");
             if (valorReferencia > 0) {
                 // There is no break here, so every item with the entry's event code is
                 // overwritten and gets its own allocation.
                 for (ItemMovimentoFolha item : mov.getItensMovimentoFolha()) {
                     if (item.getEventoColaborador().getTipoCalculoEvento().getEvento().getCodigo().equals(codigoEvento)) {
                         achou = true;
                         // tipo 1 = referencia, demais = valor
                         if (tipo.equals((short) 1)) {
                             item.setInformarReferencia((short) 1);
                             item.setReferencia(valorReferencia);
                             // Only reference-type amounts feed the absence and atestado fields,
                             // using the value just stored on the item.
                             verificarEventosFaltasAtestado(mov, item.getEventoColaborador().getTipoCalculoEvento(), empresaRh, item.getReferencia());
                         } else {
                             item.setInformarValor((short) 1);
                             item.setValor(valorReferencia);
                         }
                         getItensIntegrao(item, centroCusto, resumoCompetencia);
                     }
                 }
                 // Example: code 150 with TIPO 1 and 8.0, and no item for 150, yields a new item
                 // with referencia 8.0 and valor 0. Its allocation is attached before the item
                 // joins the movement.
                 if (!achou) {
                     EventoColaborador evt = createEventoColaborador(codigoEvento, mov);
                     ItemMovimentoFolha item = createItemMovimentoFolha(mov, evt, tipo, valorReferencia);
                     if (tipo.equals((short) 1)) {
                         verificarEventosFaltasAtestado(mov, item.getEventoColaborador().getTipoCalculoEvento(), empresaRh, item.getReferencia());
                     }
                     getItensIntegrao(item, centroCusto, resumoCompetencia);
                     mov.getItensMovimentoFolha().add(item);
                 }
                 achou = false;
             }
         }
     }

     /**
      * The event belongs to the movement's collaborator and spans exactly the dates of its period
      * opening. It starts with value 0, tipoOcorrencia 2 and eventoFixo 0.
      */
     private EventoColaborador createEventoColaborador(Long codigoEvento, MovimentoFolha mov) {
         EventoColaborador evento = new EventoColaborador();
         TipoCalculoEvento tipoCalculoEvento = getTipoCalculoEvento(codigoEvento);
         evento.setTipoCalculoEvento(tipoCalculoEvento);
         evento.setColaborador(mov.getColaborador());
         evento.setDataInicial(mov.getAberturaPeriodo().getDataInicio());
         evento.setDataFinal(mov.getAberturaPeriodo().getDataFinal());
         evento.setTipoOcorrencia((short) 2);
         evento.setEventoFixo((short) 0);
         evento.setValor(0d);
         return evento;
     }

     /**
      * uniqueResult returns null when no type uses the code, and Hibernate throws when several do.
      */
     private TipoCalculoEvento getTipoCalculoEvento(Long codigoEvento) {
         String hql =
                 " select t "
                 + " from TipoCalculoEvento t "
                 + " where "
                 + " t.evento.codigo = :codEvento ";
         return (TipoCalculoEvento) CoreBdUtil.getInstance().getSession().createQuery(hql)
                 .setLong("codEvento", codigoEvento)
                 .uniqueResult();
     }

     /**
      * Both figures start at 0 and only one is filled. TIPO 1 sets referencia and
      * informarReferencia; any other TIPO sets valor and informarValor. For example, TIPO 2 with
      * 350.0 gives valor 350.0 and referencia 0.
      */
     private ItemMovimentoFolha createItemMovimentoFolha(MovimentoFolha vo, EventoColaborador ev, Short tipo, Double valorReferencia) {
         ItemMovimentoFolha i = new ItemMovimentoFolha();
         i.setMovimentoFolha(vo);
         i.setValor(0d);
         i.setReferencia(0d);
         i.setEventoColaborador(ev);
         i.setGeraFeriDecRec((short) 0);
         if (tipo.equals((short) 1)) {
             i.setInformarReferencia((short) 1);
             i.setReferencia(valorReferencia);
         } else {
             i.setInformarValor((short) 1);
             i.setValor(valorReferencia);
         }
         return i;
     }

     /**
      * The four checks are independent, so an event type configured in several EmpresaRh slots
      * updates each matching field. Only the atestado slots set informarAtestadoManual. Each call
      * replaces the stored figure rather than adding to it.
      */
     private void verificarEventosFaltasAtestado(MovimentoFolha mov, TipoCalculoEvento tipoCalculoEvento, EmpresaRh empresaRh, Double valor) {
         if (empresaRh.getTipoCalculoAtestado() != null && empresaRh.getTipoCalculoAtestado().equals(tipoCalculoEvento)) {
             mov.setInformarAtestadoManual((short) 1);
             mov.setDiasAtestado(valor);
         }
         if (empresaRh.getTpAtestadoHoras() != null && empresaRh.getTpAtestadoHoras().equals(tipoCalculoEvento)) {
             mov.setInformarAtestadoManual((short) 1);
             mov.setHorasAtestado(valor);
         }
         if (empresaRh.getTpFaltaHoras() != null && empresaRh.getTpFaltaHoras().equals(tipoCalculoEvento)) {
             mov.setHorasFaltas(valor);
         }
         if (empresaRh.getTpFaltas() != null && empresaRh.getTpFaltas().equals(tipoCalculoEvento)) {
             mov.setDiasFaltosos(valor);
         }
     }

     /**
      * Nothing is recorded without a cost center. A row matches when its cost center is the same
      * and the item's event type equals the summary's; its referenciaRateio then grows by the
      * quantidade, so 4.0 plus 2.0 gives 6.0. Otherwise a new row starts at the quantidade.
      * resumoCompetencia must be non-null whenever a cost center is given.
      */
     private void getItensIntegrao(ItemMovimentoFolha item, CentroCusto centroCusto, ResumoCompetenciaPontoColaborador resumoCompetencia) {
         if (centroCusto != null) {
             boolean achou = false;
             for (ItemIntegracaoPontoFolha itemIntegracao : item.getItensPontoFolha()) {
                 if (itemIntegracao.getCentroCusto().equals(centroCusto) && item.getEventoColaborador().getTipoCalculoEvento().equals(resumoCompetencia.getTipoCalculoEvento())) {
                     achou = true;
                     itemIntegracao.setReferenciaRateio(itemIntegracao.getReferenciaRateio() + resumoCompetencia.getQuantidade());
                     break;
                 }
             }
             if (!achou) {
                 ItemIntegracaoPontoFolha i = new ItemIntegracaoPontoFolha();
                 i.setCentroCusto(centroCusto);
                 i.setResumoCompetencia(resumoCompetencia);
                 i.setReferenciaRateio(resumoCompetencia.getQuantidade());
                 i.setItemFolha(item);
                 item.getItensPontoFolha().add(i);
             }
         }
     }

    /**
     * This method stops at the first item with the event type and always writes the amount as a
     * value, with no positivity check. A missing item is created with type 2, which takes the
     * value path.
     */
    public void importarEventosConvencao(MovimentoFolha movimentoFolha, TipoCalculoEvento tpEvento, Double valor) {
        boolean achou = false;
        for (ItemMovimentoFolha item : movimentoFolha.getItensMovimentoFolha()) {
            if (item.getEventoColaborador().getTipoCalculoEvento().equals(tpEvento)) {
                achou = true;
                item.setInformarValor((short) 1);
                item.setValor(valor);
                break;
            }
        }
        if (!achou) {
            EventoColaborador evt = createEventoColaborador(tpEvento.getEvento().getCodigo(), movimentoFolha);
            ItemMovimentoFolha item = createItemMovimentoFolha(movimentoFolha, evt, (short) 2, valor);
            movimentoFolha.getItensMovimentoFolha().add(item);
        }
    }

}
