/*
 * Reads report filters and display options from a request context and hands them to a new
 * UtiLGeraRelArqValorLiquidoTranspAgreg instance, which builds the result. Each public method is
 * paired with a constant whose value is that method's name. No state is kept between calls, since
 * every call creates its own helper.
 */
package selverio.service.impl.pagtotranspagregado;

import com.touchcomp.basementor.model.vo.EventoTranspAgregado;

import java.util.Date;
import java.util.List;

import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.impl.pagtotranspagregado.model.ListagemTranspAgregado;

public class ServicePagtoTransportadorAgregado extends CoreService {

    /**
     * Each constant's text equals the name of one method below, letter for letter, so keep the two
     * in step when renaming.
     */
    public static final String GERAR_REL_ARQ_VALOR_LIQUIDO_TRANSP_AGREG = "gerarRelArqValorLiquidoTranspAgreg";
    public static final String GERAR_XML_CTE_VALOR_LIQUIDO = "gerarXmlCteValorLiquido";

    /**
     * Each attribute is cast without a check, so a value of another type raises
     * ClassCastException. A null attribute stays null, because the Short flags remain boxed and
     * are not unboxed here.
     */
    @SuppressWarnings("unchecked")
    public List<ListagemTranspAgregado> gerarRelArqValorLiquidoTranspAgreg(CoreRequestContext r) {

        Short filtrarDataPagamento = (Short) r.getAttribute("filtrarDataPagamento");
        Date dataPagamentoInicial = (Date) r.getAttribute("dataPagamentoInicial");
        Date dataPagamentoFinal = (Date) r.getAttribute("dataPagamentoFinal");
        Short filtrarTranspAgregado = (Short) r.getAttribute("filtrarTranspAgregado");
        Long transpAgregadoInicial = (Long) r.getAttribute("transpAgregadoInicial");
        Long transpAgregadoFinal = (Long) r.getAttribute("transpAgregadoFinal");
        Short exibirSomentePlacaPrincipal = (Short) r.getAttribute("exibirSomentePlacaPrincipal");
        Short exibirCtes = (Short) r.getAttribute("exibirCtes");
        Short exibirPreRps = (Short) r.getAttribute("exibirPreRps");
        Short exibirConsumos = (Short) r.getAttribute("exibirConsumos");
        Short exibirAdiantamentos = (Short) r.getAttribute("exibirAdiantamentos");
        Short exibirOutrosEventos = (Short) r.getAttribute("exibirOutrosEventos");
        Short filtrosEventos = (Short) r.getAttribute("filtrosEventos");
        // This unchecked cast does not verify the element type; a wrong element type surfaces only
        // when the helper reads the list.
        List<EventoTranspAgregado> listEventos = (List<EventoTranspAgregado>) r.getAttribute("listEventos");

        // The argument order must match the helper's parameter list exactly. Several neighbours
        // share the type Short or Date, so swapping two of them would still compile.
        return new UtiLGeraRelArqValorLiquidoTranspAgreg().gerarRelArqValorLiquidoTranspAgreg(filtrarDataPagamento, dataPagamentoInicial, dataPagamentoFinal, filtrarTranspAgregado, transpAgregadoInicial, transpAgregadoFinal, exibirSomentePlacaPrincipal, exibirCtes, exibirPreRps, exibirConsumos, exibirAdiantamentos, exibirOutrosEventos, filtrosEventos, listEventos);
    }

    /**
     * Returns a raw List that the helper builds from the single entry stored under
     * listagemTranspAgregado.
     */
    public List gerarXmlCteValorLiquido(CoreRequestContext r) {
        ListagemTranspAgregado listagemTranspAgregado = (ListagemTranspAgregado) r.getAttribute("listagemTranspAgregado");
        return new UtiLGeraRelArqValorLiquidoTranspAgreg().gerarXmlCteValorLiquido(listagemTranspAgregado);
    }
}
