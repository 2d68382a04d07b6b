/*
 * Reads products, company groups and requisition natures from a CoreRequestContext and resolves
 * the Parametrização Contábil de Requisição that applies to them, mostly through DAOs from
 * CoreDAOFactory. The single-match lookup goes through UtilParametrizacaoCTBRequisicao, which
 * searches a caller-supplied list before any query. This class turns that helper's null result
 * into ExceptionParametrizacaoCtbRequisicaoNotFound. No method keeps state between calls.
 */
package selverio.service.impl.parametrizacaoctbgerencial;

import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.NaturezaRequisicao;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbRequisicao;
import com.touchcomp.basementor.model.vo.Produto;

import java.util.ArrayList;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionParametrizacaoCtbRequisicaoNotFound;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceParametrizacaoCtbRequisicao extends CoreService {

	public static final String FIND_PARAMETRIZACAO_CTB_REQUISICAO = "findParametrizacaoCtbRequisicao";
	public static final String FIND_TODAS_PARAMETRIZACAO_CTB_REQUISICAO = "findTodasParametrizacaoCtbRequisicao";
	public static final String FIND_NATUREZA_REQUISICAO_PRODUTO = "findNaturezaRequisicaoProduto";
	public static final String EXISTS_PRODUTO_PARAMETRIZACAO = "existsProdutoParametrizacao";

	public Object findParametrizacaoCtbRequisicao(CoreRequestContext r) throws ExceptionParametrizacaoCtbRequisicaoNotFound {
		GrupoEmpresa grupoEmpresa = (GrupoEmpresa) r.getAttribute("grupoEmpresa");
		Produto produto = (Produto) r.getAttribute("produto");

		NaturezaRequisicao naturezaRequisicao = (NaturezaRequisicao) r.getAttribute("naturezaRequisicao");

		@SuppressWarnings("unchecked")
		List<ParametrizacaoCtbRequisicao> parametrizacoes = (List<ParametrizacaoCtbRequisicao>) r.getAttribute("parametrizacoes");

		// A non-empty parametrizacoes list is searched in memory; only a null or empty list leads
		// to database queries.
		ParametrizacaoCtbRequisicao p = new UtilParametrizacaoCTBRequisicao().findParametrizacao(grupoEmpresa, produto, parametrizacoes, naturezaRequisicao);

		if (p == null) {
			// Building this message dereferences produto and naturezaRequisicao. Both must be
			// non-null whenever no match is found, otherwise a NullPointerException is thrown
			// instead of the intended exception.
			String msg = "Nenhuma Parametrização Contábil de Requisição encontrada com o produto: " + produto.getIdentificador() + "-" + produto.getNome()
			        + " e Natureza de Requisição: " + naturezaRequisicao.getIdentificador() + "-" + naturezaRequisicao.getDescricao();
			throw new ExceptionParametrizacaoCtbRequisicaoNotFound(msg);
		}
		return p;
	}
	
	public Object findTodasParametrizacaoCtbRequisicao(CoreRequestContext r) {
		GrupoEmpresa grupoEmpresa = (GrupoEmpresa) r.getAttribute("grupoEmpresa");
		Produto produto = (Produto) r.getAttribute("produto");
		return CoreDAOFactory.getInstance().getDAOParametrizacaoCtbRequisicao().findTodasParametrizacaoCtbRequisicao(grupoEmpresa, produto);
	}
	
	@SuppressWarnings("unchecked")
	public Object findNaturezaRequisicaoProduto(CoreRequestContext r) {
		GrupoEmpresa grupoEmpresa = (GrupoEmpresa) r.getAttribute("grupoEmpresa");
		Produto produto = (Produto) r.getAttribute("produto");
		// If either input is missing, an empty list is returned without querying, so the caller
		// gets an empty result rather than an error.
		if(produto != null && grupoEmpresa != null){
			return CoreDAOFactory.getInstance().getDAOParametrizacaoCtbProduto().findNaturezaRequisicaoProduto(grupoEmpresa, produto);
		} else {
			return new ArrayList<Long>();
		}
	}

	public Boolean existsProdutoParametrizacao(CoreRequestContext r) {
		Produto produto = (Produto) r.getAttribute("produto");
		ParametrizacaoCtbRequisicao parametrizacaoCtbRequisicao = (ParametrizacaoCtbRequisicao) r.getAttribute("parametrizacaoCtbRequisicao");
		// The DAO takes the parametrization first and the product second, the reverse of the order
		// in which they are read here.
		return CoreDAOFactory.getInstance().getDAOParametrizacaoCtbProduto().existsProdutoParametrizacao(parametrizacaoCtbRequisicao, produto);
	}
}
