/*
 * Ties this CoreBaseDAO subclass to the ItemRecisaoComplementarPeriodo entity by returning that
 * class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemRecisaoComplementarPeriodo;

import selverio.dao.CoreBaseDAO;

public class DAOItemRecisaoComplementarPeriodo extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ItemRecisaoComplementarPeriodo.class;
    }
}
