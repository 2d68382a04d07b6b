/*
 * Ties this CoreBaseDAO subclass to the ItemReembolsoApuracao entity by returning that class from
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemReembolsoApuracao;

import selverio.dao.CoreBaseDAO;

public class DAOItemReembolsoApuracao extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ItemReembolsoApuracao.class;
    }
}
