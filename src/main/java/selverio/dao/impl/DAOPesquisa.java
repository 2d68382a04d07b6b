/*
 * Data access object for Pesquisa entities, which it names through getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Pesquisa;

import selverio.dao.CoreBaseDAO;

public class DAOPesquisa extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return Pesquisa.class;
    }

}
