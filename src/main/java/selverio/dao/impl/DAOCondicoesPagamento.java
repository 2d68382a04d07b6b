/*
 * Binds CoreBaseDAO to the CondicoesPagamento entity and adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CondicoesPagamento;

import selverio.dao.CoreBaseDAO;

public class DAOCondicoesPagamento extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CondicoesPagamento.class;
    }
}
