/*
 * Binds the generic CoreBaseDAO operations to UnidadeFatConversao through getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.UnidadeFatConversao;

import selverio.dao.CoreBaseDAO;

public class DAOUnidadeFatConversao extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
	return UnidadeFatConversao.class;
    }

}
