/*
 * Supplies ParametrizacaoAmbienteTrabalhoFuncaoAmbTrab through getVOClass, its only member, and
 * adds no queries to CoreBaseDAO.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ParametrizacaoAmbienteTrabalhoFuncaoAmbTrab;

import selverio.dao.CoreBaseDAO;

public class DAOParametrizacaoAmbienteTrabalhoFuncaoAmbTrab extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ParametrizacaoAmbienteTrabalhoFuncaoAmbTrab.class;
    }

}
