/*
 * Works out, for each asset under a maintenance plan, when its next maintenance falls. It selects
 * those due in a window and turns them into unsaved service orders. findPlanoManutencaoExcedido
 * loads the company's plans, splits them by tipoPlano and passes them to
 * buildPlanoManutencaoAtivoAtivo through a new request context. Each entry built there gets its
 * last maintenance date from getUltimaData, an HQL maximum over closing dates of service orders.
 * gerarOrdemServicoPorPlano converts entries into orders. salvarGeracao links the order records to
 * their generation before saving it.
 */
package selverio.service.impl.planomanutencaoativo;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Equipamento;
import com.touchcomp.basementor.model.vo.GeracaoOrdemServicoPlanoManutencao;
import com.touchcomp.basementor.model.vo.LocalizacaoAtivo;
import com.touchcomp.basementor.model.vo.OrdemServico;
import com.touchcomp.basementor.model.vo.OrdemServicoAlteracaoDataProgramacao;
import com.touchcomp.basementor.model.vo.PlanoManutencaoAtivo;
import com.touchcomp.basementor.model.vo.PlanoManutencaoAtivoAtivo;
import com.touchcomp.basementor.model.vo.SetorExecutante;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.query.Query;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.tools.DateUtil;

/**
 * Maintenance plans of assets: when each asset's next maintenance falls, which are due in a
 * period, and the service orders generated for them.
 */
public class ServicePlanoManutencaoAtivo extends CoreService {

    /**
     * Each constant's value equals the name of one public method of this class.
     */
    public static final String BUILD_PLANO_MANUTENCAO_ATIVO_ATIVO = "buildPlanoManutencaoAtivoAtivo";
    public static final String FIND_PLANO_MANUTENCAO_EXCEDIDO = "findPlanoManutencaoExcedido";
    public static final String GERAR_ORDEM_SERVICO_POR_PLANO = "gerarOrdemServicoPorPlano";
    public static final String GET_ULTIMA_DATA_MANUTENCAO = "getUltimaDataManutencao";
    public static final String SALVAR_GERACAO = "salvarGeracao";
    public static final String DELETE_GERACAO = "deleteGeracao";

    /**
     * A periodic plan is due its period in days after the last maintenance (or the plan's start);
     * an accumulative one is due today once the asset's reading passed the period since the last
     * maintenance's reading, else not yet.
     */
    public List<PlanoManutencaoAtivoAtivo> buildPlanoManutencaoAtivoAtivo(CoreRequestContext request) {
        // Both lists are iterated, so both attributes must be present.
        List<PlanoManutencaoAtivo> acumulativos = (List<PlanoManutencaoAtivo>) request.getAttribute("planosAcumulativos");
        List<PlanoManutencaoAtivo> periodicos = (List<PlanoManutencaoAtivo>) request.getAttribute("planosPeriodicos");
        Empresa empresa = (Empresa) request.getAttribute("empresaLogada");
        Short opcaoPesquisa = (Short) request.getAttribute("opcaoPesquisa");
        List<PlanoManutencaoAtivoAtivo> ret = new ArrayList<>();
        for (PlanoManutencaoAtivo p : periodicos) {
            PlanoManutencaoAtivoAtivo a = novo(p, empresa, opcaoPesquisa);
            // The base date is the last closing date found, or the plan's dataInicial when no
            // order was closed. The periodicidade is then added as days.
            a.setDataProximaManutencao(DateUtil.nextDays(a.getDataUltimaManutencao() != null ? a.getDataUltimaManutencao() : p.getDataInicial(), p.getPeriodicidade()));
            ret.add(a);
        }
        for (PlanoManutencaoAtivo p : acumulativos) {
            PlanoManutencaoAtivoAtivo a = novo(p, empresa, opcaoPesquisa);
            // Missing readings count as 0, and the baseline reading is the plan's
            // leituraUltimaManutencao, not the closing date. Example: reading 5200, baseline 5000,
            // period 150 gives 200 ≥ 150, so due today; a period of 250 gives null.
            double usado = nz(p.getEquipamento().getLeituraAtual()) - nz(p.getLeituraUltimaManutencao());
            // A null date means not yet due; findPlanoManutencaoExcedido drops such entries.
            a.setDataProximaManutencao(usado >= p.getPeriodicidade() ? DateUtil.getCurrentDate() : null);
            ret.add(a);
        }
        return ret;
    }

