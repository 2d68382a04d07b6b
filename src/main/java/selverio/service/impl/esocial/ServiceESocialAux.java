/*
 * Serves eSocial requests: each public method reads typed attributes from a CoreRequestContext and
 * either hands a record to a generator utility chosen by its runtime type, runs an HQL query on
 * the shared session from CoreBdUtil, or deletes entities through the DAOs from CoreDAOFactory.
 * The INSS, FGTS, IRRF and 5011 lookups share one filter: an apuração period, a company group, an
 * environment flag, and the exclusion of rows whose receipt was rectified by another event. The
 * 5011 lookup also fills missing links on the record it returns and saves them. The deletion
 * methods detach and delete dependent pre-events before deleting the record that owns them.
 */
package selverio.service.impl.esocial;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.ESocS1020;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EsocCadastroEstabelcimento;
import com.touchcomp.basementor.model.vo.EsocCadastroLotacaoTributaria;
import com.touchcomp.basementor.model.vo.EsocCodigoRecolhimento;
import com.touchcomp.basementor.model.vo.EsocEstabelecimentos5011;
import com.touchcomp.basementor.model.vo.EsocLotacaoTributaria5011;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.EsocS1010;
import com.touchcomp.basementor.model.vo.EsocValores5011;
import com.touchcomp.basementor.model.vo.EsocValoresContSociaisDevidas;
import com.touchcomp.basementor.model.vo.EsocValoresOutrasEntidades;
import com.touchcomp.basementor.model.vo.Evento;
import com.touchcomp.basementor.model.vo.Funcao;
import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.HorarioTrabalho;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.OpcoesESocial;
import com.touchcomp.basementor.model.vo.RegistroAdmissaoPreLiminar;
import com.touchcomp.basementor.model.vo.TabelaProcessosEsoc;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorexceptions.exceptions.impl.esocial.ExceptionEsocial;
import com.touchcomp.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.impl.esocial.colaborador.admissaopreliminar.UtilityGeracaoS2190;
import selverio.service.impl.esocial.tabelasiniciais.UtilityGeracaoS1000;
import selverio.service.impl.esocial.tabelasiniciais.UtilityGeracaoS1005;
import selverio.service.impl.esocial.tabelasiniciais.UtilityGeracaoS1010;
import selverio.service.impl.esocial.tabelasiniciais.UtilityGeracaoS1020;
import selverio.service.impl.esocial.tabelasiniciais.UtilityGeracaoS1030;
import selverio.service.impl.esocial.tabelasiniciais.UtilityGeracaoS1050;
import selverio.service.impl.esocial.tabelasiniciais.UtilityGeracaoS1070;

/**
 * Request handler whose public methods each take a CoreRequestContext. It also uses the static
 * CoreService.simpleFindByCriteriaUniqueResult to look up collection codes.
 */
public class ServiceESocialAux extends CoreService {

    /**
     * Each of these constants holds exactly the name of a public method of this class.
     * EXCLUIR_RUBRICA_NAO_ENVIADO maps to excluirEventoNaoEnviado. A renamed method needs its
     * constant changed as well.
     */
    public static final String CRIAR_OBJETO_E_SOCIAL = "criarObjetoESoc";
    public static final String EXCLUIR_BASE_TESTE_E_SOCIAL = "excluirBaseTesteESocial";
    public static final String EXCLUSAO_EVENTOS_ESOCIL = "exclusaoEventosEsocial";
    public static final String BUSCAR_VALORES_INSS_ESOCIAL = "buscarValoresInssEsocial";
    public static final String BUSCAR_VALORES_FGTS_ESOCIAL = "buscarValoresFgtsEsocial";
    public static final String BUSCAR_VALORES_EVENTO_5011 = "buscarValoresEvento5011";
    public static final String BUSCAR_VALORES_IRRF_ESOCIAL = "buscarValoresIrrfEsocial";
    public static final String RETIFICAR_EVENTO_1200 = "retificarEvento1200";
    public static final String RETIFICAR_EVENTO_1210 = "retificarEvento1210";
    public static final String FIND_BUSCAR_MOV_TRABALHISTAS = "findBuscarMovTrabalhistas";
    public static final String EXCLUIR_ESTABELECIMENTO_NAO_ENVIADO = "excluirEstabelecimentoNaoEnviado";
    public static final String EXCLUIR_LOTACAO_NAO_ENVIADO = "excluirLotacaoNaoEnviado";
    public static final String EXCLUIR_RUBRICA_NAO_ENVIADO = "excluirEventoNaoEnviado";
    public static final String EXCLUIR_PRE_EVENTO = "excluirPreEvento";

