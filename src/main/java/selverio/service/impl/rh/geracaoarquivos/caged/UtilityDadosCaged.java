/*
 * Gathers the movements the CAGED files declare for one company, over a month or, for the daily
 * file, a single day. Each public finder queries admissions, dismissals or transfers and turns
 * every row into a movement map through movimento. movimento also looks up the salary in force on
 * periodo. doMes binds the month of periodo, first to last day, for the monthly queries, and the
 * two count methods give head counts.
 */
package selverio.service.impl.rh.geracaoarquivos.caged;

import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.ColaboradorSalario;
import com.touchcomp.basementor.model.vo.Recisao;
import com.touchcomp.basementor.model.vo.TransferenciaColaborador;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.service.CoreRequestContext;
import selverio.tools.DateUtil;

/**
 * The CAGED movements of a company. Each movement is a map with COLABORADOR, PIS, NOME, CPF,
 * ADMISSAO, TIPO_MOVIMENTO (the CAGED code), DIA_DESLIGAMENTO ("dd" for departures, "" otherwise)
 * and SALARIO (the salary in force in the period).
 */
public class UtilityDadosCaged {

    /**
     * Transfers use these fixed CAGED codes; admissions and dismissals take their codes from the
     * registered admission type and termination register.
     */
    private static final String TRANSFERENCIA_ENTRADA = "70";
    private static final String TRANSFERENCIA_SAIDA = "80";

    public List findTransferenciaSaidaColaboradores(Long empresa, Date periodo) {
        // Transfers out are found by origin company and carry the transfer day as departure.
        return transferencias("empresaOrigem", TRANSFERENCIA_SAIDA, empresa, periodo);
    }

    public List findTransferenciaEntradaColaboradores(Long empresa, Date periodo) {
        // Transfers in are found by destination company and carry no departure day.
        return transferencias("empresaDestino", TRANSFERENCIA_ENTRADA, empresa, periodo);
    }

    public List findColaboradoresDemitidosCaged(Date periodo, Long empresa) {
        // Dismissals are found through Recisao of the company, by the collaborator's dismissal
        // date within the month.
        String hql = " from Recisao r "
                + " where "
                + " r.empresa.identificador = :empresa "
                + " and "
                + " r.colaborador.dataDemissao between :inicio and :fim "
                + " order by r.colaborador.dataDemissao ";
        List<Recisao> recisoes = doMes(hql, empresa, periodo);
        List ret = new ArrayList();
        for (Recisao r : recisoes) {
            // The movement code comes from the termination register's codigoCaged and the
            // departure day from the dismissal date.
            ret.add(movimento(r.getColaborador(), r.getCadastroRecisao().getCodigoCaged(), r.getColaborador().getDataDemissao(), periodo));
        }
        return ret;
    }

    public List findColaboradoresAdmitidosCagedMensal(Date periodo, Long idEmpresa) {
        String hql = " from Colaborador c "
                + " where "
                + " c.empresa.identificador = :empresa "
                + " and "
                + " c.dataAdmissao between :inicio and :fim "
                + " order by c.dataAdmissao ";
        // Admissions in the month, ordered by admission date, with the code of each collaborator's
        // CAGED admission type.
        return admitidos(doMes(hql, idEmpresa, periodo), periodo);
    }

    /**
     * The admissions on the day periodo, as the daily CAGED declares them.
     */
    public List findColaboradoresAdmitidosCaged(Date periodo, Long empresa) {
        // setDate binds the day only, so admissions dated exactly periodo match.
        List colaboradores = CoreBdUtil.getInstance().getSession()
                .createQuery(" from Colaborador c where c.empresa.identificador = :empresa and c.dataAdmissao = :data ")
                .setLong("empresa", empresa)
                .setDate("data", periodo)
                .list();
        return admitidos(colaboradores, periodo);
    }

    /**
     * The employees of the company who worked in the month starting at periodo up to dataApuracao.
     */
    public Long findTotalFuncionariosMes(Date periodo, Long empresa, Date dataApuracao) {
        // Anyone admitted up to dataApuracao and not dismissed before periodo is counted once,
        // including those admitted or dismissed within the window.
        return (Long) CoreBdUtil.getInstance().getSession()
                .createQuery(" select count(c.identificador) from Colaborador c where c.empresa.identificador = :empresa "
                        + " and c.dataAdmissao <= :dataApuracao and (c.dataDemissao is null or c.dataDemissao >= :periodo) ")
                .setLong("empresa", empresa)
                .setDate("dataApuracao", dataApuracao)
                .setDate("periodo", periodo)
                .uniqueResult();
    }

