/*
 * Ties this CoreBaseDAO subclass to the ItemProvisaoDissidio entity by returning that class from
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemProvisaoDissidio;

import selverio.dao.CoreBaseDAO;

public class DAOItemProvisaoDissidioColetivo extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ItemProvisaoDissidio.class;
    }
}
