/*
 * Exposes two request handlers for termination registration: one reads the "empresa" attribute and
 * returns the termination types available to that company, the other reads the collaborator and
 * departure date and runs a check that throws when a payroll already exists for that month. Each
 * call creates a new UtilityCadastroRescisao, so no state is shared. The constants hold the
 * handler method names as strings.
 */
package selverio.service.impl.rh.rescisao;

import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;

import java.util.Date;
import java.util.List;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceCadastroRescisao extends CoreService {

    public static final String FIND_TIPO_RESCISAO_POR_EMPRESA = "findTipoRescisaoPorEmpresa";
    public static final String VERIFICAR_EXISTENCIA_FOLHA_PAGAMENTO = "verificarExistenciaFolhaPagamento";

    public List findTipoRescisaoPorEmpresa(CoreRequestContext request) {
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        return new UtilityCadastroRescisao().findRescisao(empresa);
    }

    /**
     * Returns normally when no payroll is found; otherwise the ExceptionService from the utility
     * passes to the caller unchanged.
     */
    public void verificarExistenciaFolhaPagamento(CoreRequestContext request) throws ExceptionService {
            Colaborador colaboador = (Colaborador) request.getAttribute("colaborador");
            Date dataAfastamento = (Date) request.getAttribute("dataAfastamento");

        new UtilityCadastroRescisao().verificarExistenciaFolhaPagamento(colaboador, dataAfastamento);
    }
}
