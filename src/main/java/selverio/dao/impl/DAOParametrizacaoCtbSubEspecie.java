/*
 * Finds, through one HQL join from sub-especie rows up to their requisition accounting
 * parametrization, the parametrization that covers a sub-especie for a company group and
 * requisition nature.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.NaturezaRequisicao;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbRequisicao;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbSubEspecie;
import com.touchcomp.basementor.model.vo.SubEspecie;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * DAO for ParametrizacaoCtbSubEspecie, the sub-especies listed in a requisition accounting
 * parametrization.
 */
public class DAOParametrizacaoCtbSubEspecie extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ParametrizacaoCtbSubEspecie.class;
    }

    /**
     * The group's parametrization for this requisition nature that lists the sub-especie, or
     * null. With several, the first recorded.
     */
    public ParametrizacaoCtbRequisicao findParametrizacaoCtbRequisicaoPorSubEspecie(GrupoEmpresa grupoEmpresa, SubEspecie subEspecie, NaturezaRequisicao naturezaRequisicao) {
        Session s = CoreBdUtil.getInstance().getSession();
        // Selects the joined parent pr rather than p, so each match yields the parametrization
        // itself; ordering by its id makes the first recorded win when several list the
        // sub-especie.
        Query q = s.createQuery(
                "select pr from ParametrizacaoCtbSubEspecie p inner join p.parametrizacaoCtbRequisicao pr "
                + " where pr.grupoEmpresa = :grupo "
                + " and pr.naturezaRequisicao = :nat "
                + " and p.subEspecie = :subEspecie "
                + " order by pr.identificador");
        q.setEntity("grupo", grupoEmpresa);
        q.setEntity("nat", naturezaRequisicao);
        q.setEntity("subEspecie", subEspecie);
        // Capping the query at one row keeps uniqueResult from throwing when more than one
        // parametrization matches; with no match it returns null.
        q.setMaxResults(1);
        return (ParametrizacaoCtbRequisicao) q.uniqueResult();
    }
}
