/*
 * Reports, for one cotacaoCompra, which produtos appear in fewer than three
 * FornecedorItemCotacaoCompra rows, counting rows per produto identificador.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.FornecedorItemCotacaoCompra;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOFornecedorItemCotacaoCompra extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return FornecedorItemCotacaoCompra.class;
    }

    @SuppressWarnings("unchecked")
    public List findItemFornecedorCotacao(Long idCotacao) {

        Session s = CoreBdUtil.getInstance().getSession();

        // Each result row is an Object[] of {produto identificador, count}. HAVING drops counts of
        // three or more, so a produto with 2 rows returns [id, 2] and one with 3 rows is left out.
        String query = "SELECT i.itemCotacaoCompra.gradeCor.produtoGrade.produto.identificador AS produto, "
                + "COUNT(i.itemCotacaoCompra.gradeCor.produtoGrade.produto.identificador) AS contadorProduto "
                + "FROM FornecedorItemCotacaoCompra i WHERE i.itemCotacaoCompra.cotacaoCompra = :idCotacaoCompra "
                + "GROUP by i.itemCotacaoCompra.gradeCor.produtoGrade.produto.identificador "
                + "HAVING COUNT(i.itemCotacaoCompra.gradeCor.produtoGrade.produto.identificador) < 3";

        Query q = s.createQuery(query);
        // The id is bound as a primitive long, so a null idCotacao fails on unboxing.
        q.setLong("idCotacaoCompra", idCotacao);

        return q.list();

    }

}