    /**
     * Reads "vo", "usuario" and "empresa" and tests the type of "vo" in a fixed order, so the
     * first matching branch handles it. What comes back depends on the branch: the generator's
     * result for OpcoesESocial, establishment, lotação, process and preliminary admission records.
     * An Evento or HorarioTrabalho is returned as passed. A Funcao gets the generator's result
     * when active and itself when inactive.
     */
    public Object criarObjetoESoc(CoreRequestContext request) throws ExceptionDatabase, ExceptionEsocial, ExceptionReflection, ExceptionService {
        Object objeto = request.getAttribute("vo");
        Usuario usuario = (Usuario) request.getAttribute("usuario");
        Empresa empresa = (Empresa) request.getAttribute("empresa");

        if (objeto instanceof OpcoesESocial) {
            OpcoesESocial vo = (OpcoesESocial) objeto;
            return new UtilityGeracaoS1000().geracaoEventoS1000(vo, usuario);
        }

        if (objeto instanceof Evento) {
            Evento evento = (Evento) objeto;

            // Only the first TipoCalculoEvento of the event is used. An empty list makes get(0)
            // throw IndexOutOfBoundsException. An active flag of 1 generates the table record; any
            // other non-null value runs the inactivation path instead.
            if (evento.getTipoCalculoEvento().get(0).getAtivo().equals((short) 1)) {
                new UtilityGeracaoS1010().geracaoEventoS1010(evento.getTipoCalculoEvento().get(0), usuario, empresa);
            } else {
                new UtilityGeracaoS1010().inativarEventos(evento.getTipoCalculoEvento().get(0));
            }

            return evento;
        }

        if (objeto instanceof EsocCadastroEstabelcimento) {
            EsocCadastroEstabelcimento vo = (EsocCadastroEstabelcimento) objeto;
            return new UtilityGeracaoS1005().geracaoEventoS1000(vo, usuario);
        }

        if (objeto instanceof EsocCadastroLotacaoTributaria) {
            EsocCadastroLotacaoTributaria vo = (EsocCadastroLotacaoTributaria) objeto;
            return new UtilityGeracaoS1020().geracaoEventoS1020(vo, usuario);
        }
        
        // The Funcao branch has the same active/inactive split as Evento. Here the flag is read
        // from the Funcao itself, and the generator's result is returned only on the active path.
        if(objeto instanceof Funcao){
            Funcao vo = (Funcao) objeto;
            
            if(vo.getAtivo().equals((short) 1)){
                return new UtilityGeracaoS1030().geracaoEventoS1030(vo, usuario, empresa);
            }else{
                new UtilityGeracaoS1030().inativarEventosFuncoes(vo);
            }
            
            return vo;
        }
        
        if(objeto instanceof HorarioTrabalho){
            HorarioTrabalho horario = (HorarioTrabalho) objeto;
            
            // The active flag comes from the linked cadastro de horário, which must be non-null.
            // Either way the same HorarioTrabalho is returned.
            if(horario.getEsocCadastroHorario().getAtivo().equals((short) 1)){
                new UtilityGeracaoS1050().gerarDadosEsocialS1050(horario, usuario, empresa);
            }else{
                new UtilityGeracaoS1050().inativarHorario(horario);
            }
            
            return horario;
        }
        
        if(objeto instanceof TabelaProcessosEsoc){
            TabelaProcessosEsoc vo = (TabelaProcessosEsoc) objeto;
            return new UtilityGeracaoS1070().geracaoEventoS1070(vo, usuario, empresa);
        }

        if (objeto instanceof RegistroAdmissaoPreLiminar) {

            RegistroAdmissaoPreLiminar vo = (RegistroAdmissaoPreLiminar) objeto;
            return new UtilityGeracaoS2190().geracaoEventoS2190(vo, usuario, empresa);

        }

        // Reached when "vo" is absent or of none of the handled types, because instanceof is false
        // for null.
        return null;
    }

