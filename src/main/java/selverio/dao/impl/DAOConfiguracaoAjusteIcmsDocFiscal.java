/*
 * Ties the base DAO to the ConfiguracaoAjusteIcmsDocFiscal entity through getVOClass and adds no
 * queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConfiguracaoAjusteIcmsDocFiscal;

import selverio.dao.CoreBaseDAO;

public class DAOConfiguracaoAjusteIcmsDocFiscal extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConfiguracaoAjusteIcmsDocFiscal.class;
    }
}
