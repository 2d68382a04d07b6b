/*
 * Data access object whose getVOClass names TopicoAjuda; it adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TopicoAjuda;

import selverio.dao.CoreBaseDAO;

public class DAOTopicoAjuda extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TopicoAjuda.class;
    }
    
}
