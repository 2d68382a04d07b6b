/*
 * Builds and runs one HQL query that selects active, non-dismissed collaborators of a company,
 * with optional filters on union, cost center and the occurrence of a payroll event.
 */
package selverio.service.impl.rh.lancamentorubricafolha;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;
import com.touchcomp.basementortools.tools.date.ToolDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;

public class UtilityServiceLancamentoRubrica {

    /**
     * A value of 0 for sindicato, centroCusto or buscarOcorrencia turns that filter off. For
     * example, sindicato 0 makes ":sindicato = 0" true, so every union passes.
     */
    public List gerarLancamentosASeremImportadas(
            Empresa empresa, Long sindicato, Long centroCusto,
            Short buscarOcorrencia, TipoCalculoEvento evento,
            Date periodo) {
        // When buscarOcorrencia is nonzero, only collaborators with a payroll item of the given
        // event are kept, and only items whose period closing date equals the shifted period bound
        // below.
        String hql = " from Colaborador c "
                + " where "
                + " c.ativo = 1 and c.dataDemissao is null "
                + " and  "
                + " c.empresa = :empresa "
                + " and "
                + " (:sindicato = 0 or c.sindicato.identificador = :sindicato)"
                + " and "
                + " (:centroCusto = 0 or c.centroCusto.identificador = :centroCusto)"
                + " and "
                + " (:buscarOcorrencia = 0 "
                + "  or "
                + "  exists (from ItemMovimentoFolha item "
                + "          where "
                + "          item.eventoColaborador.tipoCalculoEvento = :evento "
                + "         and  "
                + "          item.movimentoFolha.colaborador = c "
                + "          and  "
                + "          item.movimentoFolha.aberturaPeriodo.dataFinal = :periodo)) ";

        // The intValue calls throw NullPointerException on null, so those three arguments are
        // required. The period is bound through ToolDate.nextMonth(periodo, -1) rather than used
        // as given.
        List retorno = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setParameter("empresa", empresa).setParameter("sindicato", sindicato.intValue()).setParameter("centroCusto", centroCusto.intValue())
                .setParameter("evento", evento).setParameter("periodo", ToolDate.nextMonth(periodo, -1)).setParameter("buscarOcorrencia", buscarOcorrencia.intValue()).list();

        // A null or empty query result is replaced by a new ArrayList, so callers always get a
        // non-null list.
        if (retorno != null && !retorno.isEmpty()) {
            return retorno;
        }
        return new ArrayList();
    }
}
