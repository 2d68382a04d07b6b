/*
 * Static wrapper over the maintenance-plan service. Each method puts its arguments into a new
 * CoreRequestContext under fixed attribute keys. It then runs one named operation on
 * CoreServiceFactory.getServicePlanoManutencaoAtivo() and casts the returned Object to the
 * declared type. No state is kept between calls. The keys and operation names are plain strings
 * matched by the service, so renaming one here without the service side compiles but breaks at run
 * time.
 */
package selverio.utilities.impl.geracaoordemservicoplanomanutencao;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Equipamento;
import com.touchcomp.basementor.model.vo.GeracaoOrdemServicoPlanoManutencao;
import com.touchcomp.basementor.model.vo.LocalizacaoAtivo;
import com.touchcomp.basementor.model.vo.OpcoesManutencEquip;
import com.touchcomp.basementor.model.vo.OrdemServicoAlteracaoDataProgramacao;
import com.touchcomp.basementor.model.vo.PlanoManutencaoAtivo;
import com.touchcomp.basementor.model.vo.PlanoManutencaoAtivoAtivo;
import com.touchcomp.basementor.model.vo.SetorExecutante;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;

public class UtilityGeracaoOrdemServicoPlanoManutencao {

    /**
     * The list cast is unchecked, so a wrong element type shows up only where callers read
     * elements, not here. opcaoPesquisa is forwarded unchanged; its meaning is decided by the
     * service.
     */
    public static List<PlanoManutencaoAtivoAtivo> getPlanoManutencaoAtivoTodos(Date dataInicial, Date dataFinal, SetorExecutante setorExecutante, LocalizacaoAtivo localizacaoAtivo, Empresa empresaLogada, Short opcaoPesquisa) throws ExceptionService {
        CoreRequestContext request = new CoreRequestContext();
        request.setAttribute("dataInicial", dataInicial);
        request.setAttribute("dataFinal", dataFinal);
        request.setAttribute("setorExecutante", setorExecutante);
        request.setAttribute("localizacaoAtivo", localizacaoAtivo);
        request.setAttribute("empresaLogada", empresaLogada);
        request.setAttribute("opcaoPesquisa", opcaoPesquisa);
        return (List<PlanoManutencaoAtivoAtivo>)CoreServiceFactory.getServicePlanoManutencaoAtivo().execute(request, "findPlanoManutencaoExcedido");
    }

    /**
     * The options object goes under the key "opcoesManutencao", which differs from the parameter
     * name. The same opcaoPesquisa key used by the other methods is sent alongside the plan list.
     */
    public static List<OrdemServicoAlteracaoDataProgramacao> gerarOrdemServicoPlanoManutencao(List<PlanoManutencaoAtivoAtivo> planoManutencaoAtivoAtivo, Short opcaoPesquisa, OpcoesManutencEquip opcoes) throws ExceptionService {
        CoreRequestContext request = new CoreRequestContext();
        request.setAttribute("planoManutencaoAtivoAtivo", planoManutencaoAtivoAtivo);
        request.setAttribute("opcaoPesquisa", opcaoPesquisa);
        request.setAttribute("opcoesManutencao", opcoes);
        return (List<OrdemServicoAlteracaoDataProgramacao>)CoreServiceFactory.getServicePlanoManutencaoAtivo().execute(request, "gerarOrdemServicoPorPlano");
    }

    /**
     * Callers receive whatever object the service returns for "salvarGeracao". The code here does
     * not show whether it is the instance passed in.
     */
    public static GeracaoOrdemServicoPlanoManutencao salvarGeracao(GeracaoOrdemServicoPlanoManutencao geracaoOrdemServicoPlanoManutencao) throws ExceptionService {
        CoreRequestContext request = new CoreRequestContext();
        request.setAttribute("geracaoOrdemServicoPlanoManutencao", geracaoOrdemServicoPlanoManutencao);
        return (GeracaoOrdemServicoPlanoManutencao)CoreServiceFactory.getServicePlanoManutencaoAtivo().execute(request, "salvarGeracao");
    }

    /**
     * The Equipamento goes under the key "ativo" and the company under "empresa", not
     * "empresaLogada" as in the other methods. The Timestamp cast is checked: a non-null result of
     * another type throws ClassCastException here, and a null result is returned as null.
     */
    public static Timestamp getDataUltimaManutencao(PlanoManutencaoAtivo planoManutencaoAtivo, Equipamento ativo, Short opcaoPesquisa, Empresa empresa) throws ExceptionService {
        CoreRequestContext request = new CoreRequestContext();
        request.setAttribute("planoManutencaoAtivo", planoManutencaoAtivo);
        request.setAttribute("ativo", ativo);
        request.setAttribute("opcaoPesquisa", opcaoPesquisa);
        request.setAttribute("empresa", empresa);
        return (Timestamp)CoreServiceFactory.getServicePlanoManutencaoAtivo().execute(request, "getUltimaDataManutencao");
    }

    /**
     * The operation's result is discarded, so failures reach the caller only as ExceptionService.
     */
    public static void deleteGeracao(GeracaoOrdemServicoPlanoManutencao geracaoOrdemServicoPlanoManutencao) throws ExceptionService {
        CoreRequestContext request = new CoreRequestContext();
        request.setAttribute("geracaoOrdemServicoPlanoManutencao", geracaoOrdemServicoPlanoManutencao);
        CoreServiceFactory.getServicePlanoManutencaoAtivo().execute(request, "deleteGeracao");
    }

    /**
     * Both plan lists are sent as given, and either may be empty or null as far as this code is
     * concerned. Combining them into PlanoManutencaoAtivoAtivo entries is left entirely to the
     * service.
     */
    public static List<PlanoManutencaoAtivoAtivo> buildPlanosManutencaoAtivoAtivos(List<PlanoManutencaoAtivo> planosAcumulativos, List<PlanoManutencaoAtivo> planosPeriodicos, Empresa empresaLogada, Short opcaoPesquisa) throws ExceptionService {
        CoreRequestContext request = new CoreRequestContext();
        request.setAttribute("planosAcumulativos", planosAcumulativos);
        request.setAttribute("planosPeriodicos", planosPeriodicos);
        request.setAttribute("empresaLogada", empresaLogada);
        request.setAttribute("opcaoPesquisa", opcaoPesquisa);
        return (List<PlanoManutencaoAtivoAtivo>)CoreServiceFactory.getServicePlanoManutencaoAtivo().execute(request, "buildPlanoManutencaoAtivoAtivo");
    }
}
