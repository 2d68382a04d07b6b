/*
 * Ties this CoreBaseDAO subclass to the ItemServicoRPS entity by returning that class.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemServicoRPS;

import selverio.dao.CoreBaseDAO;

public class DAOItemServicoRPS extends CoreBaseDAO{

    @Override
    public Class getVOClass() {
        return ItemServicoRPS.class;
    }

}
