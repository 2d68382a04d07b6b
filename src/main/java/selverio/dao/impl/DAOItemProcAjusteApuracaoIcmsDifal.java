/*
 * Ties this CoreBaseDAO subclass to the ItemProcAjusteApuracaoIcmsDifal entity by returning that
 * class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemProcAjusteApuracaoIcmsDifal;

import selverio.dao.CoreBaseDAO;

public class DAOItemProcAjusteApuracaoIcmsDifal extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ItemProcAjusteApuracaoIcmsDifal.class;
    }
}
