/*
 * Runs HQL queries on the CoreBdUtil singleton session to find eSocial records by review or
 * sending state. The tipoBusca code selects the state: "1" is all, "2" is no pre-event yet, "3" is
 * pre-event not successfully sent and "4" is sent. Rubric and function lookups filter inside the
 * query. Collaborator lookups load active, non-dismissed collaborators of the company group, then
 * filter in Java with the private pre-event checks. Other queries list pending pre-events, and
 * rescissions or collaborators that lack a released cleanup item. Each method is independent and
 * shares only the four code fields.
 */
package selverio.service.impl.esocial;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.OpcoesESocial;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;

public class UtilitySaneamentoDados {

    /**
     * tipoBusca is compared to these codes with equals, so it must not be null. An unknown code
     * returns null from the query-based methods and an empty list from the Java-filtered ones.
     */
    private String TODOS = "1";
    private String NAO_REVISADOS = "2";
    private String REVISADOS = "3";
    private String ENVIADOS = "4";

    /**
     * When filtrarPeriodo is not 0, a rubric type is kept only if some payroll item uses it in a
     * period whose opening start date lies within the two dates, inclusive. filtrarPeriodo must
     * not be null, since unboxing it for setShort throws.
     */
    public List saneamentoDadosRubricas(Short filtrarPeriodo, Date periodoInicial, Date periodoFinal, String tipoBusca, Empresa empresa, Short tipo) {


        // The "all" search ignores empresa and tipo, so rubric types of every company are
        // returned.
        if (tipoBusca.equals(TODOS)) {
            String hql = " select distinct tp "
                    + " from TipoCalculoEvento tp "
                    + " where "
                    + " :filtrarPeriodo = 0 "
                    + " or "
                    + " exists (select item.identificador "
                    + "        from ItemMovimentoFolha item "
                    + "         where "
                    + "         item.eventoColaborador.tipoCalculoEvento = tp "
                    + "         and "
                    + "        item.movimentoFolha.aberturaPeriodo.dataInicio between :periodoInicial and :periodoFinal ) order by tp.evento.codigo ";

            List list = CoreBdUtil
                    .getInstance()
                    .getSession()
                    .createQuery(hql)
                    .setShort("filtrarPeriodo", filtrarPeriodo)
                    .setDate("periodoInicial", periodoInicial)
                    .setDate("periodoFinal", periodoFinal)
                    .list();

            return list;
        }

        // The left join with pre = null keeps only types that have no pre-event at all. There is
        // no company filter, so a pre-event from any company excludes the type.
        if (tipoBusca.equals(NAO_REVISADOS)) {
            String hql = " select distinct tp "
                    + " from TipoCalculoEvento tp "
                    + " left join tp.preEventosEsocial pre "
                    + " where "
                    + " pre = null "
                    + " and "
                    + " (:filtrarPeriodo = 0 "
                    + " or "
                    + " exists (select item.identificador "
                    + "        from ItemMovimentoFolha item "
                    + "         where "
                    + "         item.eventoColaborador.tipoCalculoEvento = tp "
                    + "         and "
                    + "        item.movimentoFolha.aberturaPeriodo.dataInicio between :periodoInicial and :periodoFinal )) order by tp.evento.codigo ";

            List list = CoreBdUtil
                    .getInstance()
                    .getSession()
                    .createQuery(hql)
                    .setShort("filtrarPeriodo", filtrarPeriodo)
                    .setDate("periodoInicial", periodoInicial)
                    .setDate("periodoFinal", periodoFinal)
                    .list();

            return list;
        }

        // Only the latest pre-event in a chain (eventoPosterior null) counts. It must match the
        // environment tipo and the company group and have no event or an event without a receipt
        // number. empresa and its empresaDados must be non-null here.
        if (tipoBusca.equals(REVISADOS)) {
            String hql = " select distinct tp "
                    + " from TipoCalculoEvento tp "
                    + " inner join tp.preEventosEsocial pre "
                    + " left join pre.esocEvento e "
                    + " where "
                    + " pre.eventoPosterior is null "
                    + " and "
                    + " pre.eventoProdRestritaProducao = :tipo "
                    + " and "
                    + " pre.empresa.empresaDados.grupoEmpresa = :grupoEmpresa "
                    + " and "
                    + " (e = null or e.nrRecibo = null ) and "
                    + " (:filtrarPeriodo = 0 "
                    + " or "
                    + " exists (select item.identificador "
                    + "        from ItemMovimentoFolha item "
                    + "         where "
                    + "         item.eventoColaborador.tipoCalculoEvento = tp "
                    + "         and "
                    + "        item.movimentoFolha.aberturaPeriodo.dataInicio between :periodoInicial and :periodoFinal )) "
                    + " order by tp.evento.codigo ";

            // Query.list runs at once, so every parameter in the HQL, including the period dates
            // when filtrarPeriodo is 0, must be bound before it.
            List list = CoreBdUtil
                    .getInstance()
                    .getSession()
                    .createQuery(hql)
                    .setShort("filtrarPeriodo", filtrarPeriodo)
                    .setDate("periodoInicial", periodoInicial)
                    .setDate("periodoFinal", periodoFinal)
                    .setShort("tipo", tipo)
                    .setEntity("grupoEmpresa", empresa.getEmpresaDados().getGrupoEmpresa())
                    .list();

            return list;
        }

        // This mirrors the previous branch but requires a receipt number. A type with one unsent
        // and one sent current pre-event therefore appears under both "3" and "4".
        if (tipoBusca.equals(ENVIADOS)) {
            String hql = " select distinct tp "
                    + " from TipoCalculoEvento tp "
                    + " inner join tp.preEventosEsocial pre "
                    + " where "
                    + " pre.eventoPosterior is null "
                    + " and "
                    + " pre.eventoProdRestritaProducao = :tipo "
                    + " and "
                    + " pre.empresa.empresaDados.grupoEmpresa = :grupoEmpresa "
                    + " and "
                    + " (pre.esocEvento != null and pre.esocEvento.nrRecibo != null ) and "
                    + " (:filtrarPeriodo = 0 "
                    + " or "
                    + " exists (select item.identificador "
                    + "        from ItemMovimentoFolha item "
                    + "         where "
                    + "         item.eventoColaborador.tipoCalculoEvento = tp "
                    + "         and "
                    + "        item.movimentoFolha.aberturaPeriodo.dataInicio between :periodoInicial and :periodoFinal )) "
                    + " order by tp.evento.codigo ";

            List list = CoreBdUtil
                    .getInstance()
                    .getSession()
                    .createQuery(hql)
                    .setShort("filtrarPeriodo", filtrarPeriodo)
                    .setDate("periodoInicial", periodoInicial)
                    .setDate("periodoFinal", periodoFinal)
                    .setShort("tipo", tipo)
                    .setEntity("grupoEmpresa", empresa.getEmpresaDados().getGrupoEmpresa())
                    .list();

            return list;
        }


        // Reached for any code outside "1" to "4". Callers get null rather than an empty list.
        return null;
    }

