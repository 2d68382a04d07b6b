/*
 * Data-access class bound to the LogUsuariosConectados entity, adding no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.LogUsuariosConectados;

import selverio.dao.CoreBaseDAO;

public class UsuarioConectadoDAO extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return LogUsuariosConectados.class;
    }
}