    /**
     * Runs in two steps whose order matters. The delete removes only EsocEvento rows that no
     * pre-event references, so the company's test-environment pre-events are unlinked first.
     * Otherwise their events would still be referenced and would survive.
     */
    public void excluirBaseTesteESocial(CoreRequestContext request) {
        Empresa empresa = (Empresa) request.getAttribute("empresa");

        desvincularEsocEvento(empresa);
        deletarEsocEvento();
    }

    @SuppressWarnings("unchecked")
	private void desvincularEsocEvento(Empresa empresa) {
        // HQL bulk update limited to the company's pre-events in the test environment. A bulk
        // executeUpdate goes straight to the database, so EsocPreEvento objects already loaded in
        // the session keep their old esocEvento value.
        String hql
                = " update EsocPreEvento e "
                + " set e.esocEvento = null "
                + " where "
                + " e.empresa = :empresa "
                + " and "
                + " e.eventoProdRestritaProducao = :restrita";
        CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("empresa", empresa)
                .setShort("restrita", ConstantsESocial.EVENTO_PRODUCAO_TESTE)
                .executeUpdate();
    }

    @SuppressWarnings("unchecked")
	private void deletarEsocEvento() {
        // The delete has no company filter. It removes every EsocEvento that no pre-event points
        // to, including unreferenced events from other companies.
        String hql
                = "  delete from EsocEvento e "
                + "  where  "
                + " not exists (from EsocPreEvento ee where ee.esocEvento = e )";
        CoreBdUtil.getInstance().getSession().createQuery(hql).executeUpdate();
    }

    public void exclusaoEventosEsocial(CoreRequestContext r) throws ExceptionDatabase {
    }

    /**
     * Each buscarValores method reads the same four attributes. "periodoInicial" and
     * "periodoFinal" bound the apuração period, "grupoEmpresa" selects the company group and
     * "tipo" selects the environment flag. The method then delegates to the matching private
     * query.
     */
    @SuppressWarnings("unchecked")
	public List buscarValoresInssEsocial(CoreRequestContext r) {
        Date periodoInicial = (Date) r.getAttribute("periodoInicial");
        Date periodoFinal = (Date) r.getAttribute("periodoFinal");
        GrupoEmpresa grupoEmpresa = (GrupoEmpresa) r.getAttribute("grupoEmpresa");
        Short tipo = (Short) r.getAttribute("tipo");

        // The query binds tipo with setShort, which takes a primitive short. A missing "tipo"
        // attribute therefore fails with NullPointerException when the value is unboxed.
        return getValoresInss(periodoInicial, periodoFinal, grupoEmpresa, tipo);
    }

    public List buscarValoresFgtsEsocial(CoreRequestContext r) {
        Date periodoInicial = (Date) r.getAttribute("periodoInicial");
        Date periodoFinal = (Date) r.getAttribute("periodoFinal");
        GrupoEmpresa grupoEmpresa = (GrupoEmpresa) r.getAttribute("grupoEmpresa");
        Short tipo = (Short) r.getAttribute("tipo");

        return getValoresFgts(periodoInicial, periodoFinal, grupoEmpresa, tipo);
    }

    /**
     * Unlike the other lookups this returns a single EsocValores5011, or null. It may also save
     * link changes on that record before returning it (see getValores5011).
     */
    public EsocValores5011 buscarValoresEvento5011(CoreRequestContext r) throws ExceptionDatabase, ExceptionService {
        Date periodoInicial = (Date) r.getAttribute("periodoInicial");
        Date periodoFinal = (Date) r.getAttribute("periodoFinal");
        GrupoEmpresa grupoEmpresa = (GrupoEmpresa) r.getAttribute("grupoEmpresa");
        Short tipo = (Short) r.getAttribute("tipo");

        return getValores5011(periodoInicial, periodoFinal, grupoEmpresa, tipo);
    }

    public List buscarValoresIrrfEsocial(CoreRequestContext r) {
        Date periodoInicial = (Date) r.getAttribute("periodoInicial");
        Date periodoFinal = (Date) r.getAttribute("periodoFinal");
        GrupoEmpresa grupoEmpresa = (GrupoEmpresa) r.getAttribute("grupoEmpresa");
        Short tipo = (Short) r.getAttribute("tipo");

        return getValoresIrrf(periodoInicial, periodoFinal, grupoEmpresa, tipo);
    }

