/*
 * Builds lists of ItemManutencaoEventoColaborador for bulk maintenance of employee events,
 * querying through the shared Hibernate session from CoreBdUtil. Opening creates one new
 * EventoColaborador in memory for each active, non-dismissed employee. Closing wraps existing
 * active events of occurrence type 2 whose end falls after a cut-off date. The code here does not
 * save anything; the items go back to the caller.
 */
package selverio.service.impl.rh.eventos;

import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EventoColaborador;
import com.touchcomp.basementor.model.vo.ItemManutencaoEventoColaborador;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;

public class UtilManutencaoEventosColaborador {

    /**
     * Returns null rather than an empty list when no employee matches, so callers must check for
     * null. The closing method below returns an empty list in the same case.
     */
    public List executarAcaoAbertura(TipoCalculoEvento tpCalculo, Date dataInicio, Date dataFinal, Double valor, Short filtrarCC, Long centroCusto) {

        List itensManutencao = new ArrayList();

        // When filtrarCC is 0 the cost-center condition is switched off; any other value keeps
        // only employees whose cost center id equals centroCusto. This query does not restrict by
        // company.
        String hql = " from Colaborador c "
                + " where "
                + " c.ativo = :sim "
                + " and "
                + " c.dataDemissao is null "
                + " and "
                + " (:filtrarCC = 0 or c.centroCusto.identificador = :centroCusto)";

        // setLong and setShort take primitive values, so a null centroCusto or filtrarCC fails on
        // unboxing before the query runs. When not filtering, pass 0 for filtrarCC and any id for
        // centroCusto.
        List colaboradores = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setShort("filtrarCC", filtrarCC)
                .setLong("centroCusto", centroCusto)
                .setShort("sim", (short) 1).list();
        if ((colaboradores != null) && (!colaboradores.isEmpty())) {
            for (Object object : colaboradores) {

                Colaborador c = (Colaborador) object;
                EventoColaborador evt = new EventoColaborador();

                evt.setColaborador(c);
                evt.setAtivo((short) 1);
                evt.setTipoCalculoEvento(tpCalculo);
                evt.setDataInicial(dataInicio);
                evt.setDataFinal(dataFinal);
                // Occurrence type 2 is the value the closing query binds as periodo, so events
                // built here match that query's filter.
                evt.setTipoOcorrencia((short) 2);
                evt.setValor(valor);

                ItemManutencaoEventoColaborador item = new ItemManutencaoEventoColaborador(evt);

                itensManutencao.add(item);
            }
        } else {
            return null;
        }

        return itensManutencao;
    }

    public List findEventoColaboradorEncerrado(TipoCalculoEvento tpCalculo, Date dataFinal, Empresa empresa, Short filtrarCC, Long centroCusto) {

        List itensManutencao = new ArrayList();

        // An event qualifies if it has no end date or ends strictly after dataFinal. With
        // dataFinal 31 March, an event ending 15 April or with no end is listed, but one ending 31
        // March is not. The :sim parameter checks both the employee's and the event's active flag.
        String hql = " from EventoColaborador evt "
                + " where "
                + " evt.tipoCalculoEvento = :tpCalculo "
                + " and "
                + " evt.tipoOcorrencia = :periodo "
                + " and "
                + " (evt.dataFinal is null or evt.dataFinal > :dataFinal) "
                + " and "
                + " evt.colaborador.ativo = :sim "
                + " and "
                + " evt.colaborador.dataDemissao is null "
                + " and "
                + "  evt.ativo = :sim "
                + " and "
                + " evt.colaborador.empresa = :empresa "
                + " and "
                + " (:filtrarCC = 0 or evt.colaborador.centroCusto.identificador = :centroCusto)";

        // setDate binds the value as a date, so any time of day on dataFinal plays no part in the
        // comparison.
        List evts = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("tpCalculo", tpCalculo)
                .setShort("sim", (short) 1)
                .setEntity("empresa", empresa)
                .setDate("dataFinal", dataFinal)
                .setShort("filtrarCC", filtrarCC)
                .setLong("centroCusto", centroCusto)
                .setShort("periodo", (short) 2)
                .list();

        for (Object object : evts) {

            EventoColaborador evento = (EventoColaborador) object;
            ItemManutencaoEventoColaborador item = new ItemManutencaoEventoColaborador(evento);

            itensManutencao.add(item);
        }

        return itensManutencao;
    }

}
