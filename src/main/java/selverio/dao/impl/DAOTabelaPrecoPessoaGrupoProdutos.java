/*
 * Ties CoreBaseDAO to the TabelaPrecoPessoaGrupoProdutos entity through getVOClass, its only
 * member.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TabelaPrecoPessoaGrupoProdutos;

import selverio.dao.CoreBaseDAO;

public class DAOTabelaPrecoPessoaGrupoProdutos extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TabelaPrecoPessoaGrupoProdutos.class;
    }
}