    @SuppressWarnings("unchecked")
	private List getValoresInss(Date periodoInicial, Date periodoFinal, GrupoEmpresa grupoEmpresa, Short tipo) {
        String hql
                = " from EsocValoresInssColaborador e "
                + "    where "
                + "    e.periodoApuracao between :periodoInicial and :periodoFinal "
                + "    and  "
                + "    e.esocEvento.preEvento.empresa.empresaDados.grupoEmpresa = :grupoEmpresa "
                + "    and  "
                + "    e.esocEvento.preEvento.eventoProdRestritaProducao = :tipo "
                + "    and  "
                + "    not exists (from EsocEvento es "
                + "            where "
                + "            es.preEvento.eventoRetificacao = 1 "
                + "            and "
                + "            es.preEvento.empresa.empresaDados.grupoEmpresa = :grupoEmpresa "
                + "           and "
                + "            es.preEvento.tipoEventoEsocial = e.esocEvento.preEvento.tipoEventoEsocial "
                + "            and "
                + "            es.preEvento.eventoProdRestritaProducao = : tipo "
                + "           and "
                + "            es.preEvento.numeroReciboRetificado = e.esocEvento.nrRecibo)";
        return CoreBdUtil.getInstance().getSession().createQuery(hql).setDate("periodoInicial", periodoInicial)
                .setDate("periodoFinal", periodoFinal).setShort("tipo", tipo).setEntity("grupoEmpresa", grupoEmpresa).list();
    }

    @SuppressWarnings("unchecked")
	private List getValoresIrrf(Date periodoInicial, Date periodoFinal, GrupoEmpresa grupoEmpresa, Short tipo) {
        String hql
                = " from EsocValoresIrrfColaborador e "
                + " where "
                + "  e.periodoApuracao between :periodoInicial and :periodoFinal "
                + " and "
                + "  e.esocEvento.preEvento.empresa.empresaDados.grupoEmpresa = :grupoEmpresa "
                + " and "
                + "  e.esocEvento.preEvento.eventoProdRestritaProducao = :tipo"
                + " and "
                + "    not exists (from EsocEvento es "
                + "            where "
                + "            es.preEvento.eventoRetificacao = 1 "
                + "            and "
                + "            es.preEvento.empresa.empresaDados.grupoEmpresa = :grupoEmpresa  "
                + "            and "
                + "            es.preEvento.tipoEventoEsocial = e.esocEvento.preEvento.tipoEventoEsocial "
                + "            and "
                + "            es.preEvento.eventoProdRestritaProducao = : tipo "
                + "            and "
                + "            es.preEvento.numeroReciboRetificado = e.esocEvento.nrRecibo)";
        return CoreBdUtil.getInstance().getSession().createQuery(hql).setDate("periodoInicial", periodoInicial)
                .setDate("periodoFinal", periodoFinal).setShort("tipo", tipo).setEntity("grupoEmpresa", grupoEmpresa).list();
    }

    /**
     * Reads the payroll movement from "mov" and returns the EsocS1010 header that its items belong
     * to, or null if no item references it.
     */
    public EsocS1010 retificarEvento1200(CoreRequestContext r) {
        MovimentoFolha m = (MovimentoFolha) r.getAttribute("mov");

        return getEvento1200Folha(m);

    }

    /**
     * Distinct collapses several items of the same header into one result. uniqueResult returns
     * null for no rows and throws NonUniqueResultException when items of one movement point to two
     * different headers.
     */
    private EsocS1010 getEvento1200Folha(MovimentoFolha m) {
        String hql
                = " select distinct s.s1010 "
                + " from EsocItemS1010 s "
                + " where "
                + " s.movimentoFolha = :m ";

        return (EsocS1010) CoreBdUtil.getInstance().getSession().createQuery(hql).setEntity("m", m).uniqueResult();

    }

    /**
     * Same lookup as retificarEvento1200, through EsocItemS1020 items and their esocS1020 header.
     */
    public ESocS1020 retificarEvento1210(CoreRequestContext r) {
        MovimentoFolha m = (MovimentoFolha) r.getAttribute("mov");

        return getEvento1210Folha(m);

    }

