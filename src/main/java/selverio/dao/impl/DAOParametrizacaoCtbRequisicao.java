/*
 * Finds requisition accounting parametrizations of a company group that apply to a product, either
 * through a ParametrizacaoCtbProduto row or through an item for the product's sub-species.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.NaturezaRequisicao;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbRequisicao;
import com.touchcomp.basementor.model.vo.Produto;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOParametrizacaoCtbRequisicao extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ParametrizacaoCtbRequisicao.class;
    }

    /**
     * Requires group, nature and product to match together; the cap of one lets uniqueResult
     * return the first match, or null when there is none.
     */
    public ParametrizacaoCtbRequisicao findParametrizacaoCtbRequisicaoPorProduto(GrupoEmpresa grupoEmpresa, Produto produto, NaturezaRequisicao naturezaRequisicao) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery(
                "select distinct p.parametrizacaoCtbRequisicao "
                        + "from ParametrizacaoCtbProduto p "
                        + "where p.parametrizacaoCtbRequisicao.grupoEmpresa=:grupo "
                        + "and p.parametrizacaoCtbRequisicao.naturezaRequisicao = :nat "
                        + "and p.produto=:produto");
        q.setEntity("grupo", grupoEmpresa);
        q.setEntity("nat", naturezaRequisicao);
        q.setEntity("produto", produto);
        q.setMaxResults(1);
        return (ParametrizacaoCtbRequisicao) q.uniqueResult();
    }

    /**
     * The left joins keep parametrizations that have only product rows or only sub-species rows,
     * so either route can satisfy the or. The distinct removes repeats from the join fan-out.
     * produto must be non-null because its sub-species is bound as a parameter.
     */
    public List findTodasParametrizacaoCtbRequisicao(GrupoEmpresa grupoEmpresa, Produto produto) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery(
                "select distinct pc "
                        + "from ParametrizacaoCtbRequisicao pc "
                        + "left join  pc.parametrizacaoCtbProduto p "
                        + "left join pc.parametrizacaoCtbEspecie e "
                        + "where pc.grupoEmpresa=:grupo "
                        + "and (p.produto=:produto or e.subEspecie = :subespecie)");
        q.setEntity("grupo", grupoEmpresa);
        q.setEntity("produto", produto);
        q.setEntity("subespecie", produto.getSubEspecie());
        return q.list();
    }

}