    /**
     * A filtrarFuncao of 0 keeps every function. Any other value keeps only functions assigned to
     * at least one collaborator. The state branches match those of saneamentoDadosRubricas.
     */
    public List rastrearFuncoes(Short filtrarFuncao, String tipoBusca, Empresa empresa, Short tipo) {
        if (tipoBusca.equals(TODOS)) {
            String hql = " select distinct funcao "
                    + " from Funcao funcao "
                    + " where "
                    + " :filtrarFuncao = 0 "
                    + "  or "
                    + " exists (select c "
                    + "         from Colaborador c "
                    + "         where "
                    + "         c.funcao = funcao )";

            return CoreBdUtil.getInstance().getSession().createQuery(hql).setShort("filtrarFuncao", filtrarFuncao).list();
        }



        // Since tipoBusca equals at most one code, the branch order does not change which query
        // runs.
        if (tipoBusca.equals(REVISADOS)) {
            String hql = " select distinct funcao "
                    + " from Funcao funcao "
                    + " inner join funcao.preEventosEsocial pre "
                    + " left join pre.esocEvento e "
                    + " where "
                    + " pre.eventoPosterior is null "
                    + " and "
                    + " pre.eventoProdRestritaProducao = :tipo "
                    + " and "
                    + " pre.empresa.empresaDados.grupoEmpresa = :grupoEmpresa "
                    + " and "
                    + " (e = null or e.nrRecibo = null ) and "
                    + " (:filtrarFuncao = 0 "
                    + "  or "
                    + " exists (select c "
                    + "         from Colaborador c "
                    + "         where "
                    + "         c.funcao = funcao ))";

            return CoreBdUtil
                    .getInstance()
                    .getSession()
                    .createQuery(hql)
                    .setShort("tipo", tipo)
                    .setEntity("grupoEmpresa", empresa.getEmpresaDados().getGrupoEmpresa())
                    .setShort("filtrarFuncao", filtrarFuncao)
                    .list();

        }

        // Needs neither tipo nor empresa, so those may be null for this code.
        if (tipoBusca.equals(NAO_REVISADOS)) {
            String hql = " select distinct funcao "
                    + " from Funcao funcao "
                    + " left join funcao.preEventosEsocial pre "
                    + " where "
                    + " pre = null "
                    + " and "
                    + " (:filtrarFuncao = 0 "
                    + "  or "
                    + " exists (select c "
                    + "         from Colaborador c "
                    + "         where "
                    + "         c.funcao = funcao ))";

            return CoreBdUtil
                    .getInstance()
                    .getSession()
                    .createQuery(hql)
                    .setShort("filtrarFuncao", filtrarFuncao)
                    .list();

        }

        if (tipoBusca.equals(ENVIADOS)) {
            String hql = " select distinct funcao "
                    + " from Funcao funcao "
                    + " inner join funcao.preEventosEsocial pre "
                    + " where "
                    + " pre.eventoPosterior is null "
                    + " and "
                    + " pre.eventoProdRestritaProducao = :tipo "
                    + " and "
                    + " pre.empresa.empresaDados.grupoEmpresa = :grupoEmpresa "
                    + " and "
                    + " (pre.esocEvento != null and pre.esocEvento.nrRecibo != null ) and "
                    + " (:filtrarFuncao = 0 "
                    + "  or "
                    + " exists (select c "
                    + "         from Colaborador c "
                    + "         where "
                    + "         c.funcao = funcao ))";

            return CoreBdUtil
                    .getInstance()
                    .getSession()
                    .createQuery(hql)
                    .setEntity("grupoEmpresa", empresa.getEmpresaDados().getGrupoEmpresa())
                    .setShort("tipo", tipo)
                    .setShort("filtrarFuncao", filtrarFuncao)
                    .list();
        }



        return null;
    }

