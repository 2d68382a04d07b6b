/*
 * Ties the inherited CoreBaseDAO to the HorarioTrabalho entity, whose class getVOClass returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.HorarioTrabalho;

import selverio.dao.CoreBaseDAO;

public class DAOHorarioTrabalho extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return HorarioTrabalho.class;
    }
}
