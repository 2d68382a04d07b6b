/*
 * Ties this CoreBaseDAO subclass to the ItemReinf2010 entity by returning that class.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemReinf2010;

import selverio.dao.CoreBaseDAO;

public class DAOItemReinf2010 extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ItemReinf2010.class;
    }
}
