/*
 * Ties this CoreBaseDAO subclass to the ItemProdutoEmbalagem entity by returning that class from
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemProdutoEmbalagem;

import selverio.dao.CoreBaseDAO;

public class DAOItemProdutoEmbalagem extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ItemProdutoEmbalagem.class;
    }
}