    private ESocS1020 getEvento1210Folha(MovimentoFolha m) {
        String hql
                = " select distinct s.esocS1020 "
                + " from EsocItemS1020 s "
                + " where "
                + " s.movimentoFolha = :m ";

        return (ESocS1020) CoreBdUtil.getInstance().getSession().createQuery(hql).setEntity("m", m).uniqueResult();

    }

    /**
     * Reads "colaborador" and returns the production pre-events tied to that collaborator whose
     * sent event succeeded, with or without warnings.
     */
    public List findBuscarMovTrabalhistas(CoreRequestContext r) {
        Colaborador colaborador = (Colaborador) r.getAttribute("colaborador");

        return getMovimentacaoTrabalhista(colaborador);

    }

    @SuppressWarnings("unchecked")
	private List getMovimentacaoTrabalhista(Colaborador colaborador) {
        String hql
                = " select e "
                + " from EsocPreEvento e "
                + " left join e.afastamentoColaborador afastamentoColaborador "
                + " left join e.recisao recisao "
                + " left join e.emissaoAviso emissaoAviso "
                + " left join e.feriasColaborador feriasColaborador "
                + " left join feriasColaborador.periodoAqFeriasColab periodoAqFeriasColab"
                + " left join periodoAqFeriasColab.colaborador col "
                + " left join e.transferenciaColaborador transferenciaColaborador "
                + " left join e.convocacao convocacao "
                + " left join e.colaborador colaborador "
                + " where "
                + " e.eventoProdRestritaProducao = :producao "
                + " and "
                + " e.esocEvento is not null "
                + " and "
                + " (e.esocEvento.status = :sucesso or e.esocEvento.status = :sucessoAdvertencia) and "
                + " (col = :colaborador "
                + " or "
                + " afastamentoColaborador.colaborador = :colaborador "
                + " or "
                + " recisao.colaborador = :colaborador "
                + " or "
                + " emissaoAviso.colaborador = :colaborador "
                + " or "
                + " colaborador = :colaborador  "
                + " or "
                + " transferenciaColaborador.colaborador = :colaborador "
                + " or "
                + " convocacao.colaborador = :colaborador )";

        return CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("colaborador", colaborador)
                .setShort("producao", ConstantsESocial.EVENTO_PRODUCAO)
                .setShort("sucessoAdvertencia", ConstantsESocial.STATUS_SUCESSO_ADVERTENCIA)
                .setShort("sucesso", ConstantsESocial.STATUS_SUCESSO).list();

    }

    @SuppressWarnings("unchecked")
	private List getValoresFgts(Date periodoInicial, Date periodoFinal, GrupoEmpresa grupoEmpresa, Short tipo) {
        String hql
                = " from EsocValoresFgtsColaborador e "
                + "    where "
                + "    e.periodoApuracao between :periodoInicial and :periodoFinal "
                + "    and  "
                + "    e.esocEvento.preEvento.empresa.empresaDados.grupoEmpresa = :grupoEmpresa "
                + "    and  "
                + "    e.esocEvento.preEvento.eventoProdRestritaProducao = :tipo "
                + "    and  "
                + "    not exists (from EsocEvento es "
                + "            where "
                + "            es.preEvento.eventoRetificacao = 1 "
                + "            and "
                + "            es.preEvento.empresa.empresaDados.grupoEmpresa = :grupoEmpresa "
                + "           and "
                + "            es.preEvento.tipoEventoEsocial = e.esocEvento.preEvento.tipoEventoEsocial "
                + "            and "
                + "            es.preEvento.eventoProdRestritaProducao = : tipo "
                + "           and "
                + "            es.preEvento.numeroReciboRetificado = e.esocEvento.nrRecibo)";
        return CoreBdUtil.getInstance().getSession().createQuery(hql).setDate("periodoInicial", periodoInicial)
                .setDate("periodoFinal", periodoFinal).setShort("tipo", tipo).setEntity("grupoEmpresa", grupoEmpresa).list();
    }

