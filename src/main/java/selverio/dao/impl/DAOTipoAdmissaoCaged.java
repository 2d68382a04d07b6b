/*
 * Ties CoreBaseDAO to the TipoAdmissaoCaged entity through getVOClass, its only member.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoAdmissaoCaged;

import selverio.dao.CoreBaseDAO;

public class DAOTipoAdmissaoCaged extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TipoAdmissaoCaged.class;
    }
}
