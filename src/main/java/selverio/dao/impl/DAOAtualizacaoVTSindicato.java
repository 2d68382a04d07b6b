/*
 * Ties the CoreBaseDAO base to the AtualizacaoVTSindicato entity and adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.AtualizacaoVTSindicato;

import selverio.dao.CoreBaseDAO;

public class DAOAtualizacaoVTSindicato extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return AtualizacaoVTSindicato.class;
    }

}
