/*
 * Checks that the per-client product name used for XML output is found for the client and product
 * it was stored for, and that a different client gets null.
 */
package selverio.service.impl.paramnomeprodutoxml;

import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.ItemParamNomeclaturaProdutoXML;
import com.touchcomp.basementor.model.vo.ParamNomeclaturaProdutoXML;
import com.touchcomp.basementor.model.vo.Produto;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ServiceParametrizacaoNomeclaturaProdutoXMLTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Saves any entity through a DAO built from its runtime class and casts the result back to the
     * argument's type. The cast is unchecked.
     */
    static <T> T save(T vo) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    @Test
    public void encontraADescricaoDoProdutoParaOCliente() throws Exception {
        Cliente cliente = save(new Cliente());
        Produto produto = save(new Produto());
        ParamNomeclaturaProdutoXML param = new ParamNomeclaturaProdutoXML();
        param.setCliente(cliente);
        ItemParamNomeclaturaProdutoXML item = new ItemParamNomeclaturaProdutoXML();
        // The parameter header is saved before the item that points at it.
        item.setParamNomeclaturaProdutoXML(save(param));
        item.setProduto(produto);
        item.setDescricao("Parafuso sextavado");
        save(item);

        ServiceParametrizacaoNomeclaturaProdutoXML service = CoreServiceFactory.getServiceParametrizacaoNomeclaturaProdutoXML();
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("cliente", cliente).setAttribute("produto", produto);
        assertEquals("Parafuso sextavado", service.execute(request, ServiceParametrizacaoNomeclaturaProdutoXML.FIND_DESCRICAO_PRODUTO_XML_POR_CLIENTE_AND_PRODUTO));
        // A fresh client with no parametrization gets null rather than an error. setAttribute
        // returns the same context, so the product attribute carries over.
        assertNull(service.execute(request.setAttribute("cliente", save(new Cliente())), ServiceParametrizacaoNomeclaturaProdutoXML.FIND_DESCRICAO_PRODUTO_XML_POR_CLIENTE_AND_PRODUTO));
    }
}
