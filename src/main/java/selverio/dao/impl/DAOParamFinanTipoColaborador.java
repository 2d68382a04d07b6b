/*
 * Supplies ParamFinanTipoColaborador through getVOClass, its only member, and adds no queries to
 * CoreBaseDAO.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ParamFinanTipoColaborador;

import selverio.dao.CoreBaseDAO;

public class DAOParamFinanTipoColaborador extends CoreBaseDAO {
    
    @Override
    public Class getVOClass() {
        return ParamFinanTipoColaborador.class;
    }
    
}
