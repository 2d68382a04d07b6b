/*
 * Names ColaboradorApuracaoPontoFolha as this DAO's entity class; everything else is inherited
 * from CoreBaseDAO.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ColaboradorApuracaoPontoFolha;

import selverio.dao.CoreBaseDAO;

public class DAOColaboradorApuracaoPontoFolha extends CoreBaseDAO{

    @Override
    public Class getVOClass() {
        return ColaboradorApuracaoPontoFolha.class;
    }
   
    
    
}
