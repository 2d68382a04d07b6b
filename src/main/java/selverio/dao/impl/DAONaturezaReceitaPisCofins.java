/*
 * Names NaturezaReceitaPisCofins as the entity handled by this CoreBaseDAO subclass, with no
 * custom queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.NaturezaReceitaPisCofins;

import selverio.dao.CoreBaseDAO;

public class DAONaturezaReceitaPisCofins extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return NaturezaReceitaPisCofins.class;
    }
}
