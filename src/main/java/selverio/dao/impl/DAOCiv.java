/*
 * Binds the inherited base DAO operations to the Civ entity class.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Civ;

import selverio.dao.CoreBaseDAO;

public class DAOCiv extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return Civ.class;
    }
}
