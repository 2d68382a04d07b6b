/*
 * Declares NFCeControleCaixa as the entity for this CoreBaseDAO subclass, with no extra queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.NFCeControleCaixa;

import selverio.dao.CoreBaseDAO;

public class DAONFCeControleCaixa extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return NFCeControleCaixa.class;
    }
}
