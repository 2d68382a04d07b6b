/*
 * Ties this CoreBaseDAO subclass to the OrdemColeta entity by returning its class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OrdemColeta;

import selverio.dao.CoreBaseDAO;

public class DAOOrdemColeta extends CoreBaseDAO {
    @Override
    public Class getVOClass() {
        return OrdemColeta.class;
    }
    
}
