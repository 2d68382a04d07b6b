/*
 * Ties the CoreBaseDAO base to the AtualizacaoFormulacoesLinProd entity and adds no queries of its
 * own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.AtualizacaoFormulacoesLinProd;

import selverio.dao.CoreBaseDAO;

public class DAOAtualizacaoFormulacoesLinProd extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return AtualizacaoFormulacoesLinProd.class;
    }

}
