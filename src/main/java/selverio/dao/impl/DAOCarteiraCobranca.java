/*
 * Binds the inherited CoreBaseDAO operations to the CarteiraCobranca entity, with no extra
 * queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CarteiraCobranca;

import selverio.dao.CoreBaseDAO;

public class DAOCarteiraCobranca extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CarteiraCobranca.class;
    }

}
