/*
 * Service methods for a payroll closing record, each reading its inputs from a CoreRequestContext.
 * Two lookups fetch movements for the S1200 and S1210 lists through utility classes, and
 * esocEventosEsocialFechamento generates S1200 and S1210 pre-events and, when flagged, S1280.
 * exclusaoFechamentoFolhaEsoc removes the rubric rows linked to the closing's items and then the
 * closing itself. gerarExclusaoEvento1200 and gerarExclusaoEvento1210 turn the last accepted event
 * of each group into a saved exclusion record and ask the saneamento service to generate its
 * exclusion event. salvarEsocFechamentoFolha saves complementary payroll periods before the
 * closing.
 */
package selverio.service.impl.esocial.fechamentofolha;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.ESocS1020;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.EsocFechamentoFolha;
import com.touchcomp.basementor.model.vo.EsocItemS1010;
import com.touchcomp.basementor.model.vo.EsocItemS1020;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.EsocS1010;
import com.touchcomp.basementor.model.vo.ExclusaoEventosEsocial;
import com.touchcomp.basementor.model.vo.FolhaComplementarPeriodo;
import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.Rubricas1200;
import com.touchcomp.basementor.model.vo.Rubricas1210;
import com.touchcomp.basementor.model.vo.RubricasFerias;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorexceptions.exceptions.impl.esocial.ExceptionEsocial;
import com.touchcomp.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;

/**
 * Service para a Entidade {@link EsocFechamentoFolha}
 *
 *
 */
public class ServiceEsocFechamentoFolha extends CoreService {

    /**
     * Each constant holds the name of a method of this class, in the string form used to pick it
     * through execute. The S1010 and S1020 lookups delegate to the S1200 and S1210 utilities.
     */
    public static final String FIND_MOVIMENTOS_S_1010 = "findMovimentosS1010";
    public static final String FIND_MOVIMENTOS_S_1020 = "findMovimentosS1020";
    public static final String SALVAR_EVENTOS_ESOCIAL_FECHAMENTO = "esocEventosEsocialFechamento";
    public static final String EXCLUSAO_FECHAMENTO_FOLHA_ESOC = "exclusaoFechamentoFolhaEsoc";
    public static final String GERAR_EXCLUSAO_EVENTO_1210 = "gerarExclusaoEvento1210";
    public static final String GERAR_EXCLUSAO_EVENTO_1200 = "gerarExclusaoEvento1200";
    public static final String SALVAR_ESOC_FECHAMENTO_FOLHA = "salvarEsocFechamentoFolha";

    /**
     * Reads grupoEmpresa, the date range and empresaRh from the request and returns the movement
     * list built by the S1200 lookup utility.
     */
    public List findMovimentosS1010(CoreRequestContext request) throws ExceptionService {
        GrupoEmpresa grupoEmpresa = (GrupoEmpresa) request.getAttribute("grupoEmpresa");
        Date dataInicial = (Date) request.getAttribute("dataInicial");
        Date dataFinal = (Date) request.getAttribute("dataFinal");
        EmpresaRh empresaRh = (EmpresaRh) request.getAttribute("empresaRh");
        return new UtilityFindMovimentosS1200().findMovimentosS1200(dataInicial,
                dataFinal, grupoEmpresa, empresaRh);
    }

    /**
     * Takes the same inputs as the S1010 lookup but is answered by the S1210 utility, and declares
     * no checked exception.
     */
    public List findMovimentosS1020(CoreRequestContext request) {
        GrupoEmpresa grupoEmpresa = (GrupoEmpresa) request.getAttribute("grupoEmpresa");
        Date dataInicial = (Date) request.getAttribute("dataInicial");
        Date dataFinal = (Date) request.getAttribute("dataFinal");
        EmpresaRh empresaRh = (EmpresaRh) request.getAttribute("empresaRh");
        return new UtilityFindMovimentoS1210().findMovimentosS1210(dataInicial, dataFinal, grupoEmpresa, empresaRh);
    }

    /**
     * The generation order is fixed: S1200 pre-events first, then S1210, and S1280 last.
     */
    public void esocEventosEsocialFechamento(CoreRequestContext r) throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {
        EsocFechamentoFolha vo = (EsocFechamentoFolha) r.getAttribute("vo");
        Usuario usuario = (Usuario) r.getAttribute("usuario");
        Empresa empresa = (Empresa) r.getAttribute("empresa");

        new UtilityGeracao1200().gerarEventosFechamentoESocial(vo, usuario, empresa);

        new UtilityGeracao1210().gerarEventosFechamentoESocial(vo, usuario, empresa);

        // S1280 runs only when the flag is exactly 1; a null flag throws NullPointerException.
        if (vo.getGerarInformacoesComplementares().equals((short) 1)) {
            //S1280
            new UtilityGeracao1280().gerarEventosFechamentoESocial(vo, usuario, empresa);
        }

    }

