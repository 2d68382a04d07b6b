/*
 * Pairs this CoreBaseDAO subclass with the OpcoesPatrimonioIncidenciaIcmsTrib entity by returning
 * that class from getVOClass; no queries of its own are added.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesPatrimonioIncidenciaIcmsTrib;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DAOOpcoesPatrimonioIncidenciaIcmsTrib extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesPatrimonioIncidenciaIcmsTrib.class;
    }

}
