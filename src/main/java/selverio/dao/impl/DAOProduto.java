package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Produto;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;

/**
 * DAO for Produto.
 */
public class DAOProduto extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return Produto.class;
    }

    /**
     * The product whose auxiliary code equals the text exactly, or null. When several share it,
     * an active one is preferred, then the first recorded.
     */
    public Produto pesquisarProduto(String codigoAuxiliar) {
        return pesquisarPor("codigoAuxiliar", codigoAuxiliar);
    }

    /**
     * The product whose reference code equals the text exactly, or null, chosen as in
     * pesquisarProduto.
     */
    public Produto pesquisarProdutoCodigoReferencia(String referencia) {
        return pesquisarPor("referencia", referencia);
    }

    private Produto pesquisarPor(String propriedade, String valor) {
        if (valor == null) {
            return null;
        }
        Query q = CoreBdUtil.getInstance().getSession().createQuery(
                "select p from Produto p where p." + propriedade + " = :valor "
                + " order by case when p.ativo = 1 then 0 else 1 end, p.identificador");
        q.setString("valor", valor);
        q.setMaxResults(1);
        return (Produto) q.uniqueResult();
    }
}
