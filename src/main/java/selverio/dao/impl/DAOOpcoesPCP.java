/*
 * Binds this CoreBaseDAO subclass to OpcoesPCP by returning that class from getVOClass, with no
 * extra queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesPCP;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DAOOpcoesPCP extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesPCP.class;
    }

}
