/*
 * Supplies NaturezaOperacaoModFiscal as the entity class to CoreBaseDAO and defines nothing
 * further.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.NaturezaOperacaoModFiscal;

import selverio.dao.CoreBaseDAO;

public class DAONaturezaOperacaoModFiscal extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return NaturezaOperacaoModFiscal.class;
    }
}
