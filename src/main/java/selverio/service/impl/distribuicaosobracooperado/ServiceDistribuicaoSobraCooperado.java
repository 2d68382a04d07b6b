/*
 * Exposes the surplus distribution calculation as a service operation. It reads the company,
 * period and amount from the request context and hands them to the package's calculator.
 */
package selverio.service.impl.distribuicaosobracooperado;

import com.touchcomp.basementor.model.vo.Empresa;

import java.util.Date;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceDistribuicaoSobraCooperado extends CoreService {

    public static final String CALCULAR_VALORES_DISTRIBUICAO_SOBRA = "calcularValoresDistribuicaoSobra";

    /**
     * Expects the attributes empresa, dataInicial, dataFinal and valorDistribuicao. Each is cast
     * directly, so a value of another type raises ClassCastException.
     */
    public Object calcularValoresDistribuicaoSobra(CoreRequestContext r) throws ExceptionService {
        Empresa empresa = (Empresa) r.getAttribute("empresa");
        Date dataInicial = (Date) r.getAttribute("dataInicial");
        Date dataFinal = (Date) r.getAttribute("dataFinal");
        Double valorDistribuicao = (Double) r.getAttribute("valorDistribuicao");

        return new UtilCalculoDistribuicaoSobraCooperado().calcularValoresDistribuicaoSobraCooperado(dataInicial, dataFinal,
                empresa, valorDistribuicao);
    }
}
