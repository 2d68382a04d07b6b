/*
 * Binds CoreBaseDAO to the NcmAliquotaUF entity and adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.NcmAliquotaUF;

import selverio.dao.CoreBaseDAO;

public class DAONcmAliquotaUF extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return NcmAliquotaUF.class;
    }

}
