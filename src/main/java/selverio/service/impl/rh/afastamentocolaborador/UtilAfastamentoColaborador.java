/*
 * Queries an employee's leave records through the Hibernate session of CoreBdUtil and applies
 * leave-day rules to them. Two methods sum leave days clipped to a window and, when the sum passes
 * 180, move dates to start from the return of the latest-starting leave. One works on an
 * acquisition period and the other on a vacation forecast item, and each changes and returns the
 * object passed in. getDataAfastamento16Dia finds from which date a sick leave passes 15 days once
 * same-CID leaves of the prior 60 days are counted. The last two methods list leaves in a range
 * and test whether one is open on a date.
 */
package selverio.service.impl.rh.afastamentocolaborador;

import com.touchcomp.basementor.model.vo.AfastamentoColaborador;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.EsocMotivoAfastamento;
import com.touchcomp.basementor.model.vo.ItemPrevisaoFerias;
import com.touchcomp.basementor.model.vo.PeriodoAqFeriasColab;

import java.util.Date;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.tools.DateUtil;

public class UtilAfastamentoColaborador {

    /**
     * Sums the days of leaves in the period, leaving out the two codes bound below. Above 180
     * days, when the last leave has a return date, the same object is moved to start at that
     * return and end one year later less a day. For example, a return on 10 Mar 2022 gives
     * 10 Mar 2022 to 9 Mar 2023.
     */
    public PeriodoAqFeriasColab verificarExistenciaAfastamentoColaborador(PeriodoAqFeriasColab periodo) {

        // The window is the period's own dates; a leave is picked up when its start or its return
        // falls inside it, both bounds inclusive as HQL between is.
        Date dataInicioPeriodo = periodo.getDataInicial();
        Date dataFinalPeriodo = periodo.getDataFinal();

        String hql = " select distinct(af) "
                + " from AfastamentoColaborador af "
                + " where "
                + " af.dataAfastamento != null "
                + " and "
                + " af.afastamentoSefip.codigo != :maternidade and af.afastamentoSefip.codigo != :aposentadoria "
                + " and "
                + " ( af.dataAfastamento between :dataInicio and :dataFinal "
                + " or "
                + " af.dataRetorno between :dataInicio and :dataFinal "
                + " ) "
                + " and "
                + " af.colaborador = :colaborador "
                + " order by af.dataAfastamento ";
        // Ordered by start date so that the last element, read after the loop, is the leave that
        // starts latest.
        List ret = CoreBdUtil.getInstance().getSession()
                .createQuery(hql)
                .setDate("dataInicio", dataInicioPeriodo)
                .setDate("dataFinal", dataFinalPeriodo)
                .setEntity("colaborador", periodo.getColaborador())
                .setString("aposentadoria", "U1")
                .setString("maternidade", "Q1")
                .list();
        if (ret == null || ret.isEmpty()) {
            return periodo;
        }
        Integer dias = 0;
        Date inicio = null;
        Date fim = null;
        for (Object obj : ret) {
            AfastamentoColaborador afastamento = (AfastamentoColaborador) obj;
            // Each leave is clipped to the window: a start before it counts from the window start,
            // and a missing return or one after the end counts to the window end. The +1 counts
            // both ends, so a leave from the window's first day returning on its tenth adds 10.
            if (afastamento.getDataAfastamento().before(dataInicioPeriodo)) {
                inicio = dataInicioPeriodo;
            } else {
                inicio = afastamento.getDataAfastamento();
            }
            if (afastamento.getDataRetorno() != null && !afastamento.getDataRetorno().after(dataFinalPeriodo)) {
                fim = afastamento.getDataRetorno();
            } else {
                fim = dataFinalPeriodo;
            }
            dias += DateUtil.diferenceDayBetweenDates(inicio, fim).intValue() + 1;
        }
        // Over 180 days away restarts the acquisition period from the last return
        if (dias <= 180) {
            return periodo;
        }
        AfastamentoColaborador afastamento = (AfastamentoColaborador) ret.get(ret.size() - 1);
        // A leave still open has no date to restart from, so the period is returned unchanged even
        // above 180 days.
        if (afastamento.getDataRetorno() == null) {
            return periodo;
        }
        // Changes the caller's object in place: the new start is the return date and the new end
        // is one year later less a day.
        periodo.setDataInicial(afastamento.getDataRetorno());
        dataFinalPeriodo = DateUtil.nextYear(afastamento.getDataRetorno(), 1);
        dataFinalPeriodo = DateUtil.nextDays(dataFinalPeriodo, -1);
        periodo.setDataFinal(dataFinalPeriodo);
        return periodo;
    }

