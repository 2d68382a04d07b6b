/*
 * Exposes the RPS listing as a service operation: it reads the filter, ordering and layout options
 * from the request context and hands them to UtilGerarListagemRps, which queries the RPS records
 * and returns the filled JasperPrint.
 */
package selverio.service.impl.listagensnfese;

import com.touchcomp.basementor.model.vo.Nodo;

import java.util.Date;
import java.util.HashMap;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

import net.sf.jasperreports.engine.JasperPrint;

public class ServiceListagensNfese
  extends CoreService
{
  /**
   * Holds the same text as the method name gerarListagemRps.
   */
  public static final String GERAR_LISTAGEM_RPS = "gerarListagemRps";
  
  /**
   * Each attribute is read by key and cast, so a missing key gives null; the filter flags and Long
   * range bounds must still be present when their filter is off, because the query step unboxes
   * all of them.
   */
  public JasperPrint gerarListagemRps(CoreRequestContext requestContext)
    throws ExceptionService
  {
    Short filtrarDataEmissao = (Short)requestContext.getAttribute("FILTRAR_DATA_EMISSAO");
    Date dataEmissaoInicial = (Date)requestContext.getAttribute("DATA_EMISSAO_INICIAL");
    Date dataEmissaoFinal = (Date)requestContext.getAttribute("DATA_EMISSAO_FINAL");
    Short filtrarTomadorServico = (Short)requestContext.getAttribute("FILTRAR_TOMADOR_SERVICO");
    Long tomadorServicoInicial = (Long)requestContext.getAttribute("TOMADOR_SERVICO_INICIAL");
    Long tomadorServicoFinal = (Long)requestContext.getAttribute("TOMADOR_SERVICO_FINAL");
    Short filtrarEmpresa = (Short)requestContext.getAttribute("FILTRAR_EMPRESA");
    Long empresaInicial = (Long)requestContext.getAttribute("EMPRESA_INICIAL");
    Long empresaFinal = (Long)requestContext.getAttribute("EMPRESA_FINAL");
    Short status = (Short)requestContext.getAttribute("STATUS");
    Short ordenacao = (Short)requestContext.getAttribute("ORDENACAO");
    Short mostrarObservacao = (Short)requestContext.getAttribute("P_MOSTRAR_OBSERVACAO");
    Short quebrarTomador = (Short)requestContext.getAttribute("QUEBRAR_TOMADOR");
    String fecho = (String)requestContext.getAttribute("FECHO");
    
    Nodo nodo = (Nodo)requestContext.getAttribute("NODO");
    // Must be non-null, since the report step writes the filter values into this same map.
    HashMap parametros = (HashMap)requestContext.getAttribute("PARAMETROS");
    // mostrarObservacao goes last in the argument list, after the parameter map.
    return new UtilGerarListagemRps().gerarListagemRps(filtrarDataEmissao, dataEmissaoInicial, dataEmissaoFinal, filtrarTomadorServico, tomadorServicoInicial, tomadorServicoFinal, filtrarEmpresa, empresaInicial, empresaFinal, status, ordenacao, quebrarTomador, fecho, nodo, parametros, mostrarObservacao);
  }
}
