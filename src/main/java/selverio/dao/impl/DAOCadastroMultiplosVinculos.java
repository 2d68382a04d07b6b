/*
 * Binds the inherited CoreBaseDAO operations to the CadastroMultiplosVinculos entity through
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CadastroMultiplosVinculos;

import selverio.dao.CoreBaseDAO;

public class DAOCadastroMultiplosVinculos extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CadastroMultiplosVinculos.class;
    }
}
