/*
 * Names TipoValorCalculoCiap as the value class of this CoreBaseDAO subclass by returning it from
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoValorCalculoCiap;

import selverio.dao.CoreBaseDAO;

public class DAOTipoValorCalculoCiap extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TipoValorCalculoCiap.class;
    }

}
