/*
 * Ties CoreBaseDAO to the TabelaPrecoCupomKit entity through getVOClass, its only member.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TabelaPrecoCupomKit;

import selverio.dao.CoreBaseDAO;

public class DAOTabelaPrecoCupomKit extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TabelaPrecoCupomKit.class;
    }

}
