/*
 * Binds this CoreBaseDAO subclass to OpcoesFaturamentoManifestoCte by returning that class from
 * getVOClass, with no extra queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesFaturamentoManifestoCte;

import selverio.dao.CoreBaseDAO;

public class DAOOpcoesFaturamentoManifestoCte extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesFaturamentoManifestoCte.class;
    }

}
