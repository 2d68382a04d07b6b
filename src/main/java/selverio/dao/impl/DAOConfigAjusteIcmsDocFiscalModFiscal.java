/*
 * Ties the base DAO to the ConfigAjusteIcmsDocFiscalModFiscal entity through getVOClass and adds
 * no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConfigAjusteIcmsDocFiscalModFiscal;

import selverio.dao.CoreBaseDAO;

public class DAOConfigAjusteIcmsDocFiscalModFiscal extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConfigAjusteIcmsDocFiscalModFiscal.class;
    }
}
