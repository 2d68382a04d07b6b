/*
 * Ties the CoreBaseDAO base to the ApuracaoReinf entity and adds nothing more.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ApuracaoReinf;

import selverio.dao.CoreBaseDAO;

public class DAOApuracaoReinf extends CoreBaseDAO{

    @Override
    public Class getVOClass() {
        return ApuracaoReinf.class;
    }

}
