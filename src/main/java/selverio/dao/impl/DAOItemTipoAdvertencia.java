/*
 * Ties this CoreBaseDAO subclass to the ItemTipoAdvertencia entity by returning that class from
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemTipoAdvertencia;

import selverio.dao.CoreBaseDAO;

public class DAOItemTipoAdvertencia extends CoreBaseDAO{

    @Override
    public Class getVOClass() {
        return ItemTipoAdvertencia.class;
    }

}
