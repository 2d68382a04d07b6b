/*
 * Names ModeloLancBancario as the entity class of a DAO that adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ModeloLancBancario;

import selverio.dao.CoreBaseDAO;

public class DAOModeloLancBancario extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ModeloLancBancario.class;
    }

}
