/*
 * Query helpers for collaborator cost center movements. They build empty allocation items, test
 * whether a collaborator has a movement later than a given period, and find the cost center of the
 * collaborator's newest movement. The last two read through the shared session returned by
 * CoreBdUtil.
 */
package selverio.service.impl.rh.movimentocentrocustocolaborador;

import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.ColaboradorCentroCusto;
import com.touchcomp.basementor.model.vo.ItemMovCentroCustoColaborador;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;

public class UtilityMovimentoCentroCusto {

    /**
     * Creates one item per collaborator, in list order, each with zero allocated days. Every
     * element must be a Colaborador or the cast throws.
     */
    public List criarMovimentoCentroCusto(List colaboradores) {
        List aux = new ArrayList();
        for (Object obj : colaboradores) {
            Colaborador colaborador = (Colaborador) obj;
            ItemMovCentroCustoColaborador item = new ItemMovCentroCustoColaborador();
            item.setColaborador(colaborador);
            item.setNrDiasAlocado(0.0);
            aux.add(item);
        }
        return aux;
    }

    /**
     * Counts the collaborator's movements with a strictly later period and reduces the count to 1
     * or 0. A movement with an equal period is not counted, so the movement itself never triggers
     * 1.
     */
    public Integer verificarMovimentoCentroCustoSuperior(ColaboradorCentroCusto vo) {
        Colaborador colaborador = vo.getColaborador();
        Date periodo = vo.getPeriodo();

        String hql = " select coalesce(count(vo.identificador),0) "
                + " from ColaboradorCentroCusto vo "
                + " where "
                + " vo.colaborador = :colaborador "
                + " and "
                + " vo.periodo > :periodo ";

        Long retValor = (Long) CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setParameter("colaborador", colaborador).setParameter("periodo", periodo).uniqueResult();

        // For example, a count of 2 returns 1, and a count of 0 returns 0.
        if (retValor > 0) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Returns the cost center of the movement whose period is the collaborator's maximum, or null
     * when the collaborator has no movement.
     */
    public CentroCusto findUltimoCentroCusto(Colaborador colaborador) {
        String hql = " select mov.centroCusto "
                + " from ColaboradorCentroCusto mov "
                + " where "
                + " mov.colaborador = :colaborador "
                + " and "
                + " mov.periodo = (select max(m.periodo) "
                + "                from ColaboradorCentroCusto m "
                + "                where "
                + "                m.colaborador = mov.colaborador ) ";

        // If several movements share the latest period, setMaxResults(1) keeps a single row. The
        // query has no ordering, so which row is kept is not fixed.
        return (CentroCusto) CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setParameter("colaborador", colaborador).setMaxResults(1).uniqueResult();
    }
}
