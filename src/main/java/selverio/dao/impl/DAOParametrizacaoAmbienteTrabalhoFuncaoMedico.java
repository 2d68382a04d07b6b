/*
 * Supplies ParametrizacaoAmbienteTrabalhoFuncaoMedico through getVOClass, its only member, and
 * adds no queries to CoreBaseDAO.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ParametrizacaoAmbienteTrabalhoFuncaoMedico;

import selverio.dao.CoreBaseDAO;

public class DAOParametrizacaoAmbienteTrabalhoFuncaoMedico extends CoreBaseDAO{

    @Override
    public Class getVOClass() {
        return ParametrizacaoAmbienteTrabalhoFuncaoMedico.class;
    }

}
