/*
 * Names TipoTransporteImportacao as the value class of this CoreBaseDAO subclass by returning it
 * from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoTransporteImportacao;

import selverio.dao.CoreBaseDAO;

public class DAOTipoTransporteImportacao extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TipoTransporteImportacao.class;
    }

}
