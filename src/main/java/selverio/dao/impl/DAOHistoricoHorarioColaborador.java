/*
 * Ties the inherited CoreBaseDAO to the HistoricoHorarioColaborador entity, whose class getVOClass
 * returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.HistoricoHorarioColaborador;

import selverio.dao.CoreBaseDAO;

public class DAOHistoricoHorarioColaborador extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return HistoricoHorarioColaborador.class;
    }
}
