/*
 * Ties the inherited CoreBaseDAO to the GrupoProdutosRel entity, whose class getVOClass returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoProdutosRel;

import selverio.dao.CoreBaseDAO;

public class DAOGrupoProdutosRel extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GrupoProdutosRel.class;
    }
}
