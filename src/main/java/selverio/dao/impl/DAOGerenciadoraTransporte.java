/*
 * Supplies GerenciadoraTransporte.class through getVOClass to CoreBaseDAO and adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GerenciadoraTransporte;

import selverio.dao.CoreBaseDAO;

public class DAOGerenciadoraTransporte extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GerenciadoraTransporte.class;
    }

}
