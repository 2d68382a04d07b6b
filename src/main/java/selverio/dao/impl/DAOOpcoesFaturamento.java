/*
 * Binds this CoreBaseDAO subclass to OpcoesFaturamento by returning that class from getVOClass,
 * with no extra queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesFaturamento;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DAOOpcoesFaturamento extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesFaturamento.class;
    }

}
