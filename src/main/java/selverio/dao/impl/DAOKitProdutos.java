/*
 * Ties this CoreBaseDAO subclass to the KitProdutos entity by returning that class.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.KitProdutos;

import selverio.dao.CoreBaseDAO;

public class DAOKitProdutos extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return KitProdutos.class;
    }
}
