/*
 * Ties this CoreBaseDAO subclass to the ItemParametrizacaoEventosAdmissao entity by returning that
 * class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemParametrizacaoEventosAdmissao;

import selverio.dao.CoreBaseDAO;

public class DAOItemParametrizacaoEventosAdmissao extends CoreBaseDAO{

    @Override
    public Class getVOClass() {
        return ItemParametrizacaoEventosAdmissao.class;
    }

}
