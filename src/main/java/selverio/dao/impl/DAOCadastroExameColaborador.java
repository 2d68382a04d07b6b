/*
 * Binds the inherited CoreBaseDAO operations to the CadastroExameColaborador entity by returning
 * its class.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CadastroExameColaborador;

import selverio.dao.CoreBaseDAO;

public class DAOCadastroExameColaborador extends CoreBaseDAO{

    @Override
    public Class getVOClass() {
        return CadastroExameColaborador.class;
    }
    
}
