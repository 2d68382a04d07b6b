/*
 * Ties this CoreBaseDAO subclass to the JaiaTerminal entity by returning that class.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.JaiaTerminal;

import selverio.dao.CoreBaseDAO;

public class DAOJaiaTerminal extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return JaiaTerminal.class;
    }
}
