/*
 * Ties the CoreBaseDAO base to the ArquivoNIS entity, nothing more.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ArquivoNIS;

import selverio.dao.CoreBaseDAO;

public class DAOArquivoNIS extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ArquivoNIS.class;
    }
}
