/*
 * Ties the inherited CoreBaseDAO to the IndicadorVinculoTrabalhador entity, whose class getVOClass
 * returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.IndicadorVinculoTrabalhador;

import selverio.dao.CoreBaseDAO;

public class DAOIndicadorVinculoTrabalhador extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return IndicadorVinculoTrabalhador.class;
    }
}
