/*
 * Names TipoVariavelCodAuxProduto as the value class of this CoreBaseDAO subclass by returning it
 * from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoVariavelCodAuxProduto;

import selverio.dao.CoreBaseDAO;

public class DAOTipoVariavelCodAuxProduto extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TipoVariavelCodAuxProduto.class;
    }
}