    /**
     * Shared setup for both plan kinds; it runs one getUltimaData query per plan.
     */
    private PlanoManutencaoAtivoAtivo novo(PlanoManutencaoAtivo p, Empresa empresa, Short opcaoPesquisa) {
        PlanoManutencaoAtivoAtivo a = new PlanoManutencaoAtivoAtivo();
        a.setPlanoManutencaoAtivo(p);
        a.setAtivo(p.getEquipamento());
        a.setDataUltimaManutencao(getUltimaData(p, p.getEquipamento(), opcaoPesquisa, empresa));
        return a;
    }

    /**
     * The plans of the company (of the sector and location when given) whose next maintenance
     * falls in the period; with option 1, also those overdue before it.
     */
    public List<PlanoManutencaoAtivoAtivo> findPlanoManutencaoExcedido(CoreRequestContext request) {
        Date dataInicial = (Date) request.getAttribute("dataInicial");
        Date dataFinal = (Date) request.getAttribute("dataFinal");
        SetorExecutante setor = (SetorExecutante) request.getAttribute("setorExecutante");
        LocalizacaoAtivo localizacao = (LocalizacaoAtivo) request.getAttribute("localizacaoAtivo");
        Empresa empresa = (Empresa) request.getAttribute("empresaLogada");
        Short opcaoPesquisa = (Short) request.getAttribute("opcaoPesquisa");
        // Each ":x is null or" clause makes that filter optional: a null sector or location
        // matches every plan.
        Query q = CoreBdUtil.getInstance().getSession().createQuery("select p from PlanoManutencaoAtivo p where p.empresa = :empresa"
                + " and (:setor is null or p.setorExecutante = :setor) and (:localizacao is null or p.equipamento.localizacaoAtivo = :localizacao)");
        q.setParameter("empresa", empresa);
        q.setParameter("setor", setor);
        q.setParameter("localizacao", localizacao);
        List<PlanoManutencaoAtivo> planos = q.list();
        List<PlanoManutencaoAtivo> periodicos = new ArrayList<>();
        List<PlanoManutencaoAtivo> acumulativos = new ArrayList<>();
        // tipoPlano 1 marks an accumulative plan; null and every other value are treated as
        // periodic.
        for (PlanoManutencaoAtivo p : planos) {
            (p.getTipoPlano() != null && p.getTipoPlano() == 1 ? acumulativos : periodicos).add(p);
        }
        // A new context is built because buildPlanoManutencaoAtivoAtivo reads other attribute
        // names (planosPeriodicos, planosAcumulativos) than this request carries.
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("planosPeriodicos", periodicos).setAttribute("planosAcumulativos", acumulativos)
                .setAttribute("empresaLogada", empresa).setAttribute("opcaoPesquisa", opcaoPesquisa);
        List<PlanoManutencaoAtivoAtivo> ret = new ArrayList<>();
        for (PlanoManutencaoAtivoAtivo a : buildPlanoManutencaoAtivoAtivo(r)) {
            Date proxima = a.getDataProximaManutencao();
            // Both window dates must be non-null. Example with window 10 to 20: a date of 15 is
            // kept and 25 is dropped. A date of 5 is kept only with option 1, and that option also
            // makes getUltimaData count orders of any plan.
            if (proxima != null && !proxima.after(dataFinal) && (!proxima.before(dataInicial) || (opcaoPesquisa != null && opcaoPesquisa == 1))) {
                ret.add(a);
            }
        }
        return ret;
    }

