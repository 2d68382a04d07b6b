/*
 * Supplies GeracaoOutrosTitulosFolha.class through getVOClass to CoreBaseDAO and adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GeracaoOutrosTitulosFolha;

import selverio.dao.CoreBaseDAO;

public class DAOGeracaoOutrosTitulosFolha extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GeracaoOutrosTitulosFolha.class;
    }
}
