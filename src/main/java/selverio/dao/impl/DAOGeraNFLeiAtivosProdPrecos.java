/*
 * Supplies GeraNFLeiAtivosProdPrecos.class through getVOClass to CoreBaseDAO and adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GeraNFLeiAtivosProdPrecos;

import selverio.dao.CoreBaseDAO;

public class DAOGeraNFLeiAtivosProdPrecos extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GeraNFLeiAtivosProdPrecos.class;
    }
}
