/*
 * Names MotivoInspecaoVeicular as the entity class of a DAO that adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.MotivoInspecaoVeicular;

import selverio.dao.CoreBaseDAO;

public class DAOMotivoInspecaoVeicular extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return MotivoInspecaoVeicular.class;
    }

}
