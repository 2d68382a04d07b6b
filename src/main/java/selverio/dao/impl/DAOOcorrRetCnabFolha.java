/*
 * Ties this CoreBaseDAO subclass to the OcorrRetCnabFolha entity by returning its class from
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OcorrRetCnabFolha;

import selverio.dao.CoreBaseDAO;

public class DAOOcorrRetCnabFolha extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OcorrRetCnabFolha.class;
    }

}
