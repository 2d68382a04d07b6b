/*
 * Ties the base DAO to the ContaValores entity through getVOClass and adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ContaValores;

import selverio.dao.CoreBaseDAO;

public class DAOContaValores extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ContaValores.class;
    }
}
