/*
 * Ties this CoreBaseDAO subclass to the ItemRetornoCnab entity by returning that class.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemRetornoCnab;

import selverio.dao.CoreBaseDAO;

public class DAOItemRetornoCnab extends CoreBaseDAO{

    @Override
    public Class getVOClass() {
        return ItemRetornoCnab.class;
    }

}
