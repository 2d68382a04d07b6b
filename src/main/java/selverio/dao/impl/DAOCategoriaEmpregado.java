/*
 * Binds the inherited CoreBaseDAO operations to the CategoriaTrabalhador entity, despite the class
 * name.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CategoriaTrabalhador;

import selverio.dao.CoreBaseDAO;

public class DAOCategoriaEmpregado extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CategoriaTrabalhador.class;
    }

}
