/*
 * Binds the inherited CoreBaseDAO persistence operations to the CalculoComplementoTipoColaborador
 * entity, adding no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CalculoComplementoTipoColaborador;

import selverio.dao.CoreBaseDAO;

public class DAOCalculoComplementoTipoColaborador extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CalculoComplementoTipoColaborador.class;
    }

}
