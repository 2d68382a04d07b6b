/*
 * Builds leave-average entries for an employee from payroll data in two independent ways. For
 * non-fixed events, it loads the six latest finalized movements and merges their items into one
 * MediaAfastamentoColaborador per TipoCalculoEvento. Each merged entry sums either the reference
 * or the value, depending on the event's averaging type. For fixed events, it reads the employee's
 * open-ended fixed events as alias maps and resolves each TipoCalculoEvento with its own lookup.
 * Each map becomes an entry that carries only the type and the averaging type. Every query runs on
 * the session obtained from CoreBdUtil.
 */
package selverio.service.impl.rh.afastamentocolaborador;

import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.ItemMovimentoFolha;
import com.touchcomp.basementor.model.vo.MediaAfastamentoColaborador;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;

import org.hibernate.transform.AliasToEntityMapResultTransformer;

public class UtilityCalculoMediaAfastamentoColaborador {

    /**
     * Returns null rather than an empty list when no movement matches, so callers must check for
     * null before iterating.
     */
    public List<MediaAfastamentoColaborador> calcularMediasVariaveisAfastamento(Colaborador colaborador, Date dataAfastamento) {
        List<MediaAfastamentoColaborador> retorno = null;
        String hql =
                " select mov "
                + " from MovimentoFolha mov "
                + " where "
                + " mov.colaborador = :colaborador "
                + " and "
                + " mov.finalizado = :sim "
                + " and "
                + " mov.aberturaPeriodo.tipoCalculo.tipoFolha = :folhaDePagamento "
                + " and "
                + " mov.statusFolha.codigo = :folhaNormal "
                + " order by mov.aberturaPeriodo.dataFinal "
                + " DESC ";
        // Sorting descending on the period end date and applying setMaxResults(6) keeps only the
        // six most recent periods; if fewer exist, all of them are used.
        List<MovimentoFolha> movs = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("colaborador", colaborador)
                .setShort("folhaDePagamento", (short) 0)
                .setShort("sim", (short) 1)
                .setShort("folhaNormal", (short) 1)
                .setMaxResults(6).list();
        if (movs != null && !movs.isEmpty()) {
            retorno = ratearValores(movs);
        }
        return retorno;
    }

    /**
     * Each entry holds a running total across all the given movements. Only items whose event has
     * eventoFixo 0 and whose calculation type has a non-zero mediaAfastamentos contribute.
     */
    private List<MediaAfastamentoColaborador> ratearValores(List<MovimentoFolha> movs) {
        List<MediaAfastamentoColaborador> retornoMedias = new ArrayList<MediaAfastamentoColaborador>();
        for (MovimentoFolha mov : movs) {
            for (ItemMovimentoFolha item : mov.getItensMovimentoFolha()) {
                if (item.getEventoColaborador().getEventoFixo().equals((short) 0)
                        && !item.getEventoColaborador().getTipoCalculoEvento().getMediaAfastamentos().equals((short) 0)) {
                    TipoCalculoEvento newTp = item.getEventoColaborador().getTipoCalculoEvento();
                    Short tipoMedia = item.getEventoColaborador().getTipoCalculoEvento().getMediaAfastamentos();
                    System.err.println(newTp.getEvento().getDescricao());
                    boolean achou = false;
                    // Linear search keyed on TipoCalculoEvento equality, so each calculation type
                    // ends up with one entry. For example, a value-based type seen in three
                    // movements with values 100, 120 and 80 becomes one entry with valor 300.
                    for (MediaAfastamentoColaborador mediaAfastamento : retornoMedias) {
                        if (!mediaAfastamento.getTipoCalculoEvento().equals(newTp)) {
                            continue;
                        }
                        // Averaging type 1 accumulates referencia; every other non-zero type
                        // accumulates valor.
                        if (tipoMedia.equals((short) 1)) {
                            mediaAfastamento.setReferencia(mediaAfastamento.getReferencia() + item.getReferencia());
                        } else {
                            mediaAfastamento.setValor(mediaAfastamento.getValor() + item.getValor());
                        }
                        achou = true;
                        break;
                    }
                    // The first occurrence of a type seeds the entry. Value-based entries also get
                    // informarValor 1, while reference-based ones leave it as constructed.
                    if (!achou) {
                        MediaAfastamentoColaborador newMedia = new MediaAfastamentoColaborador();
                        newMedia.setTipoCalculoEvento(newTp);
                        newMedia.setTipoMedia(tipoMedia);
                        if (newMedia.getTipoMedia().equals((short) 1)) {
                            newMedia.setReferencia(item.getReferencia());
                        } else {
                            newMedia.setValor(item.getValor());
                            newMedia.setInformarValor((short) 1);
                        }
                        retornoMedias.add(newMedia);
                    }
                }
            }
        }
        return retornoMedias;
    }

