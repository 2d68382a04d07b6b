/*
 * Pairs this CoreBaseDAO subclass with the OpcoesCompraSuprimentos entity through getVOClass and
 * adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesCompraSuprimentos;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DAOOpcoesCompraSuprimentos extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesCompraSuprimentos.class;
    }

}
