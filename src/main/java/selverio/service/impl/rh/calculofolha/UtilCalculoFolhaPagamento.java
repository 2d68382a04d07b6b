package selverio.service.impl.rh.calculofolha;

import com.touchcomp.basementor.model.vo.Colaborador;

import java.util.Date;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.tools.DateUtil;

/**
 * Payroll lookups of one collaborator.
 */
public class UtilCalculoFolhaPagamento {

    /**
     * Payroll items of union dues (events flagged contribuicaoSindical) of the collaborator in the
     * year of dataFolha; 0 means the dues were not yet discounted that year.
     */
    public Long findDescontoContribuicaoSindical(Colaborador colaborador, Date dataFolha) {
        String hql = " select count(item.identificador) "
                + " from ItemMovimentoFolha item "
                + " where "
                + " item.movimentoFolha.colaborador = :colaborador "
                + " and "
                + " item.eventoColaborador.tipoCalculoEvento.contribuicaoSindical = :sim "
                + " and "
                + " extract(year from item.movimentoFolha.aberturaPeriodo.periodoApuracao) = :ano ";
        return (Long) CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("colaborador", colaborador)
                .setShort("sim", (short) 1)
                .setInteger("ano", DateUtil.yearFromDate(dataFolha))
                .uniqueResult();
    }

    /**
     * The event types that make up a complementary termination (compoeDissidioColetivo 1) paid to
     * the collaborator in payrolls of the period, ends included.
     */
    public List findEventosRecisaoComplementar(Colaborador colaborador, Date dataInicio, Date dataFinal) {
        String hql = " select distinct item.eventoColaborador.tipoCalculoEvento "
                + " from ItemMovimentoFolha item "
                + " where "
                + " item.movimentoFolha.colaborador = :colaborador "
                + " and "
                + " item.eventoColaborador.tipoCalculoEvento.compoeDissidioColetivo = :sim "
                + " and "
                + " item.movimentoFolha.aberturaPeriodo.periodoApuracao between :dataInicio and :dataFinal ";
        return CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("colaborador", colaborador)
                .setShort("sim", (short) 1)
                .setDate("dataInicio", dataInicio)
                .setDate("dataFinal", dataFinal)
                .list();
    }
}
