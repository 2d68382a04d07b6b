/*
 * Binds this CoreBaseDAO subclass to OpcoesPatrimonio by returning that class from getVOClass,
 * with no extra queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesPatrimonio;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DAOOpcoesPatrimonio extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesPatrimonio.class;
    }

}
