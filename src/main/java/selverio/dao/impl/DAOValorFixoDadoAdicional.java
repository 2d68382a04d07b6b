/*
 * Binds the generic CoreBaseDAO operations to the ValorFixoDadoAdicional entity through
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ValorFixoDadoAdicional;

import selverio.dao.CoreBaseDAO;

public class DAOValorFixoDadoAdicional extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
	return ValorFixoDadoAdicional.class;
    }

}
