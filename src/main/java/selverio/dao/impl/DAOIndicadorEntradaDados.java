/*
 * Ties the inherited CoreBaseDAO to the IndicadorEntradaDados entity, whose class getVOClass
 * returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.IndicadorEntradaDados;

import selverio.dao.CoreBaseDAO;

public class DAOIndicadorEntradaDados extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return IndicadorEntradaDados.class;
    }
}
