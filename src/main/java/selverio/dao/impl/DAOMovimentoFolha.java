/*
 * Data access for payroll movements (MovimentoFolha) and the records around them. Each method
 * takes the current Hibernate session from the CoreBdUtil singleton and runs one HQL statement,
 * either a lookup or a bulk update or delete. The class keeps no state of its own, and getVOClass
 * tells the CoreBaseDAO parent which entity it serves. The two validation methods count
 * AberturaPeriodo rows with tipoFolha 0 for a period and company, and reduce that count to 0 or 1.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.ItemMovimentoFolha;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.Recisao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;
import selverio.tools.DateUtil;

public class DAOMovimentoFolha extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return MovimentoFolha.class;
    }

    /**
     * Clears the stored document of one movement with a bulk HQL update. A MovimentoFolha already
     * loaded in the session keeps its old arquivoDoc until it is refreshed.
     */
    public void atualizarArquivoDocumento(MovimentoFolha mov) {
        String hql = " update MovimentoFolha mov  set mov.arquivoDoc = null  where  mov = :movimentoFolha ";
        CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setParameter("movimentoFolha", mov).executeUpdate();
    }

    /**
     * Returns 1 when at least one period opening with tipoFolha 0 exists for the given period and
     * company, otherwise 0.
     */
    public Integer validarFolhaComplementarComPagamento(Date periodoApuracao, Empresa empresa) {
        String hql = " select coalesce(count(ab.identificador),0)  from AberturaPeriodo ab  where  ab.tipoCalculo.tipoFolha = :folhaPagamento  and  ab.periodoApuracao = :periodoApuracao  and  ab.empresa = :empresa  ";
        Long ret = (Long) CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setShort("folhaPagamento", (short) 0)
                .setDate("periodoApuracao", periodoApuracao)
                .setEntity("empresa", empresa).uniqueResult();
        // The count arrives as a Long and is reduced to a flag. For example, a count of 3 returns
        // 1 and a count of 0 returns 0. The null check also covers an empty result.
        if ((ret == null) || (ret == 0)) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Runs the same query as validarFolhaComplementarComPagamento and applies the same 0/1 rule.
     */
    public Integer validarExistenciaFolhaPagamento(Date periodoApuracao, Empresa empresa) {
        String hql = " select coalesce(count(ab.identificador),0)  from AberturaPeriodo ab  where  ab.tipoCalculo.tipoFolha = :folhaPagamento  and  ab.periodoApuracao = :periodoApuracao  and  ab.empresa = :empresa  ";
        Long ret = (Long) CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setShort("folhaPagamento", (short) 0)
                .setDate("periodoApuracao", periodoApuracao)
                .setEntity("empresa", empresa).uniqueResult();
        if ((ret == null) || (ret == 0)) {
            return 0;
        } else {
            return 1;
        }
    }

    public List findApuracaoBancoHoras(Colaborador colaborador, Short numeroMeses, Date periodoFolha) {
        // The window start comes from passing the negated month count to DateUtil.nextMonth. A
        // null numeroMeses throws NullPointerException when it is unboxed.
        Date periodoInicial = DateUtil.nextMonth(periodoFolha, -numeroMeses);

        // Leaves out tallies already linked to an ItemIntegracaoBdHoras. BETWEEN includes both the
        // start and periodoFolha.
        String hql = " select distinct(ap)  from ApuracaoQuantidadeBancoHoras ap  where  ap.colaborador = :colaborador  and  not exists(from ItemIntegracaoBdHoras i             where             i.apuracaoHoras = ap )  and  ap.periodo between :periodoInicial and :periodoFinal ";
        List retorno = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("colaborador", colaborador)
                .setDate("periodoInicial", periodoInicial)
                .setDate("periodoFinal", periodoFolha).list();

        // Callers always get a list, never null. The list is empty when nothing matches.
        if ((retorno != null) && (!retorno.isEmpty())) {
            return retorno;
        }

        return new ArrayList();
    }

    /**
     * Finds the same collaborator's movement whose period has tipoFolha 2 and starts on the same
     * date as the given movement's period. Returns null when there is none, and Hibernate throws
     * if more than one matches.
     */
    public MovimentoFolha findMovFolhaDec(MovimentoFolha movPagamento) {
        String hql = " from MovimentoFolha mov  where  mov.colaborador = :colaborador  and  mov.aberturaPeriodo.tipoCalculo.tipoFolha = :folhaDec  and   mov.aberturaPeriodo.dataInicio = :dataInicio ";
        MovimentoFolha movDec = (MovimentoFolha) CoreBdUtil.getInstance().getSession()
                .createQuery(hql).setEntity("colaborador", movPagamento.getColaborador())
                .setShort("folhaDec", (short) 2).setDate("dataInicio", movPagamento.getAberturaPeriodo().getDataInicio())
                .uniqueResult();

        return movDec;
    }

    /**
     * Deletes every ItemIntegracaoPontoFolha link row that points at this payroll item.
     */
    public void deletarIntegracaoPonto(ItemMovimentoFolha item) {
        String hql = " delete from ItemIntegracaoPontoFolha i  where  i.itemFolha = :item ";
        CoreBdUtil.getInstance().getSession().createQuery(hql).setEntity("item", item).executeUpdate();
    }

    /**
     * Sets lancado to null on every ItemMovimentoRescisao of the given termination.
     */
    public void desvincularItensRecisao(Recisao r) {
        String hql = " update ItemMovimentoRescisao i  set i.lancado = null  where  i.recisao = :r ";
        CoreBdUtil.getInstance().getSession()
                .createQuery(hql).setEntity("r", r).executeUpdate();
    }
}
