/*
 * Binds this CoreBaseDAO subclass to OpcoesGerenciais by returning that class from getVOClass,
 * with no extra queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesGerenciais;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DAOOpcoesGerenciais extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesGerenciais.class;
    }

}
