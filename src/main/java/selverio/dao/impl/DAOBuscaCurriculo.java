/*
 * Binds the inherited CoreBaseDAO operations to the BuscaCurriculo entity through getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.BuscaCurriculo;

import selverio.dao.CoreBaseDAO;

public class DAOBuscaCurriculo extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return BuscaCurriculo.class;
    }

}
