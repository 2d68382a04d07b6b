/*
 * Ties CoreBaseDAO to ApuracidadeEstoque. The explicit constructor adds nothing beyond the
 * implicit no-argument superclass call.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ApuracidadeEstoque;

import selverio.dao.CoreBaseDAO;

public class DAOApuracidadeEstoque extends CoreBaseDAO {

    
    public DAOApuracidadeEstoque() {
    }

    @Override
    public Class getVOClass() {
        return ApuracidadeEstoque.class;
    }

}
