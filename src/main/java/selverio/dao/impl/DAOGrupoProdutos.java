/*
 * Ties the inherited CoreBaseDAO to the GrupoProdutos entity, whose class getVOClass returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoProdutos;

import selverio.dao.CoreBaseDAO;

public class DAOGrupoProdutos extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GrupoProdutos.class;
    }
}
