/*
 * Exposes two payroll tax calculations through the generic request context. One computes the
 * maternity deduction for the thirteenth-salary social-security slip. The other processes the
 * service takers for a period. Each method reads typed attributes by fixed keys and delegates to a
 * new utility instance.
 */
package selverio.service.impl.rh.impostofolha;

import com.touchcomp.basementor.model.vo.AberturaPeriodo;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import java.util.List;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class CoreServiceCalculoInss extends CoreService {

    public static final String APURAR_VALORES_MATERNIDADE_GPS_DEC = "apurarValoresMaternidadeGpsDec";
    /**
     * The value is spelled "apurarTomadoesServico", which matches the method name below rather
     * than the constant's own spelling.
     */
    public static final String APURAR_TOMADORES_SERVICO = "apurarTomadoesServico";

    /**
     * The period is read under "aberturaPeriodo" here, but under "abertura" in the method below.
     * Callers must use the right key for each method.
     */
    public Double apurarValoresMaternidadeGpsDec(CoreRequestContext request) {
        TipoCalculoEvento tpCalculo = (TipoCalculoEvento) request.getAttribute("tipoCalculo");
        Integer ano = (Integer) request.getAttribute("ano");
        AberturaPeriodo aberturaPeriodo = (AberturaPeriodo) request.getAttribute("aberturaPeriodo");
        return new UtilityImpostoFolhaPagamento().deducaoMaternidadeGPSDecimoTerceiro(tpCalculo, ano, aberturaPeriodo);
    }

    public List apurarTomadoesServico(CoreRequestContext request) throws ExceptionService {
        AberturaPeriodo abertura = (AberturaPeriodo) request.getAttribute("abertura");
        EmpresaRh empresaRh = (EmpresaRh) request.getAttribute("empresaRh");

        return new UtilityProcessarTomadores().processarTomadores(abertura, empresaRh);
    }

}
