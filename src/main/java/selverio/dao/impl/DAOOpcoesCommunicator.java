/*
 * Pairs this CoreBaseDAO subclass with the OpcoesCommunicator entity through getVOClass and adds
 * no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesCommunicator;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DAOOpcoesCommunicator extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesCommunicator.class;
    }


}
