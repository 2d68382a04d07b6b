/*
 * Ties this CoreBaseDAO subclass to the ItemRecepcaoMercadorias entity by returning that class
 * from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemRecepcaoMercadorias;

import selverio.dao.CoreBaseDAO;

public class DAOItemRecepcaoMercadorias extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ItemRecepcaoMercadorias.class;
    }
}
