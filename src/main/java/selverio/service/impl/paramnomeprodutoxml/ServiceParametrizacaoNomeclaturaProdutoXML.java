/*
 * Returns the product description to use in XML for a given client and product, taking both from
 * the request attributes "cliente" and "produto". The lookup is delegated entirely to the
 * parametrization DAO.
 */
package selverio.service.impl.paramnomeprodutoxml;

import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.Produto;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionParametrizacaoFinanceiraFolhaNotFound;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceParametrizacaoNomeclaturaProdutoXML extends CoreService {

    public static final String FIND_DESCRICAO_PRODUTO_XML_POR_CLIENTE_AND_PRODUTO = "findDescricaoProdutoXMLPorClienteAndProduto";

    public String findDescricaoProdutoXMLPorClienteAndProduto(CoreRequestContext request) throws ExceptionParametrizacaoFinanceiraFolhaNotFound {
        Cliente cliente = (Cliente) request.getAttribute("cliente");
        Produto produto = (Produto) request.getAttribute("produto");
        // No check or fallback happens here; whatever the DAO returns, including null, goes
        // straight to the caller.
        return CoreDAOFactory.getInstance().getDAOParamNomeclaturaProdutoXML().findDescricaoProdutoXMLPorClienteAndProduto(cliente, produto);
    }
}
