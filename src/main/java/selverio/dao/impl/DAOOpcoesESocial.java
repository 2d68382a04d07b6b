/*
 * Ties this CoreBaseDAO subclass to the OpcoesESocial entity by returning its class from
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesESocial;

import selverio.dao.CoreBaseDAO;

public class DAOOpcoesESocial extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesESocial.class;
    }

}
