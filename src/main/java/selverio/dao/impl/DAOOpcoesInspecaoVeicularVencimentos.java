/*
 * Pairs this CoreBaseDAO subclass with the OpcoesInspecaoVeicularVencimentos entity through
 * getVOClass and adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesInspecaoVeicularVencimentos;

import selverio.dao.CoreBaseDAO;

public class DAOOpcoesInspecaoVeicularVencimentos extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesInspecaoVeicularVencimentos.class;
    }

}
