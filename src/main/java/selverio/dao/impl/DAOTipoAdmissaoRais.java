/*
 * Ties CoreBaseDAO to the TipoAdmissaoRais entity through getVOClass, its only member.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoAdmissaoRais;

import selverio.dao.CoreBaseDAO;

public class DAOTipoAdmissaoRais extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TipoAdmissaoRais.class;
    }
}
