/*
 * Entry point for the management-accounting entry listing by cost center. It reads the report
 * filters from the request context by fixed keys, casts each one to its expected type, and passes
 * them all in one call to UtilGerarListagemLancGerencialPorCentroCusto. It returns the filled
 * JasperPrint that call produces. Nothing is checked here, so a value of the wrong type fails with
 * ClassCastException at its cast.
 */
package selverio.service.impl.listagenscontabilidadegerencial;

import com.touchcomp.basementor.model.vo.Nodo;

import java.util.Date;
import java.util.HashMap;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

import net.sf.jasperreports.engine.JasperPrint;

public class ServiceListagensContabilidadeGerencial extends CoreService {

	/**
	 * Equals the name of the method below, so keep the two in step if either is renamed.
	 */
	public static final String GERAR_LISTAGEM_LANC_GERENCIAL_POR_CENTRO_CUSTO = "gerarListagemLancGerencialPorCentroCusto"; // $NON-NLS-1$
	public JasperPrint gerarListagemLancGerencialPorCentroCusto(CoreRequestContext r) throws ExceptionService{
		

		// Each Short flag switches its range filter, which is applied downstream only when the
		// flag equals 1. The flag and both of its bounds must still be non-null, because they are
		// bound as primitives in the query.
		Short filtrarData  = (Short) r.getAttribute("FILTRAR_DATA"); // $NON-NLS-1$
		Date dataInicial  = (Date) r.getAttribute("DATA_INICIAL"); // $NON-NLS-1$
		Date dataFinal  = (Date) r.getAttribute("DATA_FINAL"); // $NON-NLS-1$

		Short filtrarPlanoGerencial  = (Short) r.getAttribute("FILTRAR_PLANO_GERENCIAL"); // $NON-NLS-1$
		String codPlanoGerencialInicial  = (String) r.getAttribute("CODIGO_GERENCIAL_INICIAL"); // $NON-NLS-1$
		String codPlanoGerencialFinal  = (String) r.getAttribute("CODIGO_GERENCIAL_FINAL"); // $NON-NLS-1$

		Short filtrarEmpresa  = (Short) r.getAttribute("FILTRAR_EMPRESA"); // $NON-NLS-1$
		Long empresaInicial  = (Long) r.getAttribute("ID_EMPRESA_INICIAL"); // $NON-NLS-1$
		Long empresaFinal  = (Long) r.getAttribute("ID_EMPRESA_FINAL"); // $NON-NLS-1$

		Short filtrarCentroCusto  = (Short) r.getAttribute("FILTRAR_CENTRO_CUSTO"); // $NON-NLS-1$
		Long centroCustoInicial  = (Long) r.getAttribute("ID_CENTRO_CUSTO_INICIAL"); // $NON-NLS-1$
		Long centroCustoFinal  = (Long) r.getAttribute("ID_CENTRO_CUSTO_FINAL"); // $NON-NLS-1$

		Short tipoRelatorio  = (Short) r.getAttribute("TIPO_RELATORIO"); // $NON-NLS-1$
		
		// TIPO_DATA is matched against the entry type and reaches the report as TIPO_LANCAMENTO.
		// DEBITO_CREDITO and PROVISIONAMENTO become the debit/credit and provisioned/realized
		// filters.
		Short tipoData  = (Short) r.getAttribute("TIPO_DATA"); // $NON-NLS-1$
		Short debitoCredito  = (Short) r.getAttribute("DEBITO_CREDITO"); // $NON-NLS-1$
		Short provisionamento  = (Short) r.getAttribute("PROVISIONAMENTO"); // $NON-NLS-1$
		Short exibirLancamento  = (Short) r.getAttribute("EXIBIR_LANCAMENTO"); // $NON-NLS-1$
		String fecho = (String) r.getAttribute("FECHO"); // $NON-NLS-1$
		
		Nodo nodo = (Nodo) r.getAttribute("NODO"); // $NON-NLS-1$
		// PARAMETROS must be a non-null map, because the utility writes the filters into this same
		// map and passes it on.
		HashMap params  = (HashMap) r.getAttribute("PARAMETROS"); // $NON-NLS-1$
		
		return new UtilGerarListagemLancGerencialPorCentroCusto().gerarListagemLancGerencialPorCentroCusto(filtrarData, dataInicial, dataFinal, filtrarPlanoGerencial, codPlanoGerencialInicial, codPlanoGerencialFinal, filtrarEmpresa, empresaInicial, empresaFinal, filtrarCentroCusto, centroCustoInicial, centroCustoFinal, tipoRelatorio, tipoData, debitoCredito, provisionamento, exibirLancamento, nodo, fecho, params);
	}
}
