/*
 * Ties CoreBaseDAO to the TagCartCorrecaoPai entity through getVOClass, its only member.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TagCartCorrecaoPai;

import selverio.dao.CoreBaseDAO;

public class DAOTagCartCorrecaoPai extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TagCartCorrecaoPai.class;
    }
}
