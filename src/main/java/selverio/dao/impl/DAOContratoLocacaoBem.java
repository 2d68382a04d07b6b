/*
 * Ties the base DAO to the ContratoLocacaoBem entity through getVOClass and adds no queries of its
 * own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ContratoLocacaoBem;

import selverio.dao.CoreBaseDAO;

public class DAOContratoLocacaoBem extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ContratoLocacaoBem.class;
    }
}
