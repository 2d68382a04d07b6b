/*
 * Data access object whose getVOClass names TituloArquivoSerasa; it adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TituloArquivoSerasa;

import selverio.dao.CoreBaseDAO;

public class DAOTituloArquivoSerasa extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TituloArquivoSerasa.class;
    }

}
