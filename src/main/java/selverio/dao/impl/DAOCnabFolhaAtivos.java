/*
 * Data access object that binds the inherited CoreBaseDAO operations to CnabFolhaAtivos.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CnabFolhaAtivos;

import selverio.dao.CoreBaseDAO;

public class DAOCnabFolhaAtivos extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CnabFolhaAtivos.class;
    }
}
