/*
 * Supplies GeraNFLeitAtivos.class through getVOClass to CoreBaseDAO and adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GeraNFLeitAtivos;

import selverio.dao.CoreBaseDAO;

public class DAOGeraNFLeitAtivos extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GeraNFLeitAtivos.class;
    }
}
