/*
 * Request-facing entry points that build RPS documents for a contract item. Each public method
 * reads its inputs from named request attributes through small typed getters and hands them
 * unchanged to a fresh UtilGerarRPS. getRpsMensal and getRpsVendas take the same seven inputs,
 * while getRps also takes an existing RPS, a service and a value. No state is kept between calls.
 */
package selverio.service.impl.apuracaovlrcontato;

import com.touchcomp.basementor.model.vo.CondicoesPagamento;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.ItemGrupoApuracaoVlrContSistemas;
import com.touchcomp.basementor.model.vo.NaturezaOperacaoRps;
import com.touchcomp.basementor.model.vo.OpcoesFaturamentoNFSe;
import com.touchcomp.basementor.model.vo.RegimeEspecialTributacaoRPS;
import com.touchcomp.basementor.model.vo.Rps;
import com.touchcomp.basementor.model.vo.ServicoRPS;

import selverio.exceptions.ExceptionCalculoPisCofins;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

/**
 * Every job reads the contract item from "ig", and "cd", "nat", "emp", "modoArredondamento",
 * "regimeEspecialTributacao" and "opcoesFaturamentoNFSe"; getRps also "r", "serv" and "valor".
 */
public class ServiceApuracaoVlrContato extends CoreService {

    /**
     * Each constant holds the exact name of the public method it stands beside, so a lookup by
     * that string reaches that method. Renaming a method means changing its constant too.
     */
    public static final String GET_RPS_MENSAL = "getRpsMensal";
    public static final String GET_RPS_VENDAS = "getRpsVendas";
    public static final String GET_RPS = "getRps";

    public Rps getRpsMensal(CoreRequestContext request) throws ExceptionCalculoPisCofins, ExceptionService {
        return new UtilGerarRPS().getRpsMensal(getIg(request), getCd(request), getNat(request), getEmp(request),
                getModoArredondamento(request), getRegime(request), getOpcoes(request));
    }

    public Rps getRpsVendas(CoreRequestContext request) throws ExceptionCalculoPisCofins, ExceptionService {
        return new UtilGerarRPS().getRpsVendas(getIg(request), getCd(request), getNat(request), getEmp(request),
                getModoArredondamento(request), getRegime(request), getOpcoes(request));
    }

    /**
     * "r" must hold an Rps and "valor" a Double; an attribute of another type makes the cast throw
     * ClassCastException before UtilGerarRPS runs.
     */
    public Rps getRps(CoreRequestContext request) throws ExceptionCalculoPisCofins, ExceptionService {
        return new UtilGerarRPS().getRps((Rps) request.getAttribute("r"), getIg(request), getCd(request), getNat(request),
                getEmp(request), (ServicoRPS) request.getAttribute("serv"), (Double) request.getAttribute("valor"),
                getModoArredondamento(request), getRegime(request), getOpcoes(request));
    }

    /**
     * Each getter only casts one attribute, so the keys used here and in the class comment must
     * stay in step with what callers put into the request.
     */
    private ItemGrupoApuracaoVlrContSistemas getIg(CoreRequestContext request) {
        return (ItemGrupoApuracaoVlrContSistemas) request.getAttribute("ig");
    }

    private CondicoesPagamento getCd(CoreRequestContext request) {
        return (CondicoesPagamento) request.getAttribute("cd");
    }

    private NaturezaOperacaoRps getNat(CoreRequestContext request) {
        return (NaturezaOperacaoRps) request.getAttribute("nat");
    }

    private Empresa getEmp(CoreRequestContext request) {
        return (Empresa) request.getAttribute("emp");
    }

    /**
     * The rounding mode is read as a Short, so a boxed Integer stored under this key fails the
     * cast.
     */
    private Short getModoArredondamento(CoreRequestContext request) {
        return (Short) request.getAttribute("modoArredondamento");
    }

    private RegimeEspecialTributacaoRPS getRegime(CoreRequestContext request) {
        return (RegimeEspecialTributacaoRPS) request.getAttribute("regimeEspecialTributacao");
    }

    private OpcoesFaturamentoNFSe getOpcoes(CoreRequestContext request) {
        return (OpcoesFaturamentoNFSe) request.getAttribute("opcoesFaturamentoNFSe");
    }
}
