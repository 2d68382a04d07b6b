/*
 * Pairs this CoreBaseDAO subclass with the OpcoesPatrimonioIncidenciaIcmsTotal entity by returning
 * that class from getVOClass; no queries of its own are added.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesPatrimonioIncidenciaIcmsTotal;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DAOOpcoesPatrimonioIncidenciaIcmsTotal extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesPatrimonioIncidenciaIcmsTotal.class;
    }

}
