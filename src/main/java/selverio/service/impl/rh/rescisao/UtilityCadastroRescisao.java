/*
 * Runs HQL queries on the session from CoreBdUtil. One lists termination registrations for a
 * company. The other blocks a termination when a payroll movement already exists in the departure
 * month.
 */
package selverio.service.impl.rh.rescisao;

import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;

import java.util.Date;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.tools.DateUtil;

public class UtilityCadastroRescisao {

    public List findRescisao(Empresa empresa) {
        // The left join over r.empresas yields one row per linked company, so distinct keeps each
        // registration once. A registration with filtrarEmpresa 0 matches whatever its companies
        // are. Any other registration matches only when one of its linked entries points to the
        // given company. For example, a registration linked to companies A and B, queried for A,
        // is returned once.
        String hql = " select distinct(r)  "
                + " from CadastroRecisao r  "
                + " left join r.empresas e  "
                + " where  (r.filtrarEmpresa = :nao or e.empresa = :empresa)";
        return CoreBdUtil.getInstance().getSession().createQuery(hql).setShort("nao", (short) 0).setEntity("empresa", empresa).list();
    }

    public void verificarExistenciaFolhaPagamento(Colaborador colaborador, Date dataAfastamento) throws ExceptionService {
        // Counts the collaborator's movements whose calculation type has tipoFolha 0 and whose
        // assessment period falls in the same year and month as the departure date. A departure on
        // the 15th of March matches any March period of that year, whatever its day.
        String hql = " select coalesce(count(m.identificador),0)  "
                + " from MovimentoFolha m  "
                + " where  m.colaborador = :colaborador  "
                + " and  m.aberturaPeriodo.tipoCalculo.tipoFolha = :folhaPagamento  "
                + " and  extract(year from m.aberturaPeriodo.periodoApuracao) = :ano  "
                + " and  extract(month from m.aberturaPeriodo.periodoApuracao) = :mes";
        Long ret = (Long) CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setParameter("colaborador", colaborador)
                .setParameter("folhaPagamento", (short) 0)
                .setParameter("ano", DateUtil.yearFromDate(dataAfastamento))
                .setParameter("mes", DateUtil.monthFromDate(dataAfastamento))
                .uniqueResult();
        // A null result is treated as zero. Any count above zero aborts with ExceptionService.
        if ((ret != null) && (ret > 0)) {
            throw new ExceptionService("Existe uma Folha de Pagamento para este Colaborador na competencia de Desligamento. Faça a Exclusão");
        }
    }

}
