/*
 * Ties the CoreBaseDAO base to the Ano13oSalario entity, so all inherited operations act on that
 * class.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Ano13oSalario;

import selverio.dao.CoreBaseDAO;

public class DAOApuracaoValoresDecimoTerceiro extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return Ano13oSalario.class;
    }

}
