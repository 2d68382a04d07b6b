/*
 * Ties the inherited CoreBaseDAO to the GrupoPessoasRel entity, whose class getVOClass returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoPessoasRel;

import selverio.dao.CoreBaseDAO;

public class DAOGrupoPessoasRel extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GrupoPessoasRel.class;
    }
}
