/*
 * Ties the base DAO to the ConfiguracoesManifestoCte entity through getVOClass and adds no queries
 * of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConfiguracoesManifestoCte;

import selverio.dao.CoreBaseDAO;

public class DAOConfiguracoesManifestoCte extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConfiguracoesManifestoCte.class;
    }
}
