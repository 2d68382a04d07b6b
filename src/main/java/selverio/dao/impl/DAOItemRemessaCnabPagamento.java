/*
 * Ties this CoreBaseDAO subclass to the ItemRemessaCnabPagamento entity by returning that class
 * from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemRemessaCnabPagamento;

import selverio.dao.CoreBaseDAO;

public class DAOItemRemessaCnabPagamento extends CoreBaseDAO{

    @Override
    public Class getVOClass() {
        return ItemRemessaCnabPagamento.class;
    }

}
