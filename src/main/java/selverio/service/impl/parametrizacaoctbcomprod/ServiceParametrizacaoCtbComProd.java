/*
 * Resolves which ParametrizacaoCtbComProd applies to a product, and lists all of them for a
 * company group. The lookup rules sit in UtilParametrizacaoCtbComProd, which uses a
 * caller-supplied list or else the database. This service only reads request attributes and turns
 * a missing match into ExceptionService.
 */
package selverio.service.impl.parametrizacaoctbcomprod;

import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbComProd;
import com.touchcomp.basementor.model.vo.Produto;

import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceParametrizacaoCtbComProd extends CoreService {

	public static final String FIND_PARAMETRIZACAO_CTB_COM_PRODUTO = "findParametrizacaoComProduto";
	public static final String FIND_ALL_PARAMETRIZACAO_CTB_COM_PRODUTO = "findAllParametrizacaoComProduto";
	
	public Object findParametrizacaoComProduto(CoreRequestContext r) throws ExceptionService{
		GrupoEmpresa grupoEmpresa = (GrupoEmpresa) r.getAttribute("grupoEmpresa");
		Produto produto = (Produto) r.getAttribute("produto");

		@SuppressWarnings("unchecked")
		List<ParametrizacaoCtbComProd> parametrizacoes = (List<ParametrizacaoCtbComProd>) r.getAttribute("parametrizacoes");
		
		// The helper searches parametrizacoes when it is non-empty and queries the DAO only when
		// the list is null or empty. A supplied list that lacks the product's SubEspecie therefore
		// ends in the exception below, not in a database lookup.
		ParametrizacaoCtbComProd p = new UtilParametrizacaoCtbComProd().findParametrizacao(grupoEmpresa, produto, parametrizacoes);
		
		if (p == null){
			// The product is joined by string concatenation, so its toString text, or "null",
			// appears in the message.
			throw new ExceptionService("Nenhuma parametrização contábil encontrada para o produto "+produto);
		}
		return p;
	}
	@SuppressWarnings("unchecked")
	public List<ParametrizacaoCtbComProd> findAllParametrizacaoComProduto(CoreRequestContext r) throws ExceptionService{
		GrupoEmpresa grupoEmpresa = (GrupoEmpresa) r.getAttribute("grupoEmpresa");
		
		return CoreDAOFactory.getInstance().getDAOParametrizacaoCtbComProd().findAllParametrizacaoCtbComProducao(grupoEmpresa);
		
	}
}
