/*
 * Names TipoViaVeiculo as the value class of this CoreBaseDAO subclass through its getVOClass
 * override.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoViaVeiculo;

import selverio.dao.CoreBaseDAO;

public class DAOTipoViaVeiculo extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TipoViaVeiculo.class;
    }
}
