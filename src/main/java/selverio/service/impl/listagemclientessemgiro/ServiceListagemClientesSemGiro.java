/*
 * Builds the report of clients without turnover for a request. It reads each filter value from the
 * request context under fixed upper-case keys and casts it to its expected type. It then passes
 * them all, in order, to UtilListagemClientesSemGiro and returns the JasperPrint that helper
 * fills. The class holds no state of its own.
 */
package selverio.service.impl.listagemclientessemgiro;

import com.touchcomp.basementor.model.vo.Cidade;
import com.touchcomp.basementor.model.vo.Nodo;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import java.util.Date;
import java.util.HashMap;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

import net.sf.jasperreports.engine.JasperPrint;

public class ServiceListagemClientesSemGiro extends CoreService {

    /**
     * Its value is exactly the name of the method below, so keep the two in step if either is
     * renamed.
     */
    public static final String GERAR_LISTAGEM_CLIENTES_SEM_GIRO = "gerarListagemClientesSemGiro";

    @SuppressWarnings("unchecked")
    public JasperPrint gerarListagemClientesSemGiro(CoreRequestContext r) throws ExceptionService {
        // Each attribute is cast without a check, so a value of another type throws
        // ClassCastException here. A null filter flag or range bound fails later, when the helper
        // unboxes it, even if that filter is off.
        Date dataPeriodoSemGiroInicial = (Date) r.getAttribute("DATA_PERIODO_SEM_GIRO_INICIAL");
        Date dataPeriodoSemGiroFinal = (Date) r.getAttribute("DATA_PERIODO_SEM_GIRO_FINAL");
        Short filtrarDataPeriodoCompras = (Short) r.getAttribute("FILTRAR_DATA_PERIODO_COMPRAS");
        Date dataPeriodoComprasInicial = (Date) r.getAttribute("DATA_PERIODO_COMPRAS_INICIAL");
        Date dataPeriodoComprasFinal = (Date) r.getAttribute("DATA_PERIODO_COMPRAS_FINAL");
        Short filtrarCliente = (Short) r.getAttribute("FILTRAR_CLIENTE");
        Long clienteInicial = (Long) r.getAttribute("CLIENTE_INICIAL");
        Long clienteFinal = (Long) r.getAttribute("CLIENTE_FINAL");
        Short filtrarRepresentante = (Short) r.getAttribute("FILTRAR_REPRESENTANTE");
        Long representanteInicial = (Long) r.getAttribute("REPRESENTANTE_INICIAL");
        Long representanteFinal = (Long) r.getAttribute("REPRESENTANTE_FINAL");
        Short filtrarEmpresa = (Short) r.getAttribute("FILTRAR_EMPRESA");
        Long empresaInicial = (Long) r.getAttribute("EMPRESA_INICIAL");
        Long empresaFinal = (Long) r.getAttribute("EMPRESA_FINAL");
        Short filtrarUnidadeFederativa = (Short) r.getAttribute("FILTRAR_UNIDADE_FEDERATIVA");
        UnidadeFederativa unidadeFederativa = (UnidadeFederativa) r.getAttribute("UNIDADE_FEDERATIVA");
        Short filtrarCidade = (Short) r.getAttribute("FILTRAR_CIDADE");
        Cidade cidade = (Cidade) r.getAttribute("CIDADE");
        Short exibirEndereco = (Short) r.getAttribute("EXIBIR_ENDERECO");
        String fecho = (String) r.getAttribute("FECHO");
        Nodo nodo = (Nodo) r.getAttribute("NODO");
        // The helper writes every filter value into this map object before filling the report.
        HashMap parametros = (HashMap) r.getAttribute("PARAMETROS");
        // The argument order must match the helper's positional signature. Neighbouring parameters
        // share a type (Date, Short, Long), so a swap would still compile and silently change the
        // filters.
        return new UtilListagemClientesSemGiro().gerarListagemClientesSemGiro(dataPeriodoSemGiroInicial, dataPeriodoSemGiroFinal, filtrarDataPeriodoCompras, dataPeriodoComprasInicial, dataPeriodoComprasFinal, filtrarCliente, clienteInicial, clienteFinal, filtrarRepresentante, representanteInicial, representanteFinal, filtrarEmpresa, empresaInicial, empresaFinal, filtrarUnidadeFederativa, unidadeFederativa, filtrarCidade, cidade, exibirEndereco, fecho, nodo, parametros);
    }
}
