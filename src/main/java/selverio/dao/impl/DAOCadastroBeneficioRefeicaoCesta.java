/*
 * Binds the inherited CoreBaseDAO operations to the CadastroBeneficioRefeicaoCesta entity by
 * returning its class.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CadastroBeneficioRefeicaoCesta;

import selverio.dao.CoreBaseDAO;

public class DAOCadastroBeneficioRefeicaoCesta extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CadastroBeneficioRefeicaoCesta.class;
    }
}
