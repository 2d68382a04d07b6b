/*
 * Binds the NFCeOpcoes entity to CoreBaseDAO through getVOClass alone.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.NFCeOpcoes;

import selverio.dao.CoreBaseDAO;

public class DAONFCeOpcoes extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return NFCeOpcoes.class;
    }
}
