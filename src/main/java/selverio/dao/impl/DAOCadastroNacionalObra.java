/*
 * Binds the inherited CoreBaseDAO operations to the CadastroNacionalObra entity through
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CadastroNacionalObra;

import selverio.dao.CoreBaseDAO;

public class DAOCadastroNacionalObra extends CoreBaseDAO{

    @Override
    public Class getVOClass() {
        return CadastroNacionalObra.class;
    }
    
}
