/*
 * Ties the CoreBaseDAO base to the ArquivoRais entity and adds nothing more.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ArquivoRais;

import selverio.dao.CoreBaseDAO;

public class DAOArquivoRais extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ArquivoRais.class;
    }
}
