/*
 * Binds the generic CoreBaseDAO operations to the TrocaHorarioColaborador entity through
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TrocaHorarioColaborador;

import selverio.dao.CoreBaseDAO;

public class DAOTrocaHorarioColaborador extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TrocaHorarioColaborador.class;
    }

}
