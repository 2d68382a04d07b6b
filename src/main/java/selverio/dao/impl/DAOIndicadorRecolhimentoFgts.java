/*
 * Ties the inherited CoreBaseDAO to the IndicadorRecolhimentoFgts entity, whose class getVOClass
 * returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.IndicadorRecolhimentoFgts;

import selverio.dao.CoreBaseDAO;

public class DAOIndicadorRecolhimentoFgts extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return IndicadorRecolhimentoFgts.class;
    }
}
