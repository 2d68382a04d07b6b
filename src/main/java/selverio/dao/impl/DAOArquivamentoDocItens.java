/*
 * Ties the CoreBaseDAO base to the ArquivamentoDocItens entity and adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ArquivamentoDocItens;

import selverio.dao.CoreBaseDAO;

public class DAOArquivamentoDocItens extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ArquivamentoDocItens.class;
    }

}
