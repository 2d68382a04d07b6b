/*
 * Binds this CoreBaseDAO subclass to OpcoesContabeis by returning that class from getVOClass, with
 * no extra queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesContabeis;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DAOOpcoesContabeis extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesContabeis.class;
    }

}