    /**
     * The query has no join, so each schedule appears once without distinct. The result does not
     * depend on tipoBusca.
     */
    public List rastrearHorario(String tipoBusca, Short filtrarHorario) {
        String hql = " select horario "
                + " from HorarioTrabalho horario "
                + " where "
                + " (:filtrarHorario = 0 "
                + " or exists (select c from Colaborador c where c.horarioTrabalho = horario))";

        return CoreBdUtil.getInstance().getSession().createQuery(hql).setShort("filtrarHorario", filtrarHorario).list();
    }

    /**
     * Loads active collaborators without a dismissal date whose type identifier is 0 or 3. The
     * identifiers are bound as long values. Filtering by state then happens in memory over their
     * pre-event collections.
     */
    public List rastrearColaborador(Empresa empresa, String tipoBusca, Short tipo) {
        String hql = " from Colaborador c "
                + " where "
                + " c.empresa.empresaDados.grupoEmpresa = :empresa "
                + " and "
                + " (c.tipoColaborador.identificador = :empregado or c.tipoColaborador.identificador = :menorApredinz) "
                + " and "
                + " c.ativo = 1 and c.dataDemissao is null ";

        List retorno = CoreBdUtil
                .getInstance().getSession().createQuery(hql)
                .setParameter("empresa", empresa.getEmpresaDados().getGrupoEmpresa())
                .setParameter("empregado", 0l)
                .setParameter("menorApredinz", 3l)
                .list();

        // A null or empty query result returns a fresh empty list, so callers can iterate without
        // a null check.
        if (retorno == null || retorno.isEmpty()) {
            return new ArrayList<>();
        }

        if (tipoBusca.equals(TODOS)) {
            return retorno;
        }

        List aux = new ArrayList<>();

        // The continue statements add each collaborator at most once. Only the branch that matches
        // tipoBusca can add anything.
        for (Object object : retorno) {
            Colaborador colaborador = (Colaborador) object;

            if (tipoBusca.equals(ENVIADOS) && getColaboradorEnviado2200(colaborador, tipo)) {
                aux.add(colaborador);
                continue;
            }

            if (tipoBusca.equals(NAO_REVISADOS) && colaborador.getPreEventosEsocial().isEmpty()) {
                aux.add(colaborador);
                continue;
            }

            // "Revised" means having pre-events but no successful 2200 event in any environment,
            // since tipo is not checked here.
            if (tipoBusca.equals(REVISADOS) && getColaboradorNaoEnviado2200(colaborador)) {
                aux.add(colaborador);
            }
        }

        return aux;
    }

