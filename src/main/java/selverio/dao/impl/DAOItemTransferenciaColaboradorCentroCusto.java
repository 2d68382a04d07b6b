/*
 * Ties this CoreBaseDAO subclass to the ItemTransferenciaColaboradorCentroCusto entity by
 * returning that class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemTransferenciaColaboradorCentroCusto;

import selverio.dao.CoreBaseDAO;

public class DAOItemTransferenciaColaboradorCentroCusto extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ItemTransferenciaColaboradorCentroCusto.class;
    }
}
