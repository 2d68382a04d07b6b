/*
 * Ties CoreBaseDAO to the TipoAjusteApuracaoIcmsDifal entity through getVOClass, its only member.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoAjusteApuracaoIcmsDifal;

import selverio.dao.CoreBaseDAO;

public class DAOTipoAjusteApuracaoIcmsDifal extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TipoAjusteApuracaoIcmsDifal.class;
    }

}
