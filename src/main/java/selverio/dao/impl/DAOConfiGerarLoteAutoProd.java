/*
 * Ties the base DAO to the ConfiGerarLoteAutoProd entity through getVOClass and adds no queries of
 * its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConfiGerarLoteAutoProd;

import selverio.dao.CoreBaseDAO;

public class DAOConfiGerarLoteAutoProd extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConfiGerarLoteAutoProd.class;
    }

}
