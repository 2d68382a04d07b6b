/*
 * Ties this CoreBaseDAO subclass to the ItemTerminoTrabalhadorSemVinculo entity by returning that
 * class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemTerminoTrabalhadorSemVinculo;

import selverio.dao.CoreBaseDAO;

public class DAOItemTerminoTrabalhadorSemVinculo extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ItemTerminoTrabalhadorSemVinculo.class;
    }
}
