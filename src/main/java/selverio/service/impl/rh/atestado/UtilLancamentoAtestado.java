/*
 * Totals a collaborator's medical certificates over a payroll opening. The result is keyed by the
 * two event types the caller passes, so the days and hours can be read as event quantities. One
 * query loads every certificate that overlaps the opening, and the loop sorts each one into either
 * hours or days.
 */
package selverio.service.impl.rh.atestado;

import com.touchcomp.basementor.model.vo.LancamentoAtestado;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.tools.DateUtil;

public class UtilLancamentoAtestado {

    /**
     * The medical certificates of the movement's collaborator inside its opening: the day
     * certificates' days (clipped to the opening, ends included) under tpAtestadoDia and the hour
     * certificates' hours (horasAtestado above 0) under tpAtestadoHora.
     */
    public HashMap findAtestadoPorPeriodo(MovimentoFolha mov, TipoCalculoEvento tpAtestadoDia, TipoCalculoEvento tpAtestadoHora) {
        Date inicio = mov.getAberturaPeriodo().getDataInicio();
        Date fim = mov.getAberturaPeriodo().getDataFinal();
        // The overlap test (starts on or before the opening's end, ends on or after its start)
        // also catches certificates that fall only partly inside the opening.
        String hql = " from LancamentoAtestado a "
                + " where "
                + " a.colaborador = :colaborador "
                + " and "
                + " a.dataInicial <= :dataFinal "
                + " and "
                + " a.dataFinal >= :dataInicio ";
        List<LancamentoAtestado> atestados = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("colaborador", mov.getColaborador())
                .setDate("dataInicio", inicio)
                .setDate("dataFinal", fim)
                .list();
        double dias = 0;
        double horas = 0;
        for (LancamentoAtestado a : atestados) {
            // A certificate with hours counts only as hours, even when its dates span several
            // days.
            if (a.getHorasAtestado() != null && a.getHorasAtestado() > 0) {
                horas += a.getHorasAtestado();
            } else {
                Date de = a.getDataInicial().before(inicio) ? inicio : a.getDataInicial();
                Date ate = a.getDataFinal().after(fim) ? fim : a.getDataFinal();
                // The dates are first clipped to the opening, and the +1 counts both ends: opening
                // 1 to 30, certificate 28 to 3 of the next month, clipped to 28 to 30, gives 2 + 1
                // = 3 days.
                dias += DateUtil.diferenceDayBetweenDates(de, ate) + 1;
            }
        }
        HashMap ret = new HashMap();
        // If both event types are the same key, the hours put next replace the days.
        ret.put(tpAtestadoDia, dias);
        ret.put(tpAtestadoHora, horas);
        return ret;
    }
}
