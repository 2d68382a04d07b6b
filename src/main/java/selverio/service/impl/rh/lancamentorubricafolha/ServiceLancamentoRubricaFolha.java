/*
 * Reads the filter values from the request's attributes and returns the list of collaborators that
 * UtilityServiceLancamentoRubrica selects for import.
 */
package selverio.service.impl.rh.lancamentorubricafolha;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import java.util.Date;
import java.util.List;

import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceLancamentoRubricaFolha extends CoreService {

    public static final String GERAR_LANCAMENTOS_IMPORTADOS_FOLHA = "gerarLancamentosImportadosFolha";

    public List gerarLancamentosImportadosFolha(CoreRequestContext request) {
        // The cost center and union come in as Long identifiers, not entities. The helper calls
        // intValue on them, so neither may be null; send 0 to mean any.
        Long centroCusto = (Long) request.getAttribute("centroCusto");
        Long sindicato = (Long) request.getAttribute("sindicato");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        Short buscarOcorrencia = (Short) request.getAttribute("buscarOcorrencia");
        Date periodo = (Date) request.getAttribute("periodo");
        // The event is read under the key "evento".
        TipoCalculoEvento tipoCalculoEvento = (TipoCalculoEvento) request.getAttribute("evento");

        // The arguments are reordered here: the union comes before the cost center, and the event
        // before the period.
        return new UtilityServiceLancamentoRubrica().gerarLancamentosASeremImportadas(empresa, sindicato, centroCusto, buscarOcorrencia, tipoCalculoEvento, periodo);
    }

}
