/*
 * Ties CoreBaseDAO to the NaturezaRequisicao entity and defines nothing beyond getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.NaturezaRequisicao;

import selverio.dao.CoreBaseDAO;

public class DAONaturezaRequisicao extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return NaturezaRequisicao.class;
    }

}
