/*
 * Ties the inherited CoreBaseDAO to the IdentificacaoAmbienteEsocial entity, whose class
 * getVOClass returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.IdentificacaoAmbienteEsocial;

import selverio.dao.CoreBaseDAO;

public class DAOIdentificacaoAmbienteEsocial extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return IdentificacaoAmbienteEsocial.class;
    }
}
