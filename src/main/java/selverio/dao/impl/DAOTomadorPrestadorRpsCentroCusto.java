/*
 * Data access object whose getVOClass names TomadorPrestadorRpsCentroCusto; it adds no queries of
 * its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TomadorPrestadorRpsCentroCusto;

import selverio.dao.CoreBaseDAO;

public class DAOTomadorPrestadorRpsCentroCusto extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TomadorPrestadorRpsCentroCusto.class;
    }
    
}
