/*
 * Ties the base DAO to the ConferenciaPedido entity through getVOClass and adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConferenciaPedido;

import selverio.dao.CoreBaseDAO;

public class DAOConferenciaPedido extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConferenciaPedido.class;
    }
}
