/*
 * Queries GeracaoReciboRpa rows for one Colaborador and periodoFolha in four ways: those paid on
 * or before a date, whether any is paid on or after it, those without an itemFolhaAutonomo, and
 * those with lancado = 1. The before and after checks both exclude the receipt with the given id
 * and both include equal payment dates, so a receipt paid on the same date counts in each.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.GeracaoReciboRpa;

import java.util.Date;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.transform.AliasToEntityMapResultTransformer;

public class DAOGeracaoReciboRPS extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GeracaoReciboRpa.class;
    }

    public List findReciboRPSAnterior(Colaborador colaborador, Date periodoFolha, Long id, Date dataPagamento) {
        String hql = " from GeracaoReciboRpa rpa "
                + " where  rpa.identificador != :id "
                + "and  rpa.colaborador = :colaborador "
                + "and rpa.periodoFolha = :periodoFolha "
                + "and rpa.dataPagamento <= :dataPagamento";
        // Excluding the given id keeps the receipt being checked out of its own result. setDate
        // binds the dates without a time part.
        return CoreBdUtil.getInstance().getSession().
                createQuery(hql).
                setLong("id", id).
                setEntity("colaborador", colaborador).
                setDate("periodoFolha", periodoFolha).
                setDate("dataPagamento", dataPagamento).list();
    }

    public Integer existeReciboPosterior(Colaborador colaborador, Date periodoFolha, Long id, Date dataPagamento) {
        String hql = " select count(rpa.identificador)  from GeracaoReciboRpa rpa "
                + " where  rpa.identificador != :id "
                + "and  rpa.colaborador = :colaborador "
                + "and rpa.periodoFolha = :periodoFolha "
                + "and rpa.dataPagamento >= :dataPagamento";
        Long ids = (Long) CoreBdUtil.getInstance().getSession().
                createQuery(hql).
                setLong("id", id).
                setEntity("colaborador", colaborador).
                setDate("periodoFolha", periodoFolha).
                setDate("dataPagamento", dataPagamento).uniqueResult();
        // The count collapses to a 0/1 flag: a count of 3 returns 1, and zero or null returns 0.
        if (ids == null || ids == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public List getValorPorRPAAutonomo(Colaborador c, Date dataInicio) {
        // The left join plus "item = null" keeps only receipts with no itemFolhaAutonomo. Each row
        // comes back as a map with keys VALOR_RPA, EVENTO and RPA.
        String hql = " select  rpa.valorRpa as VALOR_RPA , rpa.tipoCalculoEvento.identificador as EVENTO ,  rpa.identificador as RPA "
                + " from GeracaoReciboRpa rpa  left join rpa.itemFolhaAutonomo item "
                + " where  item = null "
                + " and  rpa.colaborador = :colaborador "
                + " and  rpa.periodoFolha =:dataInicio  ";
        List l = CoreBdUtil.getInstance().getSession().createQuery(hql).setEntity("colaborador", c).setDate("dataInicio", dataInicio).
                setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE).list();
        return l;
    }

    public List deleteMovimentoFolhaRPA(Colaborador c, Date dataInicio) {
        // Only reads: it returns the receipts with lancado = 1 for the Colaborador and period, and
        // deletes nothing itself.
        String hql = "   from GeracaoReciboRpa rpa "
                + " where  (rpa.lancado = 1) "
                + "and  rpa.colaborador = :colaborador "
                + " and  rpa.periodoFolha =:dataInicio  ";
        return CoreBdUtil.getInstance().getSession().createQuery(hql).setEntity("colaborador", c).setDate("dataInicio", dataInicio).list();
    }

}
