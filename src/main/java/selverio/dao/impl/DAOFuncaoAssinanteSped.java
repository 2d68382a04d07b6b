/*
 * Supplies FuncaoAssinanteSped.class through getVOClass to CoreBaseDAO and adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.FuncaoAssinanteSped;

import selverio.dao.CoreBaseDAO;

public class DAOFuncaoAssinanteSped extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return FuncaoAssinanteSped.class;
    }
}
