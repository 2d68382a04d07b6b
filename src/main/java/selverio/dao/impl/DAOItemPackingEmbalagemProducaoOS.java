/*
 * Ties this CoreBaseDAO subclass to the ItemPackingEmbalagemProducaoOS entity by returning that
 * class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemPackingEmbalagemProducaoOS;

import selverio.dao.CoreBaseDAO;

public class DAOItemPackingEmbalagemProducaoOS extends CoreBaseDAO{

    @Override
    public Class getVOClass() {
        return ItemPackingEmbalagemProducaoOS.class;
    }

}