    /**
     * Returns an empty list, not null, when no fixed event qualifies. Only events with no
     * dataFinal, eventoFixo 1 and a non-zero mediaAfastamentos are selected. Two fixed events that
     * share a calculation type yield two separate entries, since nothing merges them.
     */
    public List<MediaAfastamentoColaborador> calcularMediasFixasAfastamento(Colaborador colaborador) {
        //FILTRA OS EVENTOS FIXOS
        String hql
                = " select "
                + " evt.tipoCalculoEvento.identificador as ID_EVENTO, "
                + " evt.tipoCalculoEvento.mediaAfastamentos as TIPO_MEDIA "
                + " from EventoColaborador evt "
                + " where "
                + " evt.dataFinal is null "
                + " and "
                + " evt.eventoFixo = :sim "
                + " and "
                + " evt.tipoCalculoEvento.mediaAfastamentos <> :nao "
                + " and "
                + " evt.colaborador = :colaborador ";
        List<HashMap> ret = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setShort("sim", (short) 1)
                .setShort("nao", (short) 0)
                .setEntity("colaborador", colaborador)
                .setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE)
                .list();
        //SETA O VALOR
        for (Object obj : ret) {
            HashMap hash = (HashMap) obj;
            hash.put("VALOR", 0.0);
            hash.put("REFERENCIA", 0.0);
        }
        //RETORNA O TIPO DE CALCULO
        List retorno = new ArrayList();
        for (Object obj : ret) {
            HashMap h = (HashMap) obj;
            // ID_EVENTO holds the calculation type's identificador, so each row costs one extra
            // query to turn it into the entity that createMedia needs.
            Long id = (Long) h.get("ID_EVENTO");
            TipoCalculoEvento tipo = findTipoCalculoEvento(id);
            h.put("TIPO_CALCULO", tipo);
            retorno.add(h);
        }
        return createMedia(retorno);
    }

    /**
     * uniqueResult yields null when no row has the id, and Hibernate throws when more than one
     * does.
     */
    private TipoCalculoEvento findTipoCalculoEvento(Long id) {
        String hql = " from TipoCalculoEvento t "
                + " where t.identificador = :id ";
        return (TipoCalculoEvento) CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setLong("id", id).uniqueResult();
    }

    /**
     * Keeps the input order, building each entry from only TIPO_MEDIA and TIPO_CALCULO through the
     * two-argument constructor.
     */
    private List<MediaAfastamentoColaborador> createMedia(List retorno) {
        List<MediaAfastamentoColaborador> medias = new ArrayList<MediaAfastamentoColaborador>();
        for (Object obj : retorno) {
            HashMap hash = (HashMap) obj;
            Short tipoMedia = (Short) hash.get("TIPO_MEDIA");
            TipoCalculoEvento tp = (TipoCalculoEvento) hash.get("TIPO_CALCULO");
            MediaAfastamentoColaborador media = new MediaAfastamentoColaborador(tp, tipoMedia);
            medias.add(media);
        }
        return medias;
    }

}
