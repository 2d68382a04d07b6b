/*
 * Finds an employee's latest vacation record and the number of days taken in it, returning both in
 * a HashMap under the keys resul and diasGozados. It looks first at PeriodoAqFeriasColab rows with
 * the highest dataFinal. If there are none, it looks at ColaboradorDadosFerias rows with the
 * highest dataFimPeriodo, and if there are still none it returns the Colaborador itself with 0.
 * The private helpers add up the days taken and return 30 as soon as they meet a closed record.
 * Callers must check the runtime type of resul, because it can be any of those three classes.
 */
package selverio.service.impl.rh.ferias;

import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.ColaboradorDadosFerias;
import com.touchcomp.basementor.model.vo.FeriasColaborador;
import com.touchcomp.basementor.model.vo.PeriodoAqFeriasColab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;
import selverio.tools.DateUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class UtilityPeriodoAquisitivoColaborador {

    public HashMap findDataFinalPeriodoAquisitivoAbertoColaborador(Colaborador c) throws ExceptionService {
        Session s = CoreBdUtil.getInstance().getSession();
        HashMap h = new HashMap();
        List l = new ArrayList();
        Query q = s.createQuery("from PeriodoAqFeriasColab p where p.colaborador.identificador = :idcolaborador"
                + " and p.dataFinal = (select max(pp.dataFinal)        "
                + "        from PeriodoAqFeriasColab pp        "
                + "        where pp.colaborador.identificador = :idcolaborador )");
        q.setLong("idcolaborador", c.getIdentificador());
        l = q.list();
        Integer diasGozados = 0;
        Object resul = null;
        if (l.size() == 1) {
            diasGozados = fechouPeriodoDadosPeriodoAquisitivo(l);
            resul = l.get(0);
            h.put("resul", resul);
            h.put("diasGozados", diasGozados);
        } else if (l.size() > 1) {
            diasGozados = fechouPeriodoDadosPeriodoAquisitivo(l);
            resul = l.get(l.size() - 1);
            h.put("resul", resul);
            h.put("diasGozados", diasGozados);
        }
        // resul is set only when a period row was found, so this return skips the
        // ColaboradorDadosFerias lookup.
        if (resul != null) {
            h.put("resul", resul);
            return h;
        }
        String hql = "from ColaboradorDadosFerias a where a.colaborador.identificador = :idcolaborador "
                + "and a.dataFimPeriodo = "
                + "(select max(aa.dataFimPeriodo) "
                + "from ColaboradorDadosFerias aa "
                + "where aa.colaborador.identificador = :idcolaborador)";

        Query q2 = s.createQuery(hql);
        q2.setLong("idcolaborador", c.getIdentificador());
        l = q2.list();
        if (l.size() == 1) {
            diasGozados = fechouPeriodoDadosColaborador(l);
            resul = l.get(0);
            h.put("resul", resul);
            h.put("diasGozados", diasGozados);
        } else if (l.size() > 1) {
            diasGozados = fechouPeriodoDadosColaborador(l);
            resul = l.get(l.size() - 1);
            h.put("resul", resul);
            h.put("diasGozados", diasGozados);
        }
        if (resul != null) {
            h.put("resul", resul);
            return h;
        } else {
            // With no records of either kind, the employee object stands in as resul and 0 days
            // are reported.
            h.put("resul", c);
            h.put("diasGozados", 0);
            return h;
        }
    }

    /**
     * For each record with fechado equal to 0, adds the inclusive days between the start and end
     * of the time off. The first record with any other value returns 30 at once and drops the
     * running sum. fechado must not be null here, because equals is called on it.
     */
    private Integer fechouPeriodoDadosColaborador(List l) {
        Integer diasGozados = 0;
        for (Object obj : l) {
            ColaboradorDadosFerias dados = (ColaboradorDadosFerias) obj;
            if (dados.getFechado().equals((short) 0)) {
                diasGozados += DateUtil.diferenceDayBetweenDates(dados.getInicioGozoFerias(), dados.getFimGozoFerias()).intValue() + 1;
            } else {
                return 30;
            }
        }
        return diasGozados;
    }

    /**
     * A null or non-zero fechado counts as closed and returns 30. For an open period, it looks up
     * the single FeriasColaborador linked through periodoAqFeriasColab and adds its
     * diasGozoFerias. A period with no linked record adds nothing.
     */
    private Integer fechouPeriodoDadosPeriodoAquisitivo(List l) throws ExceptionService {
        Integer diasGozados = 0;
        for (Object obj : l) {
            PeriodoAqFeriasColab periodoFerias = (PeriodoAqFeriasColab) obj;
            if ((periodoFerias.getFechado() == null) || (!periodoFerias.getFechado().equals((short) 0))) {
                return 30;
            }
            FeriasColaborador ferias = (FeriasColaborador) CoreService.simpleFindByCriteriaUniqueResult(CoreDAOFactory.getInstance().
                    getDAOFeriasColaborador(), "periodoAqFeriasColab", periodoFerias, 0);
            if (ferias != null) {
                diasGozados += ferias.getDiasGozoFerias();
            }
        }
        return diasGozados;
    }
}
