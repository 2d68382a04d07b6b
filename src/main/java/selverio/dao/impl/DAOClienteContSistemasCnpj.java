/*
 * Data access object that binds the inherited CoreBaseDAO operations to ClienteContSistemasCnpj.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ClienteContSistemasCnpj;

import selverio.dao.CoreBaseDAO;

public class DAOClienteContSistemasCnpj extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ClienteContSistemasCnpj.class;
    }
}