    @SuppressWarnings("unchecked")
	private EsocValores5011 getValores5011(Date periodoInicial, Date periodoFinal, GrupoEmpresa grupoEmpresa, Short tipo) throws ExceptionDatabase, ExceptionService {
        String hql
                = " from EsocValores5011 e "
                + "    where "
                + "    e.periodoApuracao between :periodoInicial and :periodoFinal "
                + "    and  "
                + "    e.esocEvento.preEvento.empresa.empresaDados.grupoEmpresa = :grupoEmpresa "
                + "    and  "
                + "    e.esocEvento.preEvento.eventoProdRestritaProducao = :tipo "
                + "    and  "
                + "    not exists (from EsocEvento es "
                + "            where "
                + "            es.preEvento.eventoRetificacao = 1 "
                + "            and "
                + "            es.preEvento.empresa.empresaDados.grupoEmpresa = :grupoEmpresa "
                + "           and "
                + "            es.preEvento.tipoEventoEsocial = e.esocEvento.preEvento.tipoEventoEsocial "
                + "            and "
                + "            es.preEvento.eventoProdRestritaProducao = : tipo "
                + "           and "
                + "            es.preEvento.numeroReciboRetificado = e.esocEvento.nrRecibo)";
        List retorno = CoreBdUtil.getInstance().getSession().createQuery(hql).setDate("periodoInicial", periodoInicial)
                .setDate("periodoFinal", periodoFinal).setShort("tipo", tipo).setEntity("grupoEmpresa", grupoEmpresa).list();

        // A null or empty result list makes the method return null without touching anything.
        if (retorno != null && !retorno.isEmpty()) {
            // Usa o ultimo registro retornado e completa os vinculos ausentes
            EsocValores5011 esoc = (EsocValores5011) retorno.get(retorno.size() - 1);

            // Each "outras entidades" row without a collection code gets one looked up by its
            // codigoReceita and is saved at once. If the lookup finds nothing, the field stays
            // null and the next call tries again.
            for (EsocValoresOutrasEntidades esocValoresOutrasEntidade : esoc.getEsocValoresOutrasEntidades()) {
                if (esocValoresOutrasEntidade.getEsocCodigoRecolhimento() == null) {
                    esocValoresOutrasEntidade.setEsocCodigoRecolhimento(getCodigoRecolhimento(esocValoresOutrasEntidade.getCodigoReceita()));
                    CoreDAOFactory.getInstance().getDAOEsocValoresOutrasEntidades().saveOrUpdate(esocValoresOutrasEntidade);
                }
            }

            // Inside each establishment, three kinds of link are filled in turn. Contributions due
            // get their collection code from codigoReceita. The establishment itself is found by
            // its CNPJ. Its lotações are found by their code. Each changed object is saved
            // immediately.
            for (EsocEstabelecimentos5011 e : esoc.getEstabelecimentos()) {
                for (EsocValoresContSociaisDevidas valoresDevido : e.getValoresDevidos()) {
                    if (valoresDevido.getEsocCodigoRecolhimento() == null) {
                        valoresDevido.setEsocCodigoRecolhimento(getCodigoRecolhimento(valoresDevido.getCodigoReceita()));
                        CoreDAOFactory.getInstance().getDAOEsocValoresContSociaisDevidas().saveOrUpdate(valoresDevido);
                    }
                }

                String cnpj = e.getNumeroCnpj();

                // getEstabelecimento can return null when no cadastro has this CNPJ. The row is
                // still saved and is retried on the next call.
                if (e.getEstabelecimento() == null) {
                    e.setEstabelecimento(getEstabelecimento(cnpj));
                    CoreDAOFactory.getInstance().getDAOEsocEstabelecimentos5011().saveOrUpdate(e);
                }

                for (EsocLotacaoTributaria5011 l : e.getLotacoes()) {
                    if (l.getLotacaoTributaria() == null) {
                        String codigoLotacao = l.getCodigo();
                        l.setLotacaoTributaria(getLotacaoTributaria(codigoLotacao));
                        CoreDAOFactory.getInstance().getDAOEsocLotacaoTributaria5011().saveOrUpdate(l);
                    }
                }
            }

            return esoc;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
	private EsocCadastroEstabelcimento getEstabelecimento(String cnpj) {
        String hql
                = " select distinct e from EsocCadastroEstabelcimento e "
                + " where "
                + " e.empresa.pessoa.complemento.cnpj = :cnpj ";
        return (EsocCadastroEstabelcimento) CoreBdUtil.getInstance().getSession()
                .createQuery(hql)
                .setParameter("cnpj", cnpj)
                .uniqueResult();
    }

    @SuppressWarnings("unchecked")
	private EsocCadastroLotacaoTributaria getLotacaoTributaria(String codigoLotacao) {
        String hql
                = " select distinct l "
                + " from EsocCadastroLotacaoTributaria l "
                + " where "
                + " l.codigo = :codigoLotacao ";
        return (EsocCadastroLotacaoTributaria) CoreBdUtil.getInstance().getSession()
                .createQuery(hql)
                .setParameter("codigoLotacao", codigoLotacao)
                .uniqueResult();
    }

    /**
     * Looks up the collection code whose "codigo" field equals the given receita code. It returns
     * null when none matches, which leaves the caller's field empty.
     */
    private EsocCodigoRecolhimento getCodigoRecolhimento(String codigoReceita) throws ExceptionService {
        EsocCodigoRecolhimento r = (EsocCodigoRecolhimento) CoreService.simpleFindByCriteriaUniqueResult(
                CoreDAOFactory.getInstance().getDAOEsocCodigoRecolhimento(), "codigo", codigoReceita, 0);

        return r;
    }

    /**
     * Deletes an establishment cadastro and its pre-events. The owner is first given a fresh empty
     * list so it no longer holds the pre-events being deleted. Each pre-event has its back
     * reference cleared and is deleted, and the cadastro is deleted last. getPreEventosEsocial
     * must not return null.
     */
    public void excluirEstabelecimentoNaoEnviado(CoreRequestContext r) throws ExceptionDatabase {
        EsocCadastroEstabelcimento vo = (EsocCadastroEstabelcimento) r.getAttribute("vo");
        if (!vo.getPreEventosEsocial().isEmpty()) {
            List<EsocPreEvento> eventos = vo.getPreEventosEsocial();
            vo.setPreEventosEsocial(new ArrayList<EsocPreEvento>());
            for (EsocPreEvento e : eventos) {
                e.setEstabelecimento(null);
                CoreDAOFactory.getInstance().getDAOEsocPreEvento().delete(e);
            }
        }

        CoreDAOFactory.getInstance().getDAOEsocCadastroEstabelecimento().delete(vo);
    }
    
    /**
     * Same sequence as excluirEstabelecimentoNaoEnviado for a lotação cadastro: swap in an empty
     * list, clear each pre-event's link and delete it, then delete the cadastro.
     */
    public void excluirLotacaoNaoEnviado(CoreRequestContext r) throws ExceptionDatabase {
        EsocCadastroLotacaoTributaria vo = (EsocCadastroLotacaoTributaria) r.getAttribute("vo");
        if (!vo.getPreEventosEsocial().isEmpty()) {
            List<EsocPreEvento> eventos = vo.getPreEventosEsocial();
            vo.setPreEventosEsocial(new ArrayList<EsocPreEvento>());
            for (EsocPreEvento e : eventos) {
                e.setLotacaoTrbutaria(null);
                CoreDAOFactory.getInstance().getDAOEsocPreEvento().delete(e);
            }
        }

        CoreDAOFactory.getInstance().getDAOEsocCadastroTipoLotacao().delete(vo);
    }
    
    /**
     * Repeats the detach-and-delete of pre-events for every TipoCalculoEvento of the Evento, not
     * only the first. The Evento is deleted once all its calculation types have been emptied.
     */
    public void excluirEventoNaoEnviado(CoreRequestContext r) throws ExceptionDatabase {
        Evento evt = (Evento) r.getAttribute("vo");
        for (TipoCalculoEvento vo: evt.getTipoCalculoEvento()) {
            if (!vo.getPreEventosEsocial().isEmpty()) {
                List<EsocPreEvento> eventos = vo.getPreEventosEsocial();
                vo.setPreEventosEsocial(new ArrayList<EsocPreEvento>());
                for (EsocPreEvento e : eventos) {
                    e.setTipoCalculo(null);
                    CoreDAOFactory.getInstance().getDAOEsocPreEvento().delete(e);
                }
            }
        }
        CoreDAOFactory.getInstance().getDAOEvento().delete(evt);
    }
    
    /**
     * Deletes the single pre-event passed as "esocPreEvento" and leaves any EsocEvento it
     * referenced in place.
     */
    public void excluirPreEvento(CoreRequestContext r) throws ExceptionDatabase {
        EsocPreEvento e = (EsocPreEvento) r.getAttribute("esocPreEvento");
        CoreDAOFactory.getInstance().getDAOEsocPreEvento().delete(e);
    }    

}
