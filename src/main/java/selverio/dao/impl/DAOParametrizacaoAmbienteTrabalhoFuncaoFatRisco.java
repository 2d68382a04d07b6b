/*
 * Supplies ParametrizacaoAmbienteTrabalhoFuncaoFatRisco through getVOClass, its only member, and
 * adds no queries to CoreBaseDAO.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ParametrizacaoAmbienteTrabalhoFuncaoFatRisco;

import selverio.dao.CoreBaseDAO;

public class DAOParametrizacaoAmbienteTrabalhoFuncaoFatRisco extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ParametrizacaoAmbienteTrabalhoFuncaoFatRisco.class;
    }

}