    /**
     * Rubric rows are removed before the closing record. The flags gerarEventos1200 and
     * gerarEventos1210 choose which of the two groups are cleared.
     */
    public void exclusaoFechamentoFolhaEsoc(CoreRequestContext r) throws ExceptionService {
        EsocFechamentoFolha e = (EsocFechamentoFolha) r.getAttribute("vo");

        if (e.getGerarEventos1200().equals((short) 1)) {
            //S1200
            for (EsocS1010 esocS1010 : e.getEsocS1010()) {
                for (EsocItemS1010 esocItemS1010 : esocS1010.getItensS1010()) {
                    MovimentoFolha mov = esocItemS1010.getMovimentoFolha();
                    // The rubrics are first copied into a separate list with their link to the
                    // movement cleared, and the movement gets a new empty list. That way the
                    // deletes below don't run over the collection they empty.
                    List<Rubricas1200> rubricas = new ArrayList<Rubricas1200>();
                    for (Rubricas1200 rr : mov.getRubricas1200()) {
                        rr.setMovimentoFolha(null);
                        rubricas.add(rr);
                    }
                    mov.setRubricas1200(new ArrayList<Rubricas1200>());

                    for (Rubricas1200 rubrica : rubricas) {
                        simpleDelete(CoreDAOFactory.getInstance().getDAORubricas1200(), rubrica);
                    }
                }
            }
        }

        if (e.getGerarEventos1210().equals((short) 1)) {
            //S1210
            for (ESocS1020 eSocS1020 : e.getEsocS1020()) {
                for (EsocItemS1020 esoc : eSocS1020.getItensS1020()) {

                    // A vacation record takes precedence: when present, only its vacation rubrics
                    // are removed, even if a movement is also set. An item with neither is
                    // skipped.
                    if (esoc.getFeriasColaborador() != null) {
                        List<RubricasFerias> rubricassFerias = new ArrayList<RubricasFerias>();
                        for (RubricasFerias rubricasFeria : esoc.getFeriasColaborador().getRubricasFerias()) {
                            rubricasFeria.setFerias(null);
                            rubricassFerias.add(rubricasFeria);
                        }

                        esoc.getFeriasColaborador().setRubricasFerias(new ArrayList<RubricasFerias>());

                        for (RubricasFerias rubFerias : rubricassFerias) {
                            simpleDelete(CoreDAOFactory.getInstance().getDAORubricasFerias(), rubFerias);
                        }
                    } else if (esoc.getMovimentoFolha() != null) {
                        MovimentoFolha mov = esoc.getMovimentoFolha();
                        List<Rubricas1210> rub1210 = new ArrayList<Rubricas1210>();
                        for (Rubricas1210 rub : mov.getRubricas1210()) {
                            rub.setMovimentoFolha(null);
                            rub1210.add(rub);
                        }
                        mov.setRubricas1210(new ArrayList<Rubricas1210>());

                        for (Rubricas1210 rubricas1210 : rub1210) {
                            simpleDelete(CoreDAOFactory.getInstance().getDAORubricas1210(), rubricas1210);
                        }
                    }
                }
            }
        }
        // The closing is deleted last, after its rubric rows were detached and removed.
        simpleDelete(CoreDAOFactory.getInstance().getDAOEsocFechamentoFolha(), e);
    }

