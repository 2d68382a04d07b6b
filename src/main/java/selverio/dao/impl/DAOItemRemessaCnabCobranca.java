/*
 * Ties this CoreBaseDAO subclass to the ItemRemessaCnabCobranca entity by returning that class
 * from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemRemessaCnabCobranca;

import selverio.dao.CoreBaseDAO;

public class DAOItemRemessaCnabCobranca extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ItemRemessaCnabCobranca.class;
    }
}
