/*
 * Ties CoreBaseDAO to the TabelaRubricaHomolognet entity through getVOClass, its only member.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TabelaRubricaHomolognet;

import selverio.dao.CoreBaseDAO;

public class DAOTabelaRubricasHomolognet extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TabelaRubricaHomolognet.class;
    }
}
