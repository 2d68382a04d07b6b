/*
 * Extends CoreBaseDAO and only names ObservacaoTransportador as the entity class it returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ObservacaoTransportador;

import selverio.dao.CoreBaseDAO;

public class DAOObservacaoTransportador extends CoreBaseDAO {

    @Override
	public Class getVOClass() {
        return ObservacaoTransportador.class;
    }
}
