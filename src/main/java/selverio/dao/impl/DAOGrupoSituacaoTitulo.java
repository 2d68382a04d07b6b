/*
 * Ties the inherited CoreBaseDAO to the GrupoSituacaoTitulo entity, whose class getVOClass
 * returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoSituacaoTitulo;

import selverio.dao.CoreBaseDAO;

public class DAOGrupoSituacaoTitulo extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GrupoSituacaoTitulo.class;
    }
}
