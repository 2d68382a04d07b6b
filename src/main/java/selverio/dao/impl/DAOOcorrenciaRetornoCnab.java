/*
 * Binds this CoreBaseDAO subclass to OcorrenciaRetornoCnab; getVOClass returns that entity class
 * and nothing more is added.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OcorrenciaRetornoCnab;

import selverio.dao.CoreBaseDAO;

public class DAOOcorrenciaRetornoCnab extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OcorrenciaRetornoCnab.class;
    }

}
