/*
 * Binds the inherited CoreBaseDAO operations to the CadastroLinhaTransporte entity through
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CadastroLinhaTransporte;

import selverio.dao.CoreBaseDAO;

public class DAOCadastroLinhaTransporte extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CadastroLinhaTransporte.class;
    }
}