    /**
     * One service order per plan and asset, scheduled on its next maintenance date.
     */
    public List<OrdemServicoAlteracaoDataProgramacao> gerarOrdemServicoPorPlano(CoreRequestContext request) {
        // The orders built below are new and unsaved; saving happens through salvarGeracao.
        List<PlanoManutencaoAtivoAtivo> planos = (List<PlanoManutencaoAtivoAtivo>) request.getAttribute("planoManutencaoAtivoAtivo");
        List<OrdemServicoAlteracaoDataProgramacao> ret = new ArrayList<>();
        for (PlanoManutencaoAtivoAtivo a : planos) {
            OrdemServico os = new OrdemServico();
            os.setEquipamento(a.getAtivo());
            os.setPlanoManutencaoAtivo(a.getPlanoManutencaoAtivo());
            // Company, sector and description come from the plan; the cost center comes from the
            // asset.
            os.setEmpresa(a.getPlanoManutencaoAtivo().getEmpresa());
            os.setSetorExecutante(a.getPlanoManutencaoAtivo().getSetorExecutante());
            os.setCentroCusto(a.getAtivo().getCentroCusto());
            os.setDescricao(a.getPlanoManutencaoAtivo().getDescricao());
            // The next maintenance date becomes both the order's programmed date and the date on
            // its scheduling record.
            os.setDataProgramada(a.getDataProximaManutencao());
            OrdemServicoAlteracaoDataProgramacao o = new OrdemServicoAlteracaoDataProgramacao();
            o.setOrdemServico(os);
            o.setDataProgramacao(a.getDataProximaManutencao());
            ret.add(o);
        }
        return ret;
    }

    public GeracaoOrdemServicoPlanoManutencao salvarGeracao(CoreRequestContext request) throws ExceptionDatabase {
        GeracaoOrdemServicoPlanoManutencao vo = (GeracaoOrdemServicoPlanoManutencao) request.getAttribute("geracaoOrdemServicoPlanoManutencao");
        // Each record is pointed back at its generation before the save, so the saved records
        // refer to it.
        for (OrdemServicoAlteracaoDataProgramacao o : vo.getOrdensServico()) {
            o.setGeracaoOrdemServicoPlanoManutencao(vo);
        }
        return (GeracaoOrdemServicoPlanoManutencao) CoreDAOFactory.getInstance().getDAOGeracaoOrdemServicoPlanoManutencao().saveOrUpdate(vo);
    }

    public Object deleteGeracao(CoreRequestContext request) throws ExceptionDatabase {
        // The attribute is passed uncast straight to the DAO's delete.
        return CoreDAOFactory.getInstance().getDAOGeracaoOrdemServicoPlanoManutencao().delete(request.getAttribute("geracaoOrdemServicoPlanoManutencao"));
    }

    /**
     * The last closing date of the asset's service orders of the plan (of any plan with option 1).
     */
    public Timestamp getUltimaDataManutencao(CoreRequestContext request) {
        // This method reads the company from "empresa", while the other methods read
        // "empresaLogada".
        Date d = getUltimaData((PlanoManutencaoAtivo) request.getAttribute("planoManutencaoAtivo"), (Equipamento) request.getAttribute("ativo"),
                (Short) request.getAttribute("opcaoPesquisa"), (Empresa) request.getAttribute("empresa"));
        // null when the asset has no closed order matching the query.
        return d != null ? new Timestamp(d.getTime()) : null;
    }

    private Date getUltimaData(PlanoManutencaoAtivo plano, Equipamento ativo, Short opcaoPesquisa, Empresa empresa) {
        // With option 1 the plan condition and its parameter are both left out, so orders of any
        // plan on the asset count.
        boolean qualquerPlano = opcaoPesquisa != null && opcaoPesquisa == 1;
        // max returns a single row, which is null when no order matches, so uniqueResult never
        // sees more than one.
        Query q = CoreBdUtil.getInstance().getSession().createQuery("select max(f.dataFechamento) from FechamentoOrdemServico f where f.ordemServico.equipamento = :ativo"
                + " and f.ordemServico.empresa = :empresa" + (qualquerPlano ? "" : " and f.ordemServico.planoManutencaoAtivo = :plano"));
        q.setParameter("ativo", ativo);
        q.setParameter("empresa", empresa);
        if (!qualquerPlano) {
            q.setParameter("plano", plano);
        }
        return (Date) q.uniqueResult();
    }

    /**
     * Treats a missing reading as 0 so the subtraction in buildPlanoManutencaoAtivoAtivo cannot
     * fail on unboxing.
     */
    private static double nz(Double d) {
        return d != null ? d : 0.0;
    }
}
