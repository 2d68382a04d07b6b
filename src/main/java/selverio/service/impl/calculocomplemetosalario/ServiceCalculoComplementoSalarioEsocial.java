/*
 * Offers request-context entry points for eSocial salary complement calculations. Each one unpacks
 * its attributes and delegates to a new UtilityCalculoComplementoSalarioESocial.
 */
package selverio.service.impl.calculocomplemetosalario;

import com.touchcomp.basementor.model.vo.Colaborador;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceCalculoComplementoSalarioEsocial extends CoreService {

    /**
     * Each constant's value is the name of one of the methods below; for example,
     * "calcularImpostoComplementar" names calcularImpostoComplementar.
     */
    public static final String CALCULAR_COMPLEMENTO_SALARIAL_ESOCIAL = "calcularComplementoSalarialESocial";
    public static final String CALCULAR_IMPOSTO_FOLHA_COMPLEMENTAR = "calcularImpostoComplementar";
    public static final String FIND_BASES_VALORES_INSS_IRRF = "findBasesValoresInssIrrf";

    /**
     * Expects the "eventos", "colaboradores", "periodoInicial" and "periodoFinal" attributes; the
     * utility gets the collaborators first, then the events.
     */
    public List calcularComplementoSalarialESocial(CoreRequestContext request) throws ExceptionService {
        List eventos = (List) request.getAttribute("eventos");
        List colaboradores = (List) request.getAttribute("colaboradores");
        java.util.Date periodoInicial = (java.util.Date) request.getAttribute("periodoInicial");
        java.util.Date periodoFinal = (java.util.Date) request.getAttribute("periodoFinal");
        return new UtilityCalculoComplementoSalarioESocial().calcularComplementoSalarioEsocial(colaboradores, eventos, periodoInicial, periodoFinal);
    }

    public List calcularImpostoComplementar(CoreRequestContext request) throws ExceptionService {
        // The input list is read from the attribute key "list", and the payment date from
        // "dataPagamento".
        List lista = (List) request.getAttribute("list");
        java.util.Date dataPagamento = (java.util.Date) request.getAttribute("dataPagamento");
        return new UtilityCalculoComplementoSalarioESocial().calcularImpostoFolhaComplementarEsocial(lista, dataPagamento);
    }

    /**
     * Both utility calls fill the same map in place, IRRF bases first and then INSS bases, and
     * that map is returned. If neither call adds anything, it comes back empty.
     */
    public HashMap findBasesValoresInssIrrf(CoreRequestContext request) {
        HashMap bases = new HashMap();
        Colaborador colaborador = (Colaborador) request.getAttribute("colaborador");
        java.util.Date periodoApuracao = (java.util.Date) request.getAttribute("periodoApuracao");
        new UtilityCalculoComplementoSalarioESocial().findValoresBasesIrrfPeriodo(colaborador, periodoApuracao, bases);
        new UtilityCalculoComplementoSalarioESocial().findValoresBasesInssPeriodo(colaborador, periodoApuracao, bases);
        return bases;
    }
}
