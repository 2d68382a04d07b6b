/*
 * Ties this CoreBaseDAO subclass to the ItemParametrizacaoEventosExcel entity by returning that
 * class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemParametrizacaoEventosExcel;

import selverio.dao.CoreBaseDAO;

public class DAOItemParametrizacaoEventosExcel extends CoreBaseDAO{

    @Override
    public Class getVOClass() {
        return ItemParametrizacaoEventosExcel.class;
    }

}
