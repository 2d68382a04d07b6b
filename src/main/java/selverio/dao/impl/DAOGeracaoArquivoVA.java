/*
 * Supplies GeracaoArquivoVA.class through getVOClass to CoreBaseDAO and adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GeracaoArquivoVA;

import selverio.dao.CoreBaseDAO;

public class DAOGeracaoArquivoVA extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GeracaoArquivoVA.class;
    }
}
