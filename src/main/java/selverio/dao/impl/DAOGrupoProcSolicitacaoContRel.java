/*
 * Ties the inherited CoreBaseDAO to the GrupoProcSolicitacaoContatoRel entity, whose class
 * getVOClass returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoProcSolicitacaoContatoRel;

import selverio.dao.CoreBaseDAO;

public class DAOGrupoProcSolicitacaoContRel extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GrupoProcSolicitacaoContatoRel.class;
    }

}
