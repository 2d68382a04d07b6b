/*
 * Ties the CoreBaseDAO base to the AtivoCentroEstoque entity and adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.AtivoCentroEstoque;

import selverio.dao.CoreBaseDAO;

public class DAOAtivoCentroEstoque extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return AtivoCentroEstoque.class;
    }

}
