/*
 * Ties the inherited CoreBaseDAO to the IndicadorCentralizacaoEscrituracao entity, whose class
 * getVOClass returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.IndicadorCentralizacaoEscrituracao;

import selverio.dao.CoreBaseDAO;

public class DAOIndicadorCentralizacaoEscrituracao extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return IndicadorCentralizacaoEscrituracao.class;
    }
}
