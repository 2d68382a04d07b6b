/*
 * Ties this CoreBaseDAO subclass to the OpcoesPesquisa entity by returning its class from
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesPesquisa;

import selverio.dao.CoreBaseDAO;

public class DAOOpcoesPesquisa extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesPesquisa.class;
    }

}
