/*
 * Names TipoUtilizacaoCreditoFiscal as the value class of this CoreBaseDAO subclass by returning
 * it from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoUtilizacaoCreditoFiscal;

import selverio.dao.CoreBaseDAO;

public class DAOTipoUtilizacaoCreditoFiscal extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TipoUtilizacaoCreditoFiscal.class;
    }

}
