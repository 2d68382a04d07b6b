/*
 * Ties the base DAO to the ConferenciaNFTerceiros entity through getVOClass and adds no queries of
 * its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConferenciaNFTerceiros;

import selverio.dao.CoreBaseDAO;

public class DAOConferenciaNFTerceiros extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConferenciaNFTerceiros.class;
    }

}
