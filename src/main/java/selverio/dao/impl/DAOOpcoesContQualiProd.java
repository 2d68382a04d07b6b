/*
 * Binds this CoreBaseDAO subclass to OpcoesContQualiProd by returning that class from getVOClass,
 * with no extra queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesContQualiProd;

import selverio.dao.CoreBaseDAO;

public class DAOOpcoesContQualiProd extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesContQualiProd.class;
    }

}