    /**
     * For each S1020 group, the first pre-event whose event has no later event and has status
     * success or success-with-warning is excluded. The break stops the scan there, so each group
     * yields at most one exclusion. Pre-events without an event are passed over.
     */
    public void gerarExclusaoEvento1210(CoreRequestContext r) throws ExceptionService {
        EsocFechamentoFolha esocFechamento = (EsocFechamentoFolha) r.getAttribute("vo");
        for (ESocS1020 eSocS1020 : esocFechamento.getEsocS1020()) {
            for (EsocPreEvento e : eSocS1020.getPreEventosEsocial()) {
                if (e.getEsocEvento() != null) {
                    if (e.getEventoPosterior() == null && (e.getEsocEvento().getStatus().equals(ConstantsESocial.STATUS_SUCESSO)
                            || e.getEsocEvento().getStatus().equals(ConstantsESocial.STATUS_SUCESSO_ADVERTENCIA))) {
                        criarExclusaoEvento1210(e);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Builds the exclusion from the pre-event: company, type, receipt number, colaborador and the
     * closing's assessment period. The period and colaborador are read through the S1210 record,
     * which must be set or this throws NullPointerException.
     */
    private void criarExclusaoEvento1210(EsocPreEvento e) throws ExceptionService {
        ExclusaoEventosEsocial vo = new ExclusaoEventosEsocial();
        vo.setEmpresa(e.getEmpresa());
        vo.setDataCadastro(new Date());
        vo.setDataAtualizacao(null);
        vo.setMotivo("EXCLUSAO PELO FECHAMENTO DE FOLHA");
        vo.setTipoEventoEsocial(e.getTipoEventoEsocial());
        vo.setPeriodoApuracao(e.getEsocS1210().getEsocFechamento().getPeriodoApuracao());
        vo.setNumeroRecibo(e.getEsocEvento().getNrRecibo());
        vo.setColaborador(e.getEsocS1210().getColaborador());
        // The saved instance, not the one built above, is passed on, so the downstream service
        // gets the persisted record.
        vo = (ExclusaoEventosEsocial) CoreService.simpleSave(CoreDAOFactory.getInstance().getDAOExclusaoEventosEsocial(), vo);

        CoreRequestContext r = new CoreRequestContext();
        r.setAttribute("vo", vo);
        r.setAttribute("usuario", e.getUsuario());
        r.setAttribute("empresa", e.getEmpresa());
        // The named method gerarEventoExclusao of the saneamento service receives the record plus
        // the pre-event's user and company.
        CoreServiceFactory.getServiceSaneamentoColaboradorEsocial().execute(r, "gerarEventoExclusao");
    }

    /**
     * Uses the same selection as the 1210 variant, but over the S1010 groups: at most one
     * exclusion per group, taken from the first accepted pre-event that has no later event.
     */
    public void gerarExclusaoEvento1200(CoreRequestContext r) throws ExceptionService {
        EsocFechamentoFolha esocFechamento = (EsocFechamentoFolha) r.getAttribute("vo");
        for (EsocS1010 esoc : esocFechamento.getEsocS1010()) {
            for (EsocPreEvento e : esoc.getPreEventosEsocial()) {
                if (e.getEsocEvento() != null) {
                    if (e.getEventoPosterior() == null && (e.getEsocEvento().getStatus().equals(ConstantsESocial.STATUS_SUCESSO)
                            || e.getEsocEvento().getStatus().equals(ConstantsESocial.STATUS_SUCESSO_ADVERTENCIA))) {
                        criarExclusaoEvento1200(e);
                        break;
                    }
                }
            }
        }
    }

    private void criarExclusaoEvento1200(EsocPreEvento e) throws ExceptionService {
        ExclusaoEventosEsocial vo = new ExclusaoEventosEsocial();
        vo.setEmpresa(e.getEmpresa());
        vo.setDataCadastro(new Date());
        vo.setDataAtualizacao(null);
        // This variant also stores the event to exclude, and reads the period and colaborador
        // through the S1200 record.
        vo.setEsocEventoAExcluir(e.getEsocEvento());
        vo.setMotivo("EXCLUSAO PELO FECHAMENTO DE FOLHA");
        vo.setTipoEventoEsocial(e.getTipoEventoEsocial());
        vo.setPeriodoApuracao(e.getEsocS1200().getEsocFechamentoFolha().getPeriodoApuracao());
        vo.setNumeroRecibo(e.getEsocEvento().getNrRecibo());
        vo.setColaborador(e.getEsocS1200().getColaborador());
        vo = (ExclusaoEventosEsocial) CoreService.simpleSave(CoreDAOFactory.getInstance().getDAOExclusaoEventosEsocial(), vo);

        CoreRequestContext r = new CoreRequestContext();
        r.setAttribute("vo", vo);
        r.setAttribute("usuario", e.getUsuario());
        r.setAttribute("empresa", e.getEmpresa());
        CoreServiceFactory.getServiceSaneamentoColaboradorEsocial().execute(r, "gerarEventoExclusao");
    }

    /**
     * Every complementary period in the list is saved before the closing, and the closing's saved
     * instance is returned. A missing folhasComplementares attribute throws NullPointerException.
     */
    public Object salvarEsocFechamentoFolha(CoreRequestContext r) throws ExceptionDatabase {
        EsocFechamentoFolha vo = (EsocFechamentoFolha) r.getAttribute("vo");

        List folhasComplementares = (List) r.getAttribute("folhasComplementares");
        for (Object obj : folhasComplementares) {
            FolhaComplementarPeriodo folha = (FolhaComplementarPeriodo) obj;
            CoreDAOFactory.getInstance().getDAOFolhaComplementarPeriodo().saveOrUpdate(folha);
        }

        vo = (EsocFechamentoFolha) CoreDAOFactory.getInstance().getDAOEsocFechamentoFolha().saveOrUpdate(vo);

        return vo;
    }

}
