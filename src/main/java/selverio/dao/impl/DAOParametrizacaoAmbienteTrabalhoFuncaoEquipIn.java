/*
 * Supplies ParametrizacaoAmbienteTrabalhoFuncaoEquipIn through getVOClass, its only member, and
 * adds no queries to CoreBaseDAO.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ParametrizacaoAmbienteTrabalhoFuncaoEquipIn;

import selverio.dao.CoreBaseDAO;

public class DAOParametrizacaoAmbienteTrabalhoFuncaoEquipIn extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ParametrizacaoAmbienteTrabalhoFuncaoEquipIn.class;
    }

}
