/*
 * Pairs this CoreBaseDAO subclass with the OpcoesSincMobileItem entity through getVOClass and adds
 * no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesSincMobileItem;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DAOOpcoesSincMobileItem extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesSincMobileItem.class;
    }

}
