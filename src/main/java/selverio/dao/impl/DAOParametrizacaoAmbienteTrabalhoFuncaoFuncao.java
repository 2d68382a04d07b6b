/*
 * Supplies ParametrizacaoAmbienteTrabalhoFuncaoFuncao through getVOClass, its only member, and
 * adds no queries to CoreBaseDAO.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ParametrizacaoAmbienteTrabalhoFuncaoFuncao;

import selverio.dao.CoreBaseDAO;

public class DAOParametrizacaoAmbienteTrabalhoFuncaoFuncao extends CoreBaseDAO{

    @Override
    public Class getVOClass() {
        return ParametrizacaoAmbienteTrabalhoFuncaoFuncao.class;
    }

}
