/*
 * Provides request handlers for eSocial complementary termination: an event lookup for a period,
 * the INSS and IRRF base values for an assessment period, and a tax calculation over a list of
 * period values paid on a given date. Each handler reads typed attributes from the request and
 * delegates to UtilityCalculoRecisaoComplementarEsocial, using a new instance per call.
 */
package selverio.service.impl.rh.rescisao;

import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.RecisaoComplementarPeriodo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceRecisaoComplementarEsocial extends CoreService {

    public static final String BUSCAR_EVENTO_REC_COMP_ESOCIAL = "buscarEventoRecCompEsocial";
    public static final String FIND_BASES_VALORES_INSS_IRRF = "findBasesValoresInssIrrf";
    /**
     * The string value matches the handler method name calcularImpostoValoresComplementar, not the
     * constant's plural name.
     */
    public static final String CALCULAR_IMPOSTO_VALORES_COMPLEMENTARES = "calcularImpostoValoresComplementar";

    public List buscarEventoRecCompEsocial(CoreRequestContext request) throws ExceptionService {
        Colaborador colaborador = (Colaborador) request.getAttribute("colaborador");
        Date periodoInicial = (Date) request.getAttribute("periodoInicial");
        Date periodoFinal = (Date) request.getAttribute("periodoFinal");

        return new UtilityCalculoRecisaoComplementarEsocial().folhaComplementarRecisaoEsocial(colaborador, periodoInicial, periodoFinal);
    }

    /**
     * Both lookups write into the same map, IRRF first and then INSS. If they put the same key,
     * the INSS value overwrites the IRRF one. The caller receives whatever entries the two calls
     * added.
     */
    public HashMap findBasesValoresInssIrrf(CoreRequestContext request) {
        HashMap bases = new HashMap();

        Colaborador colaborador = (Colaborador) request.getAttribute("colaborador");
        Date periodoApuracao = (Date) request.getAttribute("periodoApuracao");

        new UtilityCalculoRecisaoComplementarEsocial().findValoresBasesIrrfPeriodo(colaborador, periodoApuracao, bases);
        new UtilityCalculoRecisaoComplementarEsocial().findValoresBasesInssPeriodo(colaborador, periodoApuracao, bases);

        return bases;
    }

    public List calcularImpostoValoresComplementar(CoreRequestContext request) throws ExceptionService {

        // The generic cast is unchecked, so element types are only checked when the utility reads
        // each element.
        List<RecisaoComplementarPeriodo> listaValores = (List<RecisaoComplementarPeriodo>) request.getAttribute("listaValores");
        Date dataPagamento = (Date) request.getAttribute("dataPagamento");

        return new UtilityCalculoRecisaoComplementarEsocial().calcularImpostoComplementar(listaValores, dataPagamento);
    }
}