    /**
     * The day ("dd") the collaborator in "colaborador" was dismissed, or "" while employed.
     */
    public String findDiaSaidaColaborador(CoreRequestContext r) {
        Colaborador colaborador = (Colaborador) r.getAttribute("colaborador");
        // The "colaborador" attribute must hold a Colaborador; the day is formatted from the
        // dismissal date.
        return colaborador.getDataDemissao() == null ? "" : DateUtil.dateToStr(colaborador.getDataDemissao(), "dd");
    }

    /**
     * The employees of the company on primeiroDia: admitted before it and not dismissed before it.
     */
    public Long totalFuncionarioNoPeriodo(Long empresa, Date periodo, Date primeiroDia) {
        // Someone admitted on primeiroDia is left out (strict <), while someone dismissed on it is
        // still counted (>=).
        return (Long) CoreBdUtil.getInstance().getSession()
                .createQuery(" select count(c.identificador) from Colaborador c where c.empresa.identificador = :empresa "
                        + " and c.dataAdmissao < :primeiroDia and (c.dataDemissao is null or c.dataDemissao >= :primeiroDia) ")
                .setLong("empresa", empresa)
                .setDate("primeiroDia", primeiroDia)
                .uniqueResult();
    }

    private List transferencias(String lado, String tipo, Long empresa, Date periodo) {
        // lado is joined into the HQL, and the two finders pass only the property names
        // empresaOrigem and empresaDestino.
        String hql = " from TransferenciaColaborador t "
                + " where "
                + " t." + lado + ".identificador = :empresa "
                + " and "
                + " t.dataTransferencia between :inicio and :fim "
                + " order by t.dataTransferencia ";
        List<TransferenciaColaborador> transferencias = doMes(hql, empresa, periodo);
        List ret = new ArrayList();
        for (TransferenciaColaborador t : transferencias) {
            // Only exits get a departure day, taken from the transfer date.
            ret.add(movimento(t.getColaborador(), tipo, tipo.equals(TRANSFERENCIA_SAIDA) ? t.getDataTransferencia() : null, periodo));
        }
        return ret;
    }

    private List admitidos(List<Colaborador> colaboradores, Date periodo) {
        List ret = new ArrayList();
        for (Colaborador c : colaboradores) {
            // A collaborator without a CAGED admission type gets a null TIPO_MOVIMENTO.
            ret.add(movimento(c, c.getTipoAdmissaoCaged() == null ? null : c.getTipoAdmissaoCaged().getCodigo(), null, periodo));
        }
        return ret;
    }

    private List doMes(String hql, Long empresa, Date periodo) {
        // The month runs from its first to its last day with both ends included, as between is
        // inclusive.
        return CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setLong("empresa", empresa)
                .setDate("inicio", DateUtil.getDateFirstMonthDay(periodo))
                .setDate("fim", DateUtil.getDateLastMonthDay(periodo))
                .list();
    }

    private HashMap movimento(Colaborador c, String tipoMovimento, Date saida, Date periodo) {
        // The salary is the one in force on periodo as passed in, not at month end, and 0.0 when
        // none is registered.
        ColaboradorSalario salario = CoreDAOFactory.getInstance().getDAOColaborador().findColaboradorSalario(c, periodo);
        HashMap h = new HashMap();
        h.put("COLABORADOR", c);
        h.put("PIS", c.getNumeroPis());
        h.put("NOME", c.getPessoa().getNome());
        // CPF is taken from the complemento's cnpj field, as in the benefit file.
        h.put("CPF", c.getPessoa().getComplemento().getCnpj());
        h.put("ADMISSAO", c.getDataAdmissao());
        h.put("TIPO_MOVIMENTO", tipoMovimento);
        // Departures keep only the two-digit day, for instance "07"; other movements get "".
        h.put("DIA_DESLIGAMENTO", saida == null ? "" : DateUtil.dateToStr(saida, "dd"));
        h.put("SALARIO", salario == null ? 0.0 : salario.getValorSalario());
        return h;
    }
}
