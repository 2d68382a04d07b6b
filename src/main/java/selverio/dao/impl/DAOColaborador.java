/*
 * Runs HQL queries and one bulk update for collaborators and the records tied to them: union dues
 * updates, vacation data, leaves, transfers, salaries, vacation forecasts and consigned
 * deductions. Each method takes the current session from the CoreBdUtil singleton, builds an HQL
 * string, binds named parameters and returns either a list or a single uniqueResult. The DAO keeps
 * no state of its own, so its methods can be called in any order. The eSocial queries append their
 * admission-date filter only when both dates are given, and they bind those dates under the same
 * condition.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.ColaboradorSalario;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Funcao;
import com.touchcomp.basementor.model.vo.ItemPrevisaoFerias;
import com.touchcomp.basementor.model.vo.Sindicato;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;
import com.touchcomp.basementor.model.vo.TipoColaborador;
import com.touchcomp.basementor.model.vo.TipoEventoEsocial;

import java.util.Date;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.AliasToEntityMapResultTransformer;

public class DAOColaborador extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return Colaborador.class;
    }

    /**
     * Returns the collaborator's AtualizacaoContribuicaoSindical rows, oldest dataPagamento first.
     * The entity is bound with setEntity, so the match is made on its identifier.
     */
    public List buscarAtSindical(Colaborador colaborador) {
        String hql = " from AtualizacaoContribuicaoSindical at "
                + " where at.colaborador = :colaborador "
                + " order by at.dataPagamento ";
        return CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("colaborador",
                        colaborador)
                .list();
    }

    /**
     * Lists the collaborator's ColaboradorDadosFerias records ordered by inicioGozoFerias, so the
     * earliest vacation period comes first. An empty list means no vacation data is recorded.
     */
    public List buscarAtualizacaoFeriasAnterior(Colaborador colaborador) {
        String hql = " from ColaboradorDadosFerias dadosFerias "
                + " where   dadosFerias.colaborador = :colaborador "
                + " order by dadosFerias.inicioGozoFerias ";

        return CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("colaborador",
                        colaborador)
                .list();
    }

    /**
     * Lists the collaborator's AfastamentoColaborador records ordered by dataAfastamento, earliest
     * first.
     */
    public List buscarAfastamentos(Colaborador colaborador) {
        String hql = " from AfastamentoColaborador afastamento "
                + " where  afastamento.dataAfastamento != null "
                + " and  afastamento.colaborador = :colaborador "
                + " order by afastamento.dataAfastamento ";
        return CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("colaborador",
                        colaborador)
                .list();
    }

    /**
     * Lists the collaborator's TransferenciaColaborador records in the order of their
     * dataTransferencia.
     */
    public List buscarTransferenciasEntreEmpresas(Colaborador colaborador) {
        String hql = " from TransferenciaColaborador t where t.colaborador = :colaborador "
                + " order by t.dataTransferencia ";
        return CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("colaborador",
                        colaborador)
                .list();
    }

    /**
     * Computes the next registration number as the highest numeroRegistro plus one, among
     * collaborators of the given company and collaborator type. The cast to integer makes the
     * comparison numeric: with registrations "7", "12" and "3" the result is 13, whereas as text
     * "7" would outrank "12". When no collaborator matches, max yields null, and so does the
     * method.
     */
    public Integer buscarProximoNumeroRegistro(Long idEmpresa, Long tipo) {
        String hql = " select max(cast(c.numeroRegistro as integer))+1 "
                + " from Colaborador c "
                + " where c.empresa.identificador = :idEmpresa and c.tipoColaborador.identificador = :tipo";

        return ((Integer) CoreBdUtil.getInstance().getSession()
                .createQuery(hql).setLong("tipo",
                        tipo)
                .setLong("idEmpresa",
                        idEmpresa).uniqueResult());
    }

    /**
     * Clears arquivamentoDoc with a bulk HQL update that goes straight to the database. A
     * Colaborador already loaded in the session keeps its old value until it is refreshed. The
     * affected row count is discarded.
     */
    public void atualizaArquivoDocumento(Colaborador colaborador) {
        Query q = CoreBdUtil.getInstance().getSession()
                .createQuery("update Colaborador c set c.arquivamentoDoc = null where c = :colaborador");
        q.setEntity("colaborador",
                colaborador);
        q.executeUpdate();
    }

    /**
     * Finds a collaborator by identifier only within the given company. It returns null when that
     * identifier belongs to a collaborator of another company.
     */
    public Colaborador findColaboradorEmpresaIdentificador(Long identificador, Empresa empresa) {
        Query q = CoreBdUtil.getInstance().getSession()
                .createQuery("select c from Colaborador c where c.identificador=:id and c.empresa = :empresa");
        q.setEntity("empresa",
                empresa);
        q.setLong("id",
                identificador);
        return (Colaborador) q.uniqueResult();
    }

    /**
     * Returns the salary record in force on periodo. The subquery takes this collaborator's latest
     * periodo on or before the given date, and the outer query fetches the record with that
     * periodo. With records for January (1000) and March (1200) and a periodo in February, the
     * January record is returned. With a periodo before January the result is null. Two records
     * sharing the chosen periodo make uniqueResult throw.
     */
    public ColaboradorSalario findColaboradorSalario(Colaborador colaborador, Date periodo) {
        String hql = " select c "
                + " from ColaboradorSalario c "
                + "where c.periodo = (select max(cc.periodo) "
                + "                    from ColaboradorSalario cc "
                + "                   where (cc.periodo <= :periodo) "
                + "                    and "
                + "                    cc.colaborador.identificador = :colaborador) "
                + "and  c.colaborador.identificador = :colaborador";
        return (ColaboradorSalario) CoreBdUtil.getInstance().getSession()
                .createQuery(hql).setLong("colaborador",
                        colaborador.getIdentificador())
                .setDate("periodo",
                        periodo)
                .uniqueResult();
    }

    /**
     * Keeps only collaborators of the company that have no dismissal date and an ativo equal to
     * the short 1, which is bound under the name sim.
     */
    public List buscarColaboradoresEmpresa(Empresa empresa) {
        String hql = " select c "
                + " from Colaborador c "
                + " where "
                + " c.dataDemissao is null "
                + " and "
                + " c.ativo = :sim "
                + " and "
                + " c.empresa.identificador = :empresa ";

        return CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setShort("sim", (short) 1)
                .setLong("empresa",
                        empresa.getIdentificador()).list();
    }

    /**
     * Collects the distinct current salaries for a function. For each active, non-dismissed
     * collaborator the correlated subquery picks the salary record with the latest periodo on or
     * before the given date, and that record counts only if its funcao matches. Each row comes
     * back as a Map keyed by the alias VALOR_SALARIO. Two collaborators both earning 1500
     * therefore give a single row.
     */
    public List findSalarioPorFuncao(Funcao funcao, Date periodo) {
        String hql = " select distinct(c.valorSalario) as VALOR_SALARIO "
                + " from ColaboradorSalario c where "
                + " c.funcao = :funcao and "
                + " c.colaborador.ativo = :sim "
                + " and "
                + " c.colaborador.dataDemissao is null and "
                + " c.periodo = (select max(cc.periodo ) "
                + "             from ColaboradorSalario cc "
                + "              where "
                + "              cc.colaborador = c.colaborador "
                + "              and "
                + "              cc.periodo <= :periodo )";

        return CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("funcao", funcao)
                .setDate("periodo", periodo)
                .setShort("sim", (short) 1)
                .setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE).list();
    }

    /**
     * Lists the distinct salary values of the union's ItemFuncaoSindicato rows whose cargaHoraria
     * equals horasMes, as Maps keyed by VALOR_SALARIO. The Double is compared for equality, so
     * 220.0 matches only a stored 220.0.
     */
    public List findSalarioPorSindicatoHorasMes(Sindicato sindicato, Double horasMes) {
        String hql = " select distinct item.valorSalario as VALOR_SALARIO "
                + " from ItemFuncaoSindicato item "
                + " where "
                + " item.sindicato = :sindicato "
                + " and "
                + " item.cargaHoraria = :horasMes ";

        return CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("sindicato", sindicato)
                .setDouble("horasMes", horasMes)
                .setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE).list();
    }

    /**
     * Builds a status label by checking cases in a fixed order. An ativo of 0 wins over
     * everything; after that come any open leave, then active with no dismissal, then a dismissal
     * date. A collaborator with no dismissal date and an ativo other than 0 or 1 falls through to
     * the not-found label. Every returned label carries a leading and a trailing space.
     */
    public String verificarSituacaoColaborador(Colaborador colaborador) {
        if (colaborador.getAtivo().equals((short) 0)) {
            return " COLABORADOR DESATIVADO MANUALMENTE ";
        }
        // A leave counts as open when it has no return date, or when its return date is later than
        // the moment of the call, taken from new Date().
        String hql = " from AfastamentoColaborador af "
                + " where "
                + " af.dataAfastamento != null "
                + " and "
                + " af.colaborador = :colaborador "
                + " and "
                + " (af.dataRetorno is null or af.dataRetorno > :current_date ) ";
        List l = CoreBdUtil.getInstance().getSession().createQuery(hql).setEntity("colaborador", colaborador).setDate("current_date", new Date()).list();
        if (l != null && !l.isEmpty()) {
            return " COLABORADOR ESTÁ AFASTADO ";
        } else if (colaborador.getDataDemissao() == null && colaborador.getAtivo().equals((short) 1)) {
            return " COLABORADOR ATIVO ";
        } else if (colaborador.getDataDemissao() != null) {
            return " COLABORADOR DESLIGADO ";
        }
        return " SITUAÇÃO NÃO ENCONTRADA ";
    }

    /**
     * Selects the collaborators for an eSocial event. When the event type is REGISTRO_2200 the
     * query matches two fixed collaborator-type identifiers; otherwise it matches four others.
     * Both branches keep active, non-dismissed collaborators that have no released
     * ItemSaneamentoDadosColaborador, and they filter admission dates only when both dates are
     * non-null.
     */
    public List<Colaborador> findColaboradoresByTipoColaboradorEsoc(TipoEventoEsocial tp, Empresa empresa, Date dataInicial, Date dataFinal) {
        String hql = "";
        if (tp.getIdentificador().equals(ConstantsESocial.REGISTRO_2200)) {
            hql = "from Colaborador c "
                    + " where c.dataDemissao is null "
                    + " and (c.tipoColaborador.identificador = :empregado or c.tipoColaborador.identificador = :menor) and c.ativo = :sim "
                    + " and not exists(select item.identificador "
                    + "                 from ItemSaneamentoDadosColaborador item "
                    + "                 where item.colaborador.identificador = c.identificador "
                    + "                 and item.liberado = :sim ) "
                    + " and c.empresa.empresaDados.grupoEmpresa.identificador = :grupoEmpresa";
            // The filter and its bindings must stay under the same condition. Hibernate fails both
            // when a named parameter in the HQL has no value and when a value is set on a name
            // that the HQL lacks.
            if (dataInicial != null && dataFinal != null) {
                hql += " and c.dataAdmissao between :dataInicial and :dataFinal";
            }
            Query q = CoreBdUtil.getInstance().getSession().createQuery(hql);
            q.setShort("sim", (short) 1);
            q.setLong("empregado", 0l);
            q.setLong("menor", 3l);
            if (dataInicial != null && dataFinal != null) {
                q.setDate("dataInicial", dataInicial);
                q.setDate("dataFinal", dataFinal);
            }
            // The group identifier is read through empresaDados and grupoEmpresa, so collaborators
            // of every company in the same group are included, not only those of the given
            // company.
            q.setLong("grupoEmpresa", empresa.getEmpresaDados().getGrupoEmpresa().getIdentificador());
            return q.list();
        } else {
            hql = "from Colaborador c "
                    + " where c.dataDemissao is null "
                    + " and (c.tipoColaborador.identificador = :autonomo or c.tipoColaborador.identificador = :autonomoFrete or c.tipoColaborador.identificador = :socio or c.tipoColaborador.identificador = :estagiario) and c.ativo = :sim "
                    + " and not exists(select item.identificador "
                    + "                 from ItemSaneamentoDadosColaborador item "
                    + "                 where item.colaborador.identificador = c.identificador "
                    + "                 and item.liberado = :sim ) "
                    + " and c.empresa.empresaDados.grupoEmpresa.identificador = :grupoEmpresa";
            if (dataInicial != null && dataFinal != null) {
                hql += " and c.dataAdmissao between :dataInicial and :dataFinal";
            }
            Query q = CoreBdUtil.getInstance().getSession().createQuery(hql);
            q.setShort("sim", (short) 1);
            q.setLong("autonomoFrete", 1l);
            q.setLong("autonomo", 2l);
            q.setLong("socio", 7l);
            q.setLong("estagiario", 4l);
            if (dataInicial != null && dataFinal != null) {
                q.setDate("dataInicial", dataInicial);
                q.setDate("dataFinal", dataFinal);
            }
            q.setLong("grupoEmpresa", empresa.getEmpresaDados().getGrupoEmpresa().getIdentificador());
            return q.list();

        }
    }

    /**
     * Same filters as the eSocial query above, but for a single collaborator-type entity and with
     * exists instead of not exists. It returns only collaborators that already have a released
     * ItemSaneamentoDadosColaborador.
     */
    public List<Colaborador> revalidarColaboradoresByTipoColaboradorS2200Esoc(TipoColaborador tp, Empresa empresa, Date dataInicial, Date dataFinal) {
        String hql = "from Colaborador c "
                + " where c.dataDemissao is null "
                + " and c.tipoColaborador = :tipoColaborador "
                + " and c.ativo = :sim "
                + " and exists(select item.identificador "
                + "                 from ItemSaneamentoDadosColaborador item "
                + "                 where item.colaborador.identificador = c.identificador "
                + "                 and item.liberado = :sim ) "
                + " and c.empresa.empresaDados.grupoEmpresa.identificador = :grupoEmpresa";
        if (dataInicial != null && dataFinal != null) {
            hql += " and c.dataAdmissao between :dataInicial and :dataFinal";
        }
        Query q = CoreBdUtil.getInstance().getSession().createQuery(hql);
        q.setShort("sim", (short) 1);
        q.setEntity("tipoColaborador", tp);
        if (dataInicial != null && dataFinal != null) {
            q.setDate("dataInicial", dataInicial);
            q.setDate("dataFinal", dataFinal);
        }
        q.setLong("grupoEmpresa", empresa.getEmpresaDados().getGrupoEmpresa().getIdentificador());
        return q.list();
    }

    /**
     * Returns the collaborator's ItemPrevisaoFerias from the forecast with the latest periodo, or
     * null when there is none. When that forecast holds several items for the collaborator, the
     * first in list order is taken.
     */
    public ItemPrevisaoFerias numeroAvos(Colaborador colaborador) {
        String hql = " from ItemPrevisaoFerias item where "
                + " item.colaborador = :colaborador and "
                + " item.previsao.periodo = (select max(pp.previsao.periodo) from ItemPrevisaoFerias pp where pp.colaborador = :colaborador )";
        List retorno = CoreBdUtil.getInstance().getSession().createQuery(hql).setEntity("colaborador", colaborador).list();
        if (retorno != null && !retorno.isEmpty()) {
            return (ItemPrevisaoFerias) retorno.get(0);
        }
        return null;
    }

    /**
     * Finds consignment records of the same event whose range contains the new start or the new
     * end date, or whose start falls inside the new range. With an existing range of 10–20, a new
     * range of 12–25 matches because 12 falls inside.
     */
    public List verificarExisteEventoConsignado(Long idCadastroEventoConsignado, Date dataInicioDesconto, Date dataFinalDesconto, Colaborador colaborador, TipoCalculoEvento eventoConsignado) {
        Session s = CoreBdUtil.getInstance().getSession();
        String hql = "FROM CadastroEventoConsignado c WHERE (:dataInicioDesconto BETWEEN c.dataInicioDesconto AND c.dataFinalDesconto OR :dataFinalDesconto  BETWEEN c.dataInicioDesconto AND c.dataFinalDesconto OR c.dataInicioDesconto BETWEEN :dataInicioDesconto AND :dataFinalDesconto) AND c.colaborador = :colaborador AND c.eventoConsignado = :eventoConsignado";
        // When an identifier is supplied, that record is excluded from the search, so a record
        // being edited does not count as overlapping itself.
        if (idCadastroEventoConsignado != null) {
            hql += " AND c.identificador != :idCadastroEventoConsignado";
        }
        Query q = s.createQuery(hql);
        if (idCadastroEventoConsignado != null) {
            q.setLong("idCadastroEventoConsignado", idCadastroEventoConsignado);
        }
        q.setDate("dataInicioDesconto", dataInicioDesconto);
        q.setDate("dataFinalDesconto", dataFinalDesconto);
        q.setEntity("colaborador", colaborador);
        q.setEntity("eventoConsignado", eventoConsignado);
        return q.list();
    }
}
