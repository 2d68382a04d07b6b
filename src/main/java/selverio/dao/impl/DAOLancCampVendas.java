/*
 * Ties this CoreBaseDAO subclass to the LancCampVendas entity by returning that class.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.LancCampVendas;

import selverio.dao.CoreBaseDAO;

public class DAOLancCampVendas extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return LancCampVendas.class;
    }
}
