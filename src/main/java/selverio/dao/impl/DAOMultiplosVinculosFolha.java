/*
 * Ties the generic CoreBaseDAO operations to the MultiplosVinculosFolha entity and adds no queries
 * of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.MultiplosVinculosFolha;

import selverio.dao.CoreBaseDAO;

public class DAOMultiplosVinculosFolha extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return MultiplosVinculosFolha.class;
    }
}
