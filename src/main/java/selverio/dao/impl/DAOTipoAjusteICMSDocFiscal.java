/*
 * Ties CoreBaseDAO to the TipoAjusteICMSDocFiscal entity through getVOClass, its only member.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoAjusteICMSDocFiscal;

import selverio.dao.CoreBaseDAO;

public class DAOTipoAjusteICMSDocFiscal extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TipoAjusteICMSDocFiscal.class;
    }

}
