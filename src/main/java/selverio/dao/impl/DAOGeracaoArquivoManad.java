/*
 * Supplies GeracaoArquivoManad.class through getVOClass to CoreBaseDAO and adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GeracaoArquivoManad;

import selverio.dao.CoreBaseDAO;

public class DAOGeracaoArquivoManad extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GeracaoArquivoManad.class;
    }
}
