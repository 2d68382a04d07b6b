/*
 * Ties this CoreBaseDAO subclass to the ItemSaneamentoDadosColaborador entity by returning that
 * class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemSaneamentoDadosColaborador;

import selverio.dao.CoreBaseDAO;

public class DAOItemSaneamentoDados extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ItemSaneamentoDadosColaborador.class;
    }
}
