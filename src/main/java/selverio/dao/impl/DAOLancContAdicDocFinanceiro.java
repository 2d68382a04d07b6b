/*
 * Ties this CoreBaseDAO subclass to the LancContAdicDocFinanceiro entity by returning that class
 * from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.LancContAdicDocFinanceiro;

import selverio.dao.CoreBaseDAO;

public class DAOLancContAdicDocFinanceiro extends CoreBaseDAO{

    @Override
    public Class getVOClass() {
        return LancContAdicDocFinanceiro.class;
    }

}
