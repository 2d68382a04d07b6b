/*
 * Supplies GeracaoArquivosBI.class through getVOClass to CoreBaseDAO and adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GeracaoArquivosBI;

import selverio.dao.CoreBaseDAO;

public class DAOGeracaoArquivosBI extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GeracaoArquivosBI.class;
    }
}
