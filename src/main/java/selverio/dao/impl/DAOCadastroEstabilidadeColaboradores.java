/*
 * Binds the inherited CoreBaseDAO operations to the CadastroEstabilidadesColaboradores entity by
 * returning its class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CadastroEstabilidadesColaboradores;

import selverio.dao.CoreBaseDAO;

public class DAOCadastroEstabilidadeColaboradores extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CadastroEstabilidadesColaboradores.class;
    }
}
