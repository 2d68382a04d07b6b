/*
 * Binds this CoreBaseDAO subclass to OpcoesLocacao by returning that class from getVOClass, with
 * no extra queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesLocacao;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DAOOpcoesLocacao extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesLocacao.class;
    }

}
