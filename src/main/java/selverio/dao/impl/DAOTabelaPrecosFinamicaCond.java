/*
 * Ties CoreBaseDAO to the TabelaPrecosDinamicaCond entity through getVOClass, its only member.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TabelaPrecosDinamicaCond;

import selverio.dao.CoreBaseDAO;

public class DAOTabelaPrecosFinamicaCond extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TabelaPrecosDinamicaCond.class;
    }
}
