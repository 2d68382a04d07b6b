/*
 * Extends CoreBaseDAO and only names ObservacaoProcessoImportacao as the entity class it returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ObservacaoProcessoImportacao;

import selverio.dao.CoreBaseDAO;

public class DAOObservacaoProcessoImportacao extends CoreBaseDAO{

    @Override
	public Class getVOClass() {
        return ObservacaoProcessoImportacao.class;
    }
}
