/*
 * Binds the inherited CoreBaseDAO operations to the CadastroRateioPensaoAlimenticia entity by
 * returning its class.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CadastroRateioPensaoAlimenticia;

import selverio.dao.CoreBaseDAO;

public class DAOCadastroRateioPensaoAlimenticia extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CadastroRateioPensaoAlimenticia.class;
    }

}
