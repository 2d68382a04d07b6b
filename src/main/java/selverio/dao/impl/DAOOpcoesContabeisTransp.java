/*
 * Binds this CoreBaseDAO subclass to OpcoesContTransp through getVOClass, with no queries of its
 * own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesContTransp;

import selverio.dao.CoreBaseDAO;

public class DAOOpcoesContabeisTransp extends CoreBaseDAO {
    @Override
    public Class getVOClass() {
        return OpcoesContTransp.class;
    }
}
