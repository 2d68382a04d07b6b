/*
 * Ties CoreBaseDAO to the TagCartCorrecaoFilho entity through getVOClass, its only member.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TagCartCorrecaoFilho;

import selverio.dao.CoreBaseDAO;

public class DAOTagCartCorrecaoFilho extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TagCartCorrecaoFilho.class;
    }
}
