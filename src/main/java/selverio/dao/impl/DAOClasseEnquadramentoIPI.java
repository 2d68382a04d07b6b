/*
 * Supplies ClasseEnquadramentoIPI as the entity class that the inherited base DAO operations work
 * on.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ClasseEnquadramentoIPI;

import selverio.dao.CoreBaseDAO;

public class DAOClasseEnquadramentoIPI extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ClasseEnquadramentoIPI.class;
    }
}
