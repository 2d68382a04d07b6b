/*
 * Binds CoreBaseDAO to the NFCeCaixa entity and declares nothing else.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.NFCeCaixa;

import selverio.dao.CoreBaseDAO;

public class DAONFceCaixa extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return NFCeCaixa.class;
    }
}
