/*
 * Looks up the description that a client's nomenclature parametrization gives a product, reading
 * ItemParamNomeclaturaProdutoXML rows through the CoreBdUtil session.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.ParamNomeclaturaProdutoXML;
import com.touchcomp.basementor.model.vo.Produto;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOParamNomeclaturaProdutoXML extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ParamNomeclaturaProdutoXML.class;
    }

    public String findDescricaoProdutoXMLPorClienteAndProduto(Cliente cliente, Produto produto) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select distinct p.descricao " +
                " FROM ItemParamNomeclaturaProdutoXML p WHERE p.produto = :produto and p.paramNomeclaturaProdutoXML.cliente = :cliente");

        q.setEntity("produto", produto);
        q.setEntity("cliente", cliente);
        // Capping the query at one row lets uniqueResult succeed even when several distinct
        // descriptions match. With no order by, which one comes back is not fixed, and with no
        // match the result is null.
        q.setMaxResults(1);

        return (String) q.uniqueResult();
    }

}
