/*
 * Pairs this CoreBaseDAO subclass with the OpcoesInspecaoTipoInspecaoContNumeracao entity through
 * getVOClass and adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesInspecaoTipoInspecaoContNumeracao;

import selverio.dao.CoreBaseDAO;

public class DAOOpcoesInspecaoTipoInspecaoContNumeracao extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesInspecaoTipoInspecaoContNumeracao.class;
    }

}
