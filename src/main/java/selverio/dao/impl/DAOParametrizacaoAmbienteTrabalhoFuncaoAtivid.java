/*
 * Supplies ParametrizacaoAmbienteTrabalhoFuncaoAtivid through getVOClass, its only member, and
 * adds no queries to CoreBaseDAO.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ParametrizacaoAmbienteTrabalhoFuncaoAtivid;

import selverio.dao.CoreBaseDAO;

public class DAOParametrizacaoAmbienteTrabalhoFuncaoAtivid extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ParametrizacaoAmbienteTrabalhoFuncaoAtivid.class;
    }

}
