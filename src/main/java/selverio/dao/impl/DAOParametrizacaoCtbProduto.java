/*
 * Gathers the requisition natures configured for a product within a company group. It also checks
 * whether a product already belongs to a requisition parametrization. Natures come from two kinds
 * of rows, ParametrizacaoCtbProduto for a product directly and ParametrizacaoCtbSubEspecie for its
 * sub-species. Both are reached through the owning ParametrizacaoCtbRequisicao, whose grupoEmpresa
 * filters the results.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbProduto;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbRequisicao;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.SubEspecie;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOParametrizacaoCtbProduto extends CoreBaseDAO {
    
    @Override
    public Class getVOClass() {
        return ParametrizacaoCtbProduto.class;
    }

    
    /**
     * Product-specific natures come first, then those of the product's sub-species. The distinct
     * applies inside each query only, so a nature set at both levels appears twice, for example
     * once from each list. produto must be non-null because its sub-species is read.
     */
    public List findNaturezaRequisicaoProduto(GrupoEmpresa grupoEmpresa, Produto produto){
        List natRequisicao = getNaturezasProduto(grupoEmpresa, produto);
        natRequisicao.addAll(getNaturezasSubespecie(grupoEmpresa, produto.getSubEspecie()));
        return natRequisicao;
    }

  
    /**
     * Returns the natures of the requisition parametrizations that list this product within the
     * group.
     */
    private List getNaturezasProduto(GrupoEmpresa grupoEmpresa, Produto produto){
        Session s = CoreBdUtil.getInstance().getSession();
        Query q     = s.createQuery(
                "select distinct p.parametrizacaoCtbRequisicao.naturezaRequisicao "  +
                 "from ParametrizacaoCtbProduto p "              +
                 "where p.parametrizacaoCtbRequisicao.grupoEmpresa=:grupo and p.produto=:produto");
        q.setEntity("grupo", grupoEmpresa);
        q.setEntity("produto", produto);
        return q.list();
    }

    private List getNaturezasSubespecie(GrupoEmpresa grupoEmpresa, SubEspecie subEspecie){
        Session s = CoreBdUtil.getInstance().getSession();
        Query q     = s.createQuery(
                "select distinct p.parametrizacaoCtbRequisicao.naturezaRequisicao "  +
                "from ParametrizacaoCtbSubEspecie p "              +
                "where p.parametrizacaoCtbRequisicao.grupoEmpresa=:grupo and p.subEspecie=:subEspecie");
        q.setEntity("grupo", grupoEmpresa);
        q.setEntity("subEspecie", subEspecie);
        return q.list();
    }

    /**
     * Returns true when any row links this product to the given parametrization and false
     * otherwise, never null.
     */
    public Boolean existsProdutoParametrizacao(ParametrizacaoCtbRequisicao parametrizacaoCtbRequisicao, Produto produto){
        Session s = CoreBdUtil.getInstance().getSession();
        Query q     = s.createQuery(
                "select distinct p from ParametrizacaoCtbProduto p where " +
                "    p.parametrizacaoCtbRequisicao =:parametrizacaoCtbRequisicao and " +
                "    p.produto =:produto"
        );
        q.setEntity("parametrizacaoCtbRequisicao", parametrizacaoCtbRequisicao);
        q.setEntity("produto", produto);
        List lista = q.list();
        if(lista != null && !lista.isEmpty()){
            return true;
        }

        return false;
    }
    
}
