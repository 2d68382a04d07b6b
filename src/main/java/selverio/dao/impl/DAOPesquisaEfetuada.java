/*
 * Data access object for PesquisaEfetuada entities, which it names through getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.PesquisaEfetuada;

import selverio.dao.CoreBaseDAO;

public class DAOPesquisaEfetuada extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return PesquisaEfetuada.class;
    }

}
