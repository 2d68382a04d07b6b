/*
 * Ties this CoreBaseDAO subclass to the ItemRemessaFolhaCnab entity by returning that class from
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemRemessaFolhaCnab;

import selverio.dao.CoreBaseDAO;

public class DAOItemRemessaFolhaCnab extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ItemRemessaFolhaCnab.class;
    }
}
