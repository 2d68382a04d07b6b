/*
 * Names TipoServicoCnabPagamento as the value class of this CoreBaseDAO subclass by returning it
 * from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoServicoCnabPagamento;

import selverio.dao.CoreBaseDAO;

public class DAOTipoServicoCnabPagamento extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TipoServicoCnabPagamento.class;
    }

}
