/*
 * Looks up payroll setup records through the shared Hibernate session from CoreBdUtil.
 * getDiaHorario finds the schedule day that a collaborator's work schedule defines for a given
 * date. It rejects days that are missing or that lack exactly two work periods, so callers can
 * rely on both. findAbertura finds a company's payroll period opening whose start and end dates
 * match exactly. The two methods share no state and need no call order.
 */
package selverio.service.impl.rh.apuracaoponto.leituraplanilha;

import com.touchcomp.basementor.model.vo.AberturaPeriodo;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.DiaHorarioTrabalho;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.HorarioTrabalho;

import java.util.Date;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.tools.DateUtil;

public class UtilityApuracaoPtoFolha {

    /**
     * uniqueResult returns null when no day matches, and the first check turns that into an error
     * naming the date and the collaborator. More than one matching row makes Hibernate throw
     * instead.
     */
    public DiaHorarioTrabalho getDiaHorario(Colaborador colaborador, Date dataResumo) throws ExceptionService {
        HorarioTrabalho horario = colaborador.getHorarioTrabalho();
        System.err.println(dataResumo);
        String hql =
                " select diaHorario "
                + " from DiaHorarioTrabalho diaHorario "
                + " where "
                + " diaHorario.horarioTrabalho = :horario "
                + " and "
                + " diaHorario.dataHorTrab = :dataResumo ";
        DiaHorarioTrabalho ret = (DiaHorarioTrabalho) CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("horario", horario)
                .setDate("dataResumo", dataResumo)
                .uniqueResult();
        if (ret == null) {
            throw new ExceptionService("Não existe horario informado para a data: " + DateUtil.dateToStr(dataResumo, "dd/MM/yyyy") + "Colaborador: " + colaborador.toString().toUpperCase());
        } else if (ret.getPeriodosTrabalho() == null || ret.getPeriodosTrabalho().size() != 2) {
            throw new ExceptionService("Verifique as configurações do Horario com ID: " + horario.getIdentificador());
        }
        return ret;
    }

    /**
     * Returns null when no opening matches. tipoFolha is fixed to 0, so openings of other
     * calculation types are never returned.
     */
    public AberturaPeriodo findAbertura(Date dataInicial, Date dataFinal, Empresa empresa) {
        String hql =
                " from AberturaPeriodo ab "
                + " where "
                + " ab.empresa = :empresa "
                + " and "
                + " ab.dataInicio = :dataInicio "
                + " and "
                + " ab.dataFinal = :dataFinal "
                + " and "
                + " ab.tipoCalculo.tipoFolha = :folhaPagamento ";
        return (AberturaPeriodo) CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("empresa", empresa)
                .setDate("dataInicio", dataInicial)
                .setShort("folhaPagamento", (short) 0)
                .setDate("dataFinal", dataFinal)
                .uniqueResult();
    }

}
