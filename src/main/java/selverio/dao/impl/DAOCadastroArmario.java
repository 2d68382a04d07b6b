/*
 * Binds the inherited CoreBaseDAO operations to the CadastroArmario entity through getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CadastroArmario;

import selverio.dao.CoreBaseDAO;

public class DAOCadastroArmario extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CadastroArmario.class;
    }
}
