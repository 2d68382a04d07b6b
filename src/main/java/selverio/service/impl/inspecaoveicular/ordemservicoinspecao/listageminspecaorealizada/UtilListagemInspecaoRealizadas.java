/*
 * Lists one company's inspection orders for a scope and date range, and counts the passed and
 * failed reports on them. findOS adds a condition to the shared OS fragment for each list,
 * contarAprovados nests the same fragment as a subquery for the counts, and filtrar binds its four
 * parameters for both. The options queries take only company and scope.
 */
package selverio.service.impl.inspecaoveicular.ordemservicoinspecao.listageminspecaorealizada;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Escopo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;

/**
 * The inspection service orders of a company and scope made in a period, and their reports
 * (laudos): the general ones and the CIPP certificates.
 */
class UtilListagemInspecaoRealizadas {

    /**
     * Starts with a space and "from", so it can follow a select clause directly. Any query built
     * on it must bind escopo, empresa, dataInicial and dataFinal, and between includes both ends.
     */
    private static final String OS = " from OrdemServicoInspecao os where os.escopo = :escopo and os.empresa = :empresa "
            + " and os.dataInspecao between :dataInicial and :dataFinal ";

    List gerarListagemInspecaoRealizadas(Escopo escopo, Empresa empresa, Date dataInicial, Date dataFinal) {
        return findOS("", escopo, empresa, dataInicial, dataFinal);
    }

    /**
     * Takes the company first, unlike the list and count methods, and hands the arguments on in
     * findOS order. It keeps only orders with at least one NaoConformidade.
     */
    List verificaOSComNaoConformidade(Empresa empresa, Date dataInicial, Date dataFinal, Escopo escopo) {
        return findOS(" and exists (select n from NaoConformidade n where n.ordemServicoInspecao = os)", escopo, empresa, dataInicial, dataFinal);
    }

    /**
     * Same argument order as above. It keeps only orders with no NaoConformidade at all.
     */
    List verificaOSSemNaoConformidade(Empresa empresa, Date dataInicial, Date dataFinal, Escopo escopo) {
        return findOS(" and not exists (select n from NaoConformidade n where n.ordemServicoInspecao = os)", escopo, empresa, dataInicial, dataFinal);
    }

    /**
     * The orders with neither a report nor a CIPP certificate.
     */
    List pesquisarOSDesvinculadaTodosLaudos(Escopo escopo, Empresa empresa, Date dataInicial, Date dataFinal) {
        // An order with only a CIPP, or only a report, fails one of the two not-exists tests and
        // is left out.
        return findOS(" and not exists (select l from LaudoInspecaoVeicular l where l.ordemServicoInspecao = os)"
                + " and not exists (select c from Cipp c where c.ordemServicoInspecao = os)", escopo, empresa, dataInicial, dataFinal);
    }

    HashMap gerarbuscarAprovadoReprovado(Escopo escopo, Empresa empresa, Date dataInicial, Date dataFinal) {
        return contarAprovados("LaudoInspecaoVeicular", escopo, empresa, dataInicial, dataFinal);
    }

    /**
     * Counts over Cipp records; contarAprovados puts the entity name straight into the HQL.
     */
    HashMap gerarbuscarAprovadoReprovadoCipp(Escopo escopo, Empresa empresa, Date dataInicial, Date dataFinal) {
        return contarAprovados("Cipp", escopo, empresa, dataInicial, dataFinal);
    }

    /**
     * The scopes set in the company's vehicle inspection options.
     */
    List carregaEscopoEmpresa(Empresa empresa) {
        return CoreBdUtil.getInstance().getSession().createQuery(
                "select e.escopo from OpcoesInspecaoVeicularEscopo e where e.opcoesInspecaoVeicular.empresa = :empresa order by e.identificador")
                .setEntity("empresa", empresa).list();
    }

    /**
     * The inspection types of the scope numbered in the company's vehicle inspection options.
     */
    List buscarTipoInspecao(Empresa empresa, Escopo escopo) {
        // distinct, because one inspection type can sit on more than one numbering row.
        return CoreBdUtil.getInstance().getSession().createQuery(
                "select distinct o.tipoInspecao from OpcoesInspecaoTipoInspecaoContNumeracao o "
                + " where o.opcoesVeicular.empresa = :empresa and o.tipoInspecao.escopo = :escopo")
                .setEntity("empresa", empresa).setEntity("escopo", escopo).list();
    }

    /**
     * condicao goes after the date test and before the ordering by inspection date, then id, so it
     * must be empty or open with a space and "and".
     */
    private List findOS(String condicao, Escopo escopo, Empresa empresa, Date dataInicial, Date dataFinal) {
        return filtrar("select os " + OS + condicao + " order by os.dataInspecao, os.identificador", escopo, empresa, dataInicial, dataFinal).list();
    }

    /**
     * APROVADOS and REPROVADOS: the reports of the orders with aprovado 1 and the others.
     */
    private HashMap contarAprovados(String laudo, Escopo escopo, Empresa empresa, Date dataInicial, Date dataFinal) {
        // Counts in one pass. A null aprovado fails the first test and is counted as failed, so
        // reports of 1, 0 and null give APROVADOS 1 and REPROVADOS 2.
        Object[] r = (Object[]) filtrar("select sum(case when l.aprovado = 1 then 1 else 0 end), sum(case when l.aprovado = 1 then 0 else 1 end) from " + laudo
                + " l where l.ordemServicoInspecao in (select os " + OS + ")", escopo, empresa, dataInicial, dataFinal).uniqueResult();
        HashMap ret = new HashMap();
        // sum is null when no report matches, so an empty range gives 0 and 0 instead of nulls.
        ret.put("APROVADOS", r[0] == null ? 0L : ((Number) r[0]).longValue());
        ret.put("REPROVADOS", r[1] == null ? 0L : ((Number) r[1]).longValue());
        return ret;
    }

    /**
     * setDate binds both ends as date values without a time of day.
     */
    private Query filtrar(String hql, Escopo escopo, Empresa empresa, Date dataInicial, Date dataFinal) {
        return CoreBdUtil.getInstance().getSession().createQuery(hql).setEntity("escopo", escopo).setEntity("empresa", empresa)
                .setDate("dataInicial", dataInicial).setDate("dataFinal", dataFinal);
    }
}
