/*
 * Data access object whose getVOClass names TransferenciaContaValor; it adds no queries of its
 * own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TransferenciaContaValor;

import selverio.dao.CoreBaseDAO;

public class DAOTransferenciaContaValor extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TransferenciaContaValor.class;
    }
    
}
