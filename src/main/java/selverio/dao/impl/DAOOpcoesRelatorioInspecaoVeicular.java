/*
 * Binds this CoreBaseDAO subclass to OpcoesRelatorioInspecaoVeicular by returning that class from
 * getVOClass, with no extra queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesRelatorioInspecaoVeicular;

import selverio.dao.CoreBaseDAO;

public class DAOOpcoesRelatorioInspecaoVeicular extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesRelatorioInspecaoVeicular.class;
    }

}
