/*
 * Reads the inspection type, vehicle age and company from request attributes and returns the due
 * period found by UtilLaudosInspecaoVeicular, or null when none matches; the constant holds the
 * exact method name.
 */
package selverio.service.impl.laudos;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.TipoInspecao;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceLaudoInspecaoVeicular extends CoreService {

    public static final String BUSCAR_VENCIMENTOS_POR_IDADE_VEICULO = "buscarVencimentoPorIdadeVeiculo";

    public Object buscarVencimentoPorIdadeVeiculo(CoreRequestContext request) throws ExceptionService {

        TipoInspecao tipoInspecao = (TipoInspecao) request.getAttribute("tipoInspecao");
        // "idade" must be non-null, because the query step calls longValue on it.
        Integer idade = (Integer) request.getAttribute("idade");
        Empresa empresa = (Empresa) request.getAttribute("empresa");

        return new UtilLaudosInspecaoVeicular().findDiasVencimentoPorIdadeVeiculo(tipoInspecao, idade, empresa);
    }
}
