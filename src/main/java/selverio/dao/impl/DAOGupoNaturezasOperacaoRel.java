/*
 * Ties the inherited CoreBaseDAO to the GrupoNatOperacaoRel entity, whose class getVOClass
 * returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoNatOperacaoRel;

import selverio.dao.CoreBaseDAO;

public class DAOGupoNaturezasOperacaoRel extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GrupoNatOperacaoRel.class;
    }
}
