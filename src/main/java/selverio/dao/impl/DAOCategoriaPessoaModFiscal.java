/*
 * Binds the inherited CoreBaseDAO operations to the CategoriaPessoaModFiscal entity, adding no
 * further queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CategoriaPessoaModFiscal;

import selverio.dao.CoreBaseDAO;

public class DAOCategoriaPessoaModFiscal extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CategoriaPessoaModFiscal.class;
    }

}
