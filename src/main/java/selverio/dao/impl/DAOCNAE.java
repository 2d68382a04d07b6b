/*
 * Binds the inherited CoreBaseDAO operations to the CNAE entity.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CNAE;

import selverio.dao.CoreBaseDAO;

public class DAOCNAE  extends CoreBaseDAO{

    @Override
    public Class getVOClass() {
       return CNAE.class;
    }

}
