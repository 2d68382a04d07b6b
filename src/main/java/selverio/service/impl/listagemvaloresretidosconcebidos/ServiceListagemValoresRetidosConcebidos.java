/*
 * Unpacks the retained-values listing options from a request context and passes them in one call
 * to UtilListagemValoresRetidosConcebidos, returning the JasperPrint it produces. The options are
 * three ranges, one of liquidation dates, one of persons and one of companies, each with its own
 * Short switch. They also include the title type, the DATA_SERA_IMPRESSO and ORDENACAO options,
 * one Short flag per VALORES_ key and one for VALOR_IR, plus the closing text, the nodo and the
 * parameter map. Nothing is kept between calls, and each call creates a new helper.
 */
package selverio.service.impl.listagemvaloresretidosconcebidos;

import com.touchcomp.basementor.model.vo.Nodo;

import java.util.Date;
import java.util.HashMap;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

import net.sf.jasperreports.engine.JasperPrint;

public class ServiceListagemValoresRetidosConcebidos extends CoreService {

	/**
	 * Holds the exact name of the method below, in the same form as the operation names passed to
	 * execute elsewhere in this code.
	 */
	public static final String GERAR_LISTAGEM_VALORES_RETIDOS_CONCEBIDOS = "gerarListagemValoresRetidosConcebidos";
		
	/**
	 * Each value is cast by its key, so a value of another type stored under a key throws a
	 * ClassCastException here, before the helper is reached.
	 */
	public JasperPrint gerarListagemValoresRetidosConcebidos(CoreRequestContext requestContext) throws ExceptionService {
		Short    filtrarDataLiquidacao           = (Short    ) requestContext.getAttribute("FILTRAR_DATA_LIQUIDACAO");
		Date     dataLiquidacaoInicial           = (Date     ) requestContext.getAttribute("DATA_LIQUIDACAO_INICIAL");
		Date     dataLiquidacaoFinal             = (Date     ) requestContext.getAttribute("DATA_LIQUIDACAO_FINAL");
		Short    filtrarPessoa                   = (Short    ) requestContext.getAttribute("FILTRAR_PESSOA");		
		Long     pessoaInicial                   = (Long     ) requestContext.getAttribute("PESSOA_INICIAL");
		Long     pessoaFinal                     = (Long     ) requestContext.getAttribute("PESSOA_FINAL");
		Short    filtrarEmpresa                  = (Short    ) requestContext.getAttribute("FILTRAR_EMPRESA");
		Long     empresaInicial                  = (Long     ) requestContext.getAttribute("EMPRESA_INICIAL");
		Long     empresaFinal                    = (Long     ) requestContext.getAttribute("EMPRESA_FINAL");
		Short    tipoTitulo					 	 = (Short	 ) requestContext.getAttribute("TIPO_TITULO");		
		Short    dataSeraImpresso                = (Short    ) requestContext.getAttribute("DATA_SERA_IMPRESSO");
		Short    ordenacao                       = (Short    ) requestContext.getAttribute("ORDENACAO");		
		Short	 valoresContribuicaoSocial		 = (Short	 ) requestContext.getAttribute("VALORES_CONTRIBUICAO_SOCIAL");
		Short	 valoresDescontos				 = (Short	 ) requestContext.getAttribute("VALORES_DESCONTOS");		
		Short	 valoresDespBancariasPagas		 = (Short	 ) requestContext.getAttribute("VALORES_DESP_BANCARIAS_PAGAS");
		Short	 valoresDespBancariasRecebidas	 = (Short	 ) requestContext.getAttribute("VALORES_DESP_BANCARIAS_RECEBIDAS");
		Short	 valoresAtMonetaria				 = (Short	 ) requestContext.getAttribute("VALORES_AT_MONETARIA");
		Short    valoresJuros					 = (Short	 ) requestContext.getAttribute("VALORES_JUROS");
 		Short	 valoresPis						 = (Short	 ) requestContext.getAttribute("VALORES_PIS");
		Short	 valoresCofins				     = (Short	 ) requestContext.getAttribute("VALORES_COFINS");
		Short	 valoresMulta		      		 = (Short	 ) requestContext.getAttribute("VALORES_MULTA");
		Short	 valoresAbatimentos				 = (Short	 ) requestContext.getAttribute("VALORES_ABATIMENTOS");
		Short	 valoresDespesaCartorio			 = (Short	 ) requestContext.getAttribute("VALORES_DESPESA_CARTORIO");
		// This flag is read from VALOR_IR, unlike the VALORES_ prefix of the flags above, and is
		// passed on as valoreIr.
		Short	 valoreIr			    		 = (Short	 ) requestContext.getAttribute("VALOR_IR");
		String   fecho                           = (String   ) requestContext.getAttribute("FECHO");
		Nodo     nodo	                         = (Nodo     ) requestContext.getAttribute("NODO");
		HashMap  parametros                      = (HashMap  ) requestContext.getAttribute("PARAMETROS");
		
		// Arguments bind by position and do not follow the read order: ordenacao is read right
		// after dataSeraImpresso but is passed after valoreIr, just before fecho. Any change to
		// the helper's parameter list must therefore be matched position by position here.
		return new UtilListagemValoresRetidosConcebidos().
		gerarListagemValoresRetidosConcebidos										(
			filtrarDataLiquidacao, dataLiquidacaoInicial,					dataLiquidacaoFinal,
			filtrarPessoa, pessoaInicial, pessoaFinal,
			filtrarEmpresa, empresaInicial,									empresaFinal,
			tipoTitulo, dataSeraImpresso,                                   valoresContribuicaoSocial,
			valoresDescontos,                                               valoresDespBancariasPagas,
			valoresDespBancariasRecebidas,                                  valoresAtMonetaria,			
			valoresJuros,                                                   valoresPis,
			valoresCofins,                                                  valoresMulta,
			valoresAbatimentos,                                             valoresDespesaCartorio,
			valoreIr                                                   ,    ordenacao,	                    fecho, 
			nodo, parametros														
			);
	}
	
}