    /**
     * Returns true once any pre-event is a 2200 registration whose event exists, whose environment
     * equals tipo and whose status is success or success with warning. The null check comes before
     * getStatus, so short-circuit evaluation prevents a NullPointerException.
     */
    private boolean getColaboradorEnviado2200(Colaborador colaborador, Short tipo) {
        System.out.println(colaborador.toString());

        if (colaborador.getPreEventosEsocial().isEmpty()) {
            return false;
        }

        for (EsocPreEvento preEvento : colaborador.getPreEventosEsocial()) {
            if (preEvento.getTipoEventoEsocial().getIdentificador().equals(ConstantsESocial.REGISTRO_2200)
                    && !(preEvento.getEsocEvento() == null)
                    && preEvento.getEventoProdRestritaProducao().equals(tipo)
                    && (preEvento.getEsocEvento().getStatus().equals(ConstantsESocial.STATUS_SUCESSO)
                    || preEvento.getEsocEvento().getStatus().equals(ConstantsESocial.STATUS_SUCESSO_ADVERTENCIA))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Not the plain negation of getColaboradorEnviado2200. It returns false for a collaborator
     * with no pre-events and ignores the environment. For example, pre-events of only an unsent
     * 2200 yield true, while an empty collection yields false.
     */
    private boolean getColaboradorNaoEnviado2200(Colaborador colaborador) {
        if (colaborador.getPreEventosEsocial().isEmpty()) {
            return false;
        }

        for (EsocPreEvento preEvento : colaborador.getPreEventosEsocial()) {
            if (preEvento.getTipoEventoEsocial().getIdentificador().equals(ConstantsESocial.REGISTRO_2200)
                    && !(preEvento.getEsocEvento() == null)
                    && (preEvento.getEsocEvento().getStatus().equals(ConstantsESocial.STATUS_SUCESSO)
                    || preEvento.getEsocEvento().getStatus().equals(ConstantsESocial.STATUS_SUCESSO_ADVERTENCIA))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Same test as the 2200 check but for REGISTRO_2300, with no environment filter.
     */
    private boolean getColaboradorEnviado2300(Colaborador colaborador) {
        if (colaborador.getPreEventosEsocial().isEmpty()) {
            return false;
        }

        for (EsocPreEvento preEvento : colaborador.getPreEventosEsocial()) {
            if (preEvento.getTipoEventoEsocial().getIdentificador().equals(ConstantsESocial.REGISTRO_2300)
                    && !(preEvento.getEsocEvento() == null)
                    && (preEvento.getEsocEvento().getStatus().equals(ConstantsESocial.STATUS_SUCESSO)
                    || preEvento.getEsocEvento().getStatus().equals(ConstantsESocial.STATUS_SUCESSO_ADVERTENCIA))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same flow as rastrearColaborador, for type identifiers 7, 4, 1 and 2, using 2300 events. The
     * "revised" rule excludes empty pre-event collections explicitly because
     * getColaboradorEnviado2300 returns false for them.
     */
    public List rastrearTrabalhadorTSV(Empresa empresa, String tipoBusca) {

        String hql = " from Colaborador c "
                + " where "
                + " c.empresa.empresaDados.grupoEmpresa = :empresa "
                + " and "
                + " (c.tipoColaborador.identificador = :socio or c.tipoColaborador.identificador = :estagiario or c.tipoColaborador.identificador = :autonomo or c.tipoColaborador.identificador = :autonomoFrete) "
                + " and "
                + " c.ativo = 1 and c.dataDemissao is null ";

        List retorno = CoreBdUtil
                .getInstance().getSession().createQuery(hql)
                .setParameter("empresa", empresa.getEmpresaDados().getGrupoEmpresa())
                .setParameter("estagiario", 4l)
                .setParameter("autonomo", 1l)
                .setParameter("autonomoFrete", 2l)
                .setParameter("socio", 7l)
                .list();

        if (retorno == null || retorno.isEmpty()) {
            return new ArrayList<>();
        }

        if (tipoBusca.equals(TODOS)) {
            return retorno;
        }

        List aux = new ArrayList<>();
        for (Object object : retorno) {
            Colaborador colaborador = (Colaborador) object;

            if (tipoBusca.equals(ENVIADOS) && getColaboradorEnviado2300(colaborador)) {
                aux.add(colaborador);
                continue;
            }

            if (tipoBusca.equals(NAO_REVISADOS) && colaborador.getPreEventosEsocial().isEmpty()) {
                aux.add(colaborador);
                continue;
            }

            if (tipoBusca.equals(REVISADOS) && !colaborador.getPreEventosEsocial().isEmpty() && !getColaboradorEnviado2300(colaborador)) {
                aux.add(colaborador);
            }
        }

        return aux;
    }

    /**
     * Lists pre-events of the company group that have no linked event, or whose event status is
     * neither of the two literal codes. An event with a null status is dropped, because comparing
     * null with != in the query is not true.
     */
    public List eventosNaoEnviados(Empresa empresa) {

        String hql = "  select e from EsocPreEvento e "
                + " left join e.esocEvento ee "
                + " where "
                + " (ee = null "
                + " or "
                + " (ee.status != 201 and ee.status != 202) ) and "
                + " e.empresa.empresaDados.grupoEmpresa = :empresa";

        return CoreBdUtil.getInstance().getSession().createQuery(hql).setEntity("empresa", empresa.getEmpresaDados().getGrupoEmpresa()).list();
    }

    /**
     * Rescissions whose leave date is on or after the options' second-phase date and that have no
     * released cleanup item (liberado 1). Every link in the chain from the options down to the
     * group identifier must be non-null.
     */
    public List buscarRecisaoSemEventos(OpcoesESocial opcoesEsocial) {
        String hql = " from Recisao r "
                + " where "
                + " r.dataAfastamento >= :inicioObrigatoriedade "
                + " and "
                + " r.empresa.empresaDados.grupoEmpresa.identificador = :grupoEmpresa "
                + "  and  "
                + " not exists(select item.identificador "
                + "              from ItemSaneamentoDadosColaborador item "
                + "              where item.recisao.identificador = r.identificador "
                + "              and item.liberado = :sim ) ";

        List retorno = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setParameter("inicioObrigatoriedade", opcoesEsocial.getDataSegundaFase())
                .setParameter("sim", (short) 1)
                .setParameter("grupoEmpresa", opcoesEsocial.getEmpresaRh().getEmpresa().getEmpresaDados().getGrupoEmpresa().getIdentificador())
                .list();

        if (retorno == null || retorno.isEmpty())
            return new ArrayList<>();

        return retorno;
    }

    /**
     * Collaborators of type 0 or 3 that are active, not dismissed, admitted strictly after the
     * fixed cutoff, and have no released cleanup item. The "sim" parameter serves both the active
     * flag and the released flag. Unlike buscarRecisaoSemEventos, the query result is returned
     * unchecked.
     */
    public List buscarColaboradoresSemEventos(Empresa empresa) {
        String hql = "from Colaborador c "
                + " where c.dataDemissao is null "
                + " and (c.tipoColaborador.identificador = :empregado or c.tipoColaborador.identificador = :menor) "
                + "and c.ativo = :sim "
                + " and c.dataAdmissao > :inicioObrigatoriedade "
                + "and not exists(select item.identificador "
                + "                 from ItemSaneamentoDadosColaborador item "
                + "                 where item.colaborador.identificador = c.identificador "
                + "                 and item.liberado = :sim )  "
                + "and c.empresa.empresaDados.grupoEmpresa.identificador = :grupoEmpresa";

        Query query = CoreBdUtil.getInstance().getSession().createQuery(hql);
        query.setShort("sim", (short) 1);
        query.setLong("empregado", 0L);
        query.setLong("menor", 3L);
        query.setLong("grupoEmpresa", empresa.getEmpresaDados().getGrupoEmpresa().getIdentificador());
        // setDate binds a date-only value, so the time of day the cutoff helper carries is not
        // compared.
        query.setDate("inicioObrigatoriedade", getInicioObrigatoriedadeProducao());
        return query.list();
    }

    /**
     * Starts from the current moment and overwrites day, month and year, so the time of day stays
     * the current one. Calendar.MONTH is zero-based, so the stored month value is one less than
     * the month's usual number.
     */
    private Date getInicioObrigatoriedadeProducao() {
        GregorianCalendar calendar = new GregorianCalendar();

        calendar.set(Calendar.DAY_OF_MONTH, 9);
        calendar.set(Calendar.MONTH, 9);
        calendar.set(Calendar.YEAR, 2018);

        // All fields are set before getTime recomputes the instant, so the order of the set calls
        // does not affect the result.
        return calendar.getTime();
    }
}
