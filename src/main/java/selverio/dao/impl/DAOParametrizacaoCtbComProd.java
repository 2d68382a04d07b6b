/*
 * Finds production accounting parametrizations for a company group through their sub-species
 * items, ParametrizacaoCtbComProdSub, which link a parametrization to the sub-species it covers.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbComProd;
import com.touchcomp.basementor.model.vo.Produto;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOParametrizacaoCtbComProd extends CoreBaseDAO {
    
    @Override
    public Class getVOClass() {
        return ParametrizacaoCtbComProd.class;
    }

    /**
     * Matches on the identifier of the product's sub-species, so produto and its sub-species must
     * be non-null. The max-results cap of one makes the result the first match, or null when none
     * exists.
     */
    public ParametrizacaoCtbComProd findParametrizacaoCtbComProducao(GrupoEmpresa grupoEmpresa, Produto produto){

        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select distinct p.parametrizacaoCtbComProd " +
                                "from ParametrizacaoCtbComProdSub p " +
                                        "where p.parametrizacaoCtbComProd.grupoEmpresa.identificador =:grupo " +
                                        "and p.subespecie.identificador =:subespecie");
        q.setLong("grupo", grupoEmpresa.getIdentificador());
        q.setLong("subespecie", produto.getSubEspecie().getIdentificador());
        q.setMaxResults(1);
        
        return (ParametrizacaoCtbComProd) q.uniqueResult();
    }

    /**
     * Returns each parametrization of the group that has at least one sub-species item, once each
     * because of the distinct. This query compares the whole group entity rather than its
     * identifier.
     */
    public List<ParametrizacaoCtbComProd> findAllParametrizacaoCtbComProducao(GrupoEmpresa grupoEmpresa){

        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select distinct p.parametrizacaoCtbComProd " +
                                "from ParametrizacaoCtbComProdSub p " +
                                        "where p.parametrizacaoCtbComProd.grupoEmpresa=:grupo");
        q.setEntity("grupo", grupoEmpresa);
        return q.list();
    }
}
