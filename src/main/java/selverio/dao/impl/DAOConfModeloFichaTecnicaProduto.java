/*
 * Names ConfModeloFichaTecnicaProduto as this DAO's entity class; everything else is inherited
 * from CoreBaseDAO.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConfModeloFichaTecnicaProduto;

import selverio.dao.CoreBaseDAO;

public class DAOConfModeloFichaTecnicaProduto extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConfModeloFichaTecnicaProduto.class;
    }
}
