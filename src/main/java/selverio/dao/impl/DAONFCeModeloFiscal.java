/*
 * Points CoreBaseDAO at the NFCeModeloFiscal entity and defines no custom queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.NFCeModeloFiscal;

import selverio.dao.CoreBaseDAO;

public class DAONFCeModeloFiscal extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return NFCeModeloFiscal.class;
    }
}
