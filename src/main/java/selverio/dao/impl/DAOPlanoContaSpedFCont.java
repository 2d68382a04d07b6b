/*
 * Data access object for PlanoContaSpedFCont entities, which it names through the getVOClass
 * override.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.PlanoContaSpedFCont;

import selverio.dao.CoreBaseDAO;

public class DAOPlanoContaSpedFCont extends CoreBaseDAO{

    @Override
    public Class getVOClass() {
        return PlanoContaSpedFCont.class;
    }

}
