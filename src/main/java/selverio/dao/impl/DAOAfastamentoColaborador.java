package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.AfastamentoColaborador;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.MovimentoFolha;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * DAO for AfastamentoColaborador. Maternity leaves are those whose SEFIP leave code is Q1; every
 * other leave, including one with no SEFIP code, counts as a normal leave. A leave without a return
 * date is still open.
 */
public class DAOAfastamentoColaborador extends CoreBaseDAO {

    private static final String CODIGO_MATERNIDADE = "Q1";

    @Override
    public Class getVOClass() {
        return AfastamentoColaborador.class;
    }

    /**
     * Counts the days of normal leave of the movement's employee inside dataInicio..dataFinal,
     * stores the count in the movement's diasAfastado and returns it. Each leave is clipped to the
     * range and counted inclusively up to its return date; an open leave counts up to dataFinal.
     * The payroll type does not change the count.
     */
    public Integer findAfastamento(MovimentoFolha mov, Date dataInicio, Date dataFinal, Short tipoFolha) {
        List<AfastamentoColaborador> afastamentos = findAfastamentosPeriodo(mov.getColaborador(), dataInicio, dataFinal, false);
        Integer dias = contarDias(afastamentos, dataInicio, dataFinal);
        mov.setDiasAfastado(dias);
        return dias;
    }

    /**
     * Same count as findAfastamento but over maternity leaves only. The result goes to the
     * movement's diasAfastadoMaternidade and is returned.
     */
    public Integer findDiasAfastamentosMaternidade(MovimentoFolha mov, Date dataInicio, Date dataFinal) {
        List<AfastamentoColaborador> afastamentos = findAfastamentosPeriodo(mov.getColaborador(), dataInicio, dataFinal, true);
        Integer dias = contarDias(afastamentos, dataInicio, dataFinal);
        mov.setDiasAfastadoMaternidade(dias);
        return dias;
    }

    /**
     * Takes the normal leave whose return falls in the movement's period and stores its start date
     * in the movement's dataInicioAfastRetorno. Returns that date, or null, leaving the movement
     * unchanged, when no leave returns in the period.
     */
    public Date findInicioAfastamentoComRetorno(MovimentoFolha mov) {
        AfastamentoColaborador afastamento = getAfastamentoColaboradorComRetornoNormal(mov);
        if (afastamento == null) {
            return null;
        }
        mov.setDataInicioAfastRetorno(afastamento.getDataAfastamento());
        return afastamento.getDataAfastamento();
    }

    /**
     * Fixed events of the employee still in force on dataFinal: started on or before it, or with
     * no start, and not ended before it.
     */
    public List findEventosFixosColaboradores(Colaborador colaborador, Date dataFinal) {
        Session s = CoreBdUtil.getInstance().getSession();
        String hql = "select evt from EventoColaborador evt "
                + " where evt.colaborador = :colaborador "
                + " and evt.eventoFixo = :sim "
                + " and (evt.dataInicial is null or evt.dataInicial <= :dataFinal) "
                + " and (evt.dataFinal is null or evt.dataFinal >= :dataFinal) "
                + " order by evt.identificador";
        Query q = s.createQuery(hql);
        q.setEntity("colaborador", colaborador);
        q.setShort("sim", (short) 1);
        q.setDate("dataFinal", dataFinal);
        return q.list();
    }

    /**
     * The normal leave of the movement's employee whose return date lies in the movement's period
     * (the period opening's start and end dates). With several, the one returning last. Null when
     * there is none.
     */
    public AfastamentoColaborador getAfastamentoColaboradorComRetornoNormal(MovimentoFolha mov) {
        return findAfastamentoComRetorno(mov, false);
    }

    /**
     * Same as getAfastamentoColaboradorComRetornoNormal for maternity leaves.
     */
    public AfastamentoColaborador getAfastamentoColaboradorComRetornoMaternidade(MovimentoFolha mov) {
        return findAfastamentoComRetorno(mov, true);
    }

    private AfastamentoColaborador findAfastamentoComRetorno(MovimentoFolha mov, boolean maternidade) {
        Session s = CoreBdUtil.getInstance().getSession();
        String hql = "select af from AfastamentoColaborador af "
                + " left join af.afastamentoSefip sef "
                + " where af.colaborador = :colaborador "
                + " and af.dataRetorno between :dataInicio and :dataFinal "
                + " and " + filtroMaternidade(maternidade)
                + " order by af.dataRetorno desc, af.identificador desc";
        Query q = s.createQuery(hql);
        q.setEntity("colaborador", mov.getColaborador());
        q.setDate("dataInicio", mov.getAberturaPeriodo().getDataInicio());
        q.setDate("dataFinal", mov.getAberturaPeriodo().getDataFinal());
        q.setString("maternidade", CODIGO_MATERNIDADE);
        q.setMaxResults(1);
        return (AfastamentoColaborador) q.uniqueResult();
    }

    /**
     * Leaves that started on or before dataFinal and had not returned before dataInicio.
     */
    private List<AfastamentoColaborador> findAfastamentosPeriodo(Colaborador colaborador, Date dataInicio, Date dataFinal, boolean maternidade) {
        Session s = CoreBdUtil.getInstance().getSession();
        String hql = "select af from AfastamentoColaborador af "
                + " left join af.afastamentoSefip sef "
                + " where af.colaborador = :colaborador "
                + " and af.dataAfastamento <= :dataFinal "
                + " and (af.dataRetorno is null or af.dataRetorno >= :dataInicio) "
                + " and " + filtroMaternidade(maternidade)
                + " order by af.dataAfastamento";
        Query q = s.createQuery(hql);
        q.setEntity("colaborador", colaborador);
        q.setDate("dataInicio", dataInicio);
        q.setDate("dataFinal", dataFinal);
        q.setString("maternidade", CODIGO_MATERNIDADE);
        return q.list();
    }

    private String filtroMaternidade(boolean maternidade) {
        if (maternidade) {
            return " sef.codigo = :maternidade ";
        }
        return " (sef.identificador is null or sef.codigo is null or sef.codigo <> :maternidade) ";
    }

    private Integer contarDias(List<AfastamentoColaborador> afastamentos, Date dataInicio, Date dataFinal) {
        Date inicioPeriodo = truncar(dataInicio);
        Date fimPeriodo = truncar(dataFinal);
        int dias = 0;
        for (AfastamentoColaborador af : afastamentos) {
            Date inicio = truncar(af.getDataAfastamento());
            if (inicio.before(inicioPeriodo)) {
                inicio = inicioPeriodo;
            }
            Date fim = fimPeriodo;
            if (af.getDataRetorno() != null && truncar(af.getDataRetorno()).before(fimPeriodo)) {
                fim = truncar(af.getDataRetorno());
            }
            if (!fim.before(inicio)) {
                dias += diasEntre(inicio, fim) + 1;
            }
        }
        return dias;
    }

    private static Date truncar(Date data) {
        Calendar c = Calendar.getInstance();
        c.setTime(data);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private static int diasEntre(Date inicio, Date fim) {
        return (int) Math.round((fim.getTime() - inicio.getTime()) / 86400000.0);
    }
}
