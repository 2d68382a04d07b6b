/*
 * Ties this CoreBaseDAO subclass to the ItemReinf2020 entity by returning that class.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemReinf2020;

import selverio.dao.CoreBaseDAO;

public class DAOItemReinf2020 extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ItemReinf2020.class;
    }
}
