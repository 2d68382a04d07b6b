package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Especie;
import com.touchcomp.basementor.model.vo.ParamCodAuxProduto;
import com.touchcomp.basementor.model.vo.SubEspecie;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

/**
 * DAO for ParamCodAuxProduto, the parameters that build a product's auxiliary code for an especie
 * and sub-especie.
 */
public class DAOParamCodAuxProduto extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ParamCodAuxProduto.class;
    }

    /**
     * The parameter of the especie and sub-especie; a null argument matches a parameter where
     * that field is empty. Returns null when there is none.
     */
    public ParamCodAuxProduto findParamCodAuxProduto(Especie especie, SubEspecie subEspecie) {
        Criteria c = CoreBdUtil.getInstance().getSession().createCriteria(ParamCodAuxProduto.class);
        c.add(especie == null ? Restrictions.isNull("especie") : Restrictions.eq("especie", especie));
        c.add(subEspecie == null ? Restrictions.isNull("subEspecie") : Restrictions.eq("subEspecie", subEspecie));
        c.setMaxResults(1);
        return (ParamCodAuxProduto) c.uniqueResult();
    }
}
