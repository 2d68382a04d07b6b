/*
 * Names TipoTransportadorMDFe as the value class of this CoreBaseDAO subclass by returning it from
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoTransportadorMDFe;

import selverio.dao.CoreBaseDAO;

public class DAOTipoTransportadorMDFe extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TipoTransportadorMDFe.class;
    }
}
