/*
 * Serves cash-register control requests: each method pulls the NFCeControleCaixa and any other
 * inputs from named CoreRequestContext attributes, hands them to a new UtilNFCeControleCaixa and
 * returns its result unchanged. The three constants hold the exact names of the three handler
 * methods.
 */
package selverio.service.impl.nfce;

import com.touchcomp.basementor.model.vo.NFCeControleCaixa;
import com.touchcomp.basementor.model.vo.NFCeOpcoes;

import java.util.HashMap;
import java.util.List;

import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceNFCeControleCaixa extends CoreService{

	public static final String FIND_DADOS_PAGAMENTO_NFCE_POR_CONTROLE_CAIXA = "findDadosPagamentoNFCePorControleCaixa";
	public static final String FIND_SANGRIA_SUPRIMENTO_NFCE_POR_CONTROLE_CAIXA = "findSangriaSuprimentoNFCePorControleCaixa";
	public static final String GERAR_MOVIMENTACOES_NFCE_CONTROLE_CAIXA = "gerarMovimentacoesControleCaixa";
	
	/**
	 * Builds a map under the literal keys NFCeAutorizadas, NFCeCanceladas and NFCeRejeitadas. Each
	 * entry is filled by its own UtilNFCeControleCaixa instance from the same nfceControleCaixa
	 * attribute, so callers must read the results by these keys.
	 */
	public HashMap findDadosPagamentoNFCePorControleCaixa(CoreRequestContext request) throws ExceptionService{
		
		HashMap dados = new HashMap();
		
		dados.put("NFCeAutorizadas", new UtilNFCeControleCaixa().findNFCeAutorizadasByControleCaixa((NFCeControleCaixa) request.getAttribute("nfceControleCaixa")));
		dados.put("NFCeCanceladas", new UtilNFCeControleCaixa().findNFCeCanceladasByControleCaixa((NFCeControleCaixa) request.getAttribute("nfceControleCaixa")));
		dados.put("NFCeRejeitadas" , new UtilNFCeControleCaixa().findNFCeRejeitadasByControleCaixa((NFCeControleCaixa) request.getAttribute("nfceControleCaixa")));
		
		return dados;
		
	}
	
	public List findSangriaSuprimentoNFCePorControleCaixa(CoreRequestContext request) throws ExceptionService{
		
		return new UtilNFCeControleCaixa().findSangriasSuprimentosByControleCaixa((NFCeControleCaixa) request.getAttribute("nfceControleCaixa"));
		
	}
	
	/**
	 * The Double attributes are read as objects, so an absent one reaches the helper as null. They
	 * are passed in a different order from the one they are read in: caixa difference, remaining
	 * amount, suprimento, sangria, and the cash difference last. Any reordering must match the
	 * helper's signature.
	 */
	public HashMap gerarMovimentacoesControleCaixa(CoreRequestContext request) throws ExceptionService, ExceptionDatabase{
		
		NFCeControleCaixa vo = (NFCeControleCaixa) request.getAttribute("nfceControleCaixa");
		Double valorDiferencaCaixa = (Double) request.getAttribute("valorDiferencaCaixa");
		Double valorDiferencaDinheiro = (Double) request.getAttribute("valorDiferencaDinheiro");
		Double valorRemanescenteCaixa = (Double) request.getAttribute("valorRemanescenteCaixa");
		Double valorSangria = (Double) request.getAttribute("valorSangria");
		Double valorSuprimento = (Double) request.getAttribute("valorSuprimento");
		NFCeOpcoes opcoesNFCe = (NFCeOpcoes)request.getAttribute("opcoesNFCe");
		
		return new UtilNFCeControleCaixa().gerarTitulosCartaoDebitoCreditoAndMovimentoFinanceiroDinheiro(vo, opcoesNFCe, valorDiferencaCaixa, valorRemanescenteCaixa, valorSuprimento, valorSangria, valorDiferencaDinheiro);
		
	}
	
}
