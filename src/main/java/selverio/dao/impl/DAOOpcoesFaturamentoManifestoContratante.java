/*
 * Pairs this CoreBaseDAO subclass with the OpcoesFaturamentoManifestoContratante entity through
 * getVOClass and adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesFaturamentoManifestoContratante;

import selverio.dao.CoreBaseDAO;

public class DAOOpcoesFaturamentoManifestoContratante extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesFaturamentoManifestoContratante.class;
    }

}
