/*
 * Sums a collaborator's payroll item values for each event type over a range of apuration periods
 * and attaches each event's TipoCalculoEvento. The filters match those of
 * folhaComplementarRecisaoEsocial, but the rows are grouped by event identifier, so each event
 * appears once with its total.
 */
package selverio.service.impl.rh.rescisao;

import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;

import org.hibernate.transform.AliasToEntityMapResultTransformer;

public class UtilityCalculoRescisaoComplementar {

    /**
     * Each returned HashMap holds ID_EVENTO and VALOR, the summed value; for example, an event
     * paid 100 in each of three matched months gives one map with VALOR 300. There is no period
     * key, so the amounts for each month cannot be recovered from the result.
     */
    public List calcularValoresFolhasAdicionais(Colaborador colaborador, Date periodoInicial, Date periodoFinal) throws ExceptionService {
        String hql = ""
                + " select "
                + " item.eventoColaborador.tipoCalculoEvento.identificador as ID_EVENTO, "
                + " sum(item.valor) as VALOR "
                + " from ItemMovimentoFolha item "
                + " where "
                + " item.movimentoFolha.aberturaPeriodo.periodoApuracao between :periodoInicial and :periodoFinal "
                + " and "
                + " item.movimentoFolha.colaborador = :colaborador "
                + " and "
                + " item.eventoColaborador.tipoCalculoEvento.compoeDissidioColetivo = :sim "
                + " and "
                + " item.movimentoFolha.aberturaPeriodo.tipoCalculo.tipoFolha = :folhaPagamento "
                + " group by "
                + " item.eventoColaborador.tipoCalculoEvento.identificador ";

        List ret = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("colaborador", colaborador)
                .setDate("periodoInicial", periodoInicial)
                .setDate("periodoFinal", periodoFinal)
                .setShort("sim", (short) 1)
                .setShort("folhaPagamento", (short) 0)
                .setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE).list();
        // One lookup per distinct event adds TP_EVENTO to its map in place; the list returned is
        // the query's own list.
        for (Object object : ret) {
            HashMap h = (HashMap) object;
            Long idEvento = (Long) h.get("ID_EVENTO");
            TipoCalculoEvento tp = (TipoCalculoEvento) CoreService.simpleFindByCriteriaUniqueResult(CoreDAOFactory.getInstance().getDAOTipoCalculoEvento(), "identificador", idEvento, 0);
            h.put("TP_EVENTO", tp);
        }
        return ret;
    }

}
