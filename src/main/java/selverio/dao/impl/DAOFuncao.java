/*
 * Supplies Funcao.class through getVOClass to CoreBaseDAO and adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Funcao;

import selverio.dao.CoreBaseDAO;

public class DAOFuncao extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return Funcao.class;
    }

}
