/*
 * Binds the generic CoreBaseDAO operations to the ValorFichaTecGrupoProdutos entity through
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ValorFichaTecGrupoProdutos;

import selverio.dao.CoreBaseDAO;

public class DAOValorFichaTecGrupoProdutos extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
	return ValorFichaTecGrupoProdutos.class;

    }

}
