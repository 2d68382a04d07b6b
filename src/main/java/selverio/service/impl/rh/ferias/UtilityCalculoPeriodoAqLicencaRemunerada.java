/*
 * Checks a vacation accrual period against the employee's paid-leave records. When the leave days
 * falling inside the period add up to more than 30, it moves the whole period one year later by
 * changing the passed object in place. Nothing is saved here.
 */
package selverio.service.impl.rh.ferias;

import com.touchcomp.basementor.model.vo.LicencaRemuneradaColaborador;
import com.touchcomp.basementor.model.vo.PeriodoAqFeriasColab;

import java.util.Date;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.tools.DateUtil;

public class UtilityCalculoPeriodoAqLicencaRemunerada {

    public void verificarExistenciaLicencaRemunerada(PeriodoAqFeriasColab p) {
        // Selects every leave that overlaps the period at all: one that starts on or before the
        // period end and ends on or after the period start.
        String hql = " select distinct(l) "
                + " from LicencaRemuneradaColaborador l "
                + " where "
                + " (l.dataInicial <= :dataFinal "
                + " and l.dataFinal >= :dataInicio) "
                + " and "
                + " l.colaborador = :colaborador ";

        List ret = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setDate("dataInicio", p.getDataInicial())
                .setDate("dataFinal", p.getDataFinal())
                .setEntity("colaborador", p.getColaborador())
                .list();

        if ((ret != null) && (!ret.isEmpty())) {
            Date dataInicio = null;
            Date dataFinal = null;
            Integer diasLicenca = 0;

            for (Object obj : ret) {

                LicencaRemuneradaColaborador l = (LicencaRemuneradaColaborador) obj;

                // Each leave is clipped to the period bounds so that only days inside the period
                // are counted.
                if (l.getDataInicial().before(p.getDataInicial())) {
                    dataInicio = p.getDataInicial();
                } else {
                    dataInicio = l.getDataInicial();
                }

                if (l.getDataFinal().after(p.getDataFinal())) {
                    dataFinal = p.getDataFinal();
                } else {
                    dataFinal = l.getDataFinal();
                }

                // The +1 makes both end days count. If the helper gives a difference of 9 for a
                // leave clipped to 10 to 19 June, that leave adds 10 days.
                Integer aux = DateUtil.diferenceDayBetweenDates(dataInicio, dataFinal).intValue() + 1;
                diasLicenca = diasLicenca + aux;
            }

            // Exactly 30 days leaves the period unchanged. 31 or more passes both dates through
            // DateUtil.nextYear with 1.
            if (diasLicenca > 30) {
                p.setDataInicial(DateUtil.nextYear(p.getDataInicial(), 1));
                p.setDataFinal(DateUtil.nextYear(p.getDataFinal(), 1));
            }
        }
    }
}