    public ItemPrevisaoFerias findAfastamentoNovoPeriodo(ItemPrevisaoFerias item, Date periodo) {
        // The window starts the day after the acquisition period ends and ends 365 days later, so
        // it spans 366 calendar days inclusive.
        Date dataInicioPeriodo = DateUtil.nextDays(item.getFimPeriodoAquisitivo(), 1);
        Date dataFinalPeriodo = DateUtil.nextDays(dataInicioPeriodo, 365);
        Colaborador c = item.getColaborador();
        String hql = " select distinct(af) "
                + " from AfastamentoColaborador af "
                + " where "
                + " af.dataAfastamento != null "
                + " and "
                + " af.afastamentoSefip.codigo != :maternidade and af.afastamentoSefip.codigo != :aposentadoria "
                + " and "
                + " ( af.dataAfastamento between :dataInicio and :dataFinal "
                + " or "
                + " af.dataRetorno between :dataInicio and :dataFinal "
                + " ) "
                + " and "
                + " af.colaborador = :colaborador "
                + " order by af.dataAfastamento ";
        List ret = CoreBdUtil.getInstance().getSession()
                .createQuery(hql)
                .setDate("dataInicio", dataInicioPeriodo)
                .setDate("dataFinal", dataFinalPeriodo)
                .setEntity("colaborador", c)
                .setString("aposentadoria", "U1")
                .setString("maternidade", "Q1")
                .list();
        if (ret == null || ret.isEmpty()) {
            return item;
        }
        Integer dias = 0;
        Date inicio = null;
        Date fim = null;
        for (Object obj : ret) {
            AfastamentoColaborador afastamento = (AfastamentoColaborador) obj;
            if (afastamento.getDataAfastamento().before(dataInicioPeriodo)) {
                inicio = dataInicioPeriodo;
            } else {
                inicio = afastamento.getDataAfastamento();
            }
            if (afastamento.getDataRetorno() != null && !afastamento.getDataRetorno().after(dataFinalPeriodo)) {
                fim = afastamento.getDataRetorno();
            } else {
                fim = dataFinalPeriodo;
            }
            dias += DateUtil.diferenceDayBetweenDates(inicio, fim).intValue() + 1;
        }
        // Same 180-day test as the acquisition-period method, applied to the following year.
        if (dias <= 180) {
            return item;
        }
        AfastamentoColaborador afastamento = (AfastamentoColaborador) ret.get(ret.size() - 1);
        if (afastamento.getDataRetorno() != null) {
            // The due date is the return plus 364 days and the payment date the return plus 698;
            // aVencer is then recomputed against periodo. Without a return date the item comes
            // back unchanged.
            item.setVencFerias(DateUtil.nextDays(afastamento.getDataRetorno(), 364));
            item.setPagFerias(DateUtil.nextDays(afastamento.getDataRetorno(), 698));
            item.setaVencer(getAVencer(item.getVencFerias(), periodo));
        }
        return item;
    }

    /**
     * Gives 1 only when the due date is strictly before periodo; the same instant gives 0.
     */
    private static Short getAVencer(Date dataVencimentoFerias, Date periodo) {
        if (dataVencimentoFerias.before(periodo)) {
            return (short) 1;
        }
        return (short) 0;
    }

