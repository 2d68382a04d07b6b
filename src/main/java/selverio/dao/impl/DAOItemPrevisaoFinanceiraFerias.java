/*
 * Ties this CoreBaseDAO subclass to the ItemPrevisaoFinanceiraFerias entity by returning that
 * class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemPrevisaoFinanceiraFerias;

import selverio.dao.CoreBaseDAO;

public class DAOItemPrevisaoFinanceiraFerias extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ItemPrevisaoFinanceiraFerias.class;
    }
}
