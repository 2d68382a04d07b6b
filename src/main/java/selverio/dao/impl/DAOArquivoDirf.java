/*
 * Ties the CoreBaseDAO base to the ArquivoDirf entity and adds nothing more.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ArquivoDirf;

import selverio.dao.CoreBaseDAO;

public class DAOArquivoDirf extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ArquivoDirf.class;
    }
}
