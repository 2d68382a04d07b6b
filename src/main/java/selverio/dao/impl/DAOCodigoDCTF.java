/*
 * Data access object that binds the inherited CoreBaseDAO operations to CodigoDCTF.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CodigoDCTF;

import selverio.dao.CoreBaseDAO;

public class DAOCodigoDCTF extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CodigoDCTF.class;
    }
}