    /**
     * Returns the date from which the leave counts past 15 days, or null when the limit isn't
     * reached. The current leave's days include both ends, and a null codigoCid throws at
     * toLowerCase.
     */
    public Date getDataAfastamento16Dia(Colaborador colaborador, Date dataInicio, EsocMotivoAfastamento esocAfastamento, Date dataRetorno, String codigoCid) {
        // Prior leaves with the same CID in the last 60 days count toward the 15-day limit
        Date dataCorte = DateUtil.nextDays(dataInicio, -60);
        Integer diasAfastamento = DateUtil.diferenceDayBetweenDates(dataInicio, dataRetorno).intValue() + 1;
        String hql = " from AfastamentoColaborador af "
                + " where "
                + " af.colaborador = :colaborador "
                + " and "
                + " lower(af.codigoCid) = :cid "
                + " and "
                + " af.esocMotivoAfastamento = :afastamento "
                + " and "
                + " af.dataRetorno between :dataCorte and :dataInicio ";
        // Matches earlier leaves of the same employee and motive whose CID equals this one
        // ignoring case and whose return lies between the cut-off and dataInicio.
        List afastamentos = CoreBdUtil.getInstance().getSession()
                .createQuery(hql)
                .setParameter("colaborador", colaborador)
                .setParameter("dataCorte", dataCorte)
                .setParameter("dataInicio", dataInicio)
                .setParameter("cid", codigoCid.toLowerCase())
                .setParameter("afastamento", esocAfastamento)
                .list();
        // A leave of 15 days or fewer with no matching earlier leave can't pass the limit.
        if (diasAfastamento <= 15 && (afastamentos == null || afastamentos.isEmpty())) {
            return null;
        }
        Integer dias = 0;
        // Earlier leaves count from dataAfastamento, or from dataInicio when that is null, clipped
        // at the cut-off; a leave with neither date adds nothing.
        for (Object obj : afastamentos) {
            AfastamentoColaborador af = (AfastamentoColaborador) obj;
            if (af.getDataAfastamento() != null) {
                if (af.getDataAfastamento().before(dataCorte)) {
                    Integer diffDias = DateUtil.diferenceDayBetweenDates(dataCorte, af.getDataRetorno()).intValue() + 1;
                    dias += diffDias;
                } else {
                    Integer diffDias = DateUtil.diferenceDayBetweenDates(af.getDataAfastamento(), af.getDataRetorno()).intValue() + 1;
                    dias += diffDias;
                }
            } else if (af.getDataInicio() != null) {
                if (af.getDataInicio().before(dataCorte)) {
                    Integer diffDias = DateUtil.diferenceDayBetweenDates(dataCorte, af.getDataRetorno()).intValue() + 1;
                    dias += diffDias;
                } else {
                    Integer diffDias = DateUtil.diferenceDayBetweenDates(af.getDataInicio(), af.getDataRetorno()).intValue() + 1;
                    dias += diffDias;
                }
            }
        }
        // Earlier leaves alone exceed 15 days, so the new leave is past the limit from its first
        // day.
        if (dias > 15) {
            return dataInicio;
        }
        // No earlier days: a 20-day leave gives dataInicio + 15, its 16th day.
        if (dias == 0 && diasAfastamento > 15) {
            return DateUtil.nextDays(dataInicio, 15);
        }
        // Earlier 10 days plus a new 8-day leave make 18; 15 - 10 = 5 gives dataInicio + 5, the
        // 16th day counted over both leaves.
        Integer diasTotal = dias + diasAfastamento;
        if (diasTotal > 15) {
            diasAfastamento = 15 - dias;
            return DateUtil.nextDays(dataInicio, diasAfastamento);
        }
        // Earlier and current days together are still 15 or fewer.
        return null;
    }

    public List getDiasAtestado2230(Colaborador colaborador, Date dataInicio, Date dataFinal) {
        // Unlike the queries above, this one filters on the eSocial motive code and on dataInicio
        // and dataFinal, excluding only code 06; a leave is returned when either end lies in the
        // range.
        String hql = " select af "
                + " from AfastamentoColaborador af "
                + " where "
                + " af.esocMotivoAfastamento.codigo != :codigoAposentadoria "
                + " and "
                + " af.colaborador = :colaborador "
                + " and "
                + " (af.dataInicio between :dataInicio and :dataFinal "
                + " or "
                + " af.dataFinal between :dataInicio and :dataFinal )";
        return CoreBdUtil.getInstance().getSession()
                .createQuery(hql)
                .setEntity("colaborador", colaborador)
                .setString("codigoAposentadoria", "06")
                .setDate("dataInicio", dataInicio)
                .setDate("dataFinal", dataFinal)
                .list();
    }

    public Integer verificarAfastamento(Colaborador colaborador, Date dataAfastamento) {
        // A leave is open when it started on or before the date and has no return or returns after
        // it, so a return on the date itself means the employee is back. Any count above zero
        // becomes 1.
        String hql = " select coalesce (count(af.identificador),0) "
                + " from AfastamentoColaborador af  "
                + " where  "
                + " af.colaborador = :colaborador "
                + " and "
                + " af.dataInicio <= :dataAfastamento "
                + " and "
                + " (af.dataRetorno is null or af.dataRetorno > :dataAfastamento)";
        Long retorno = (Long) CoreBdUtil.getInstance().getSession()
                .createQuery(hql)
                .setEntity("colaborador", colaborador)
                .setDate("dataAfastamento", dataAfastamento).uniqueResult();
        return (retorno != null && retorno != 0L) ? 1 : 0;
    }
}
