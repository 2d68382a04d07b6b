/*
 * Binds this CoreBaseDAO subclass to OpcoesMobile by returning that class from getVOClass, with no
 * extra queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesMobile;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DAOOpcoesMobile extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesMobile.class;
    }

}
