/*
 * Declares NcmModFiscal as this CoreBaseDAO subclass's entity, with no further methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.NcmModFiscal;

import selverio.dao.CoreBaseDAO;

public class DAONcmModFiscal extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return NcmModFiscal.class;
    }

}
