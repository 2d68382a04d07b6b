/*
 * Binds this CoreBaseDAO subclass to OpcoesFinanceiras by returning that class from getVOClass,
 * with no extra queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DAOOpcoesFinanceiras extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesFinanceiras.class;
    }

}
