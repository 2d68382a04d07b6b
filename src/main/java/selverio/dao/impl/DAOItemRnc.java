/*
 * Ties this CoreBaseDAO subclass to the ItemRnc entity through getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemRnc;

import selverio.dao.CoreBaseDAO;

public class DAOItemRnc extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ItemRnc.class;
    }
}
