/*
 * Supplies ParametrizacaoAmbienteTrabalhoFuncao through getVOClass, its only member, and adds no
 * queries to CoreBaseDAO.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ParametrizacaoAmbienteTrabalhoFuncao;

import selverio.dao.CoreBaseDAO;

public class DAOParametrizacaoAmbienteTrabalhoFuncao extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ParametrizacaoAmbienteTrabalhoFuncao.class;
    }

}
