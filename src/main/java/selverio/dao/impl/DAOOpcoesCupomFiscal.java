/*
 * Binds this CoreBaseDAO subclass to OpcoesCupomFiscal by returning that class from getVOClass,
 * with no extra queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesCupomFiscal;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DAOOpcoesCupomFiscal extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesCupomFiscal.class;
    }

}
