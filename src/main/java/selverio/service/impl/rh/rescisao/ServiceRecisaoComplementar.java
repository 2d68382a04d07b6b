/*
 * Reads the collaborator and the start and end dates from the request and returns the list that
 * UtilityCalculoRescisaoComplementar computes for the earlier payrolls in that range.
 */
package selverio.service.impl.rh.rescisao;

import com.touchcomp.basementor.model.vo.Colaborador;

import java.util.Date;
import java.util.List;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceRecisaoComplementar extends CoreService {

    public static final String BUSCAR_LANCAMENTOS_FOLHAS_ANTERIORES_RECISAO = "buscarLancamentosFolhasAnterioresRecisao";

    /**
     * The attributes are cast directly, so an attribute of another type fails with
     * ClassCastException before any calculation runs.
     */
    public List buscarLancamentosFolhasAnterioresRecisao(CoreRequestContext request) throws ExceptionService {
        Colaborador colaborador = (Colaborador) request.getAttribute("colaborador");
        Date periodoInicial = (Date) request.getAttribute("periodoInicial");
        Date periodoFinal = (Date) request.getAttribute("periodoFinal");

        return new UtilityCalculoRescisaoComplementar().calcularValoresFolhasAdicionais(colaborador, periodoInicial, periodoFinal);
    }

}
