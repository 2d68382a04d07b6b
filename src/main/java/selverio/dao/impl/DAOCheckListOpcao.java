/*
 * Supplies CheckListOpcao as the entity class used by the inherited base DAO operations.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CheckListOpcao;

import selverio.dao.CoreBaseDAO;

public class DAOCheckListOpcao extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CheckListOpcao.class;
    }

}
