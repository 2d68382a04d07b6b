/*
 * Ties this CoreBaseDAO subclass to the ItemOutrosServicosApuracao entity by returning that class
 * from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemOutrosServicosApuracao;

import selverio.dao.CoreBaseDAO;

public class DAOItemOutrosServicoApuracao extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ItemOutrosServicosApuracao.class;
    }

}
