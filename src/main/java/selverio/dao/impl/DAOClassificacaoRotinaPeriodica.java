/*
 * Returns ClassificacaoRotinaPeriodica from getVOClass, so the inherited base DAO operations act
 * on that entity.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ClassificacaoRotinaPeriodica;

import selverio.dao.CoreBaseDAO;

public class DAOClassificacaoRotinaPeriodica extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ClassificacaoRotinaPeriodica.class;
    }

}
