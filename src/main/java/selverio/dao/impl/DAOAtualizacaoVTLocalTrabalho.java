/*
 * Ties the CoreBaseDAO base to the AtualizacaoVTLocalTrabalho entity and adds no queries of its
 * own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.AtualizacaoVTLocalTrabalho;

import selverio.dao.CoreBaseDAO;

public class DAOAtualizacaoVTLocalTrabalho extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return AtualizacaoVTLocalTrabalho.class;
    }
}
