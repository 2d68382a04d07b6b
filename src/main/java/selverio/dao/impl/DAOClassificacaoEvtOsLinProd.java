/*
 * Returns ClassificacaoEvtOsLinProd from getVOClass, so the inherited base DAO operations act on
 * that entity.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ClassificacaoEvtOsLinProd;

import selverio.dao.CoreBaseDAO;

public class DAOClassificacaoEvtOsLinProd extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ClassificacaoEvtOsLinProd.class;
    }

}
