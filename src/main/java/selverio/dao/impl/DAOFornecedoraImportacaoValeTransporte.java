/*
 * Supplies FornecedoraImportacaoValeTransporte.class through getVOClass to CoreBaseDAO and adds no
 * queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.FornecedoraImportacaoValeTransporte;

import selverio.dao.CoreBaseDAO;

public class DAOFornecedoraImportacaoValeTransporte extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return FornecedoraImportacaoValeTransporte.class;
    }
}
