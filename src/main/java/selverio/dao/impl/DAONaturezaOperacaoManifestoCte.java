/*
 * Names NaturezaOperacaoManifestoCte as the entity class for this CoreBaseDAO subclass and adds no
 * other methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.NaturezaOperacaoManifestoCte;

import selverio.dao.CoreBaseDAO;

public class DAONaturezaOperacaoManifestoCte extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return NaturezaOperacaoManifestoCte.class;
    }

}
