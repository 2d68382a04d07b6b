/*
 * Pairs this CoreBaseDAO subclass with the OperacoesRegimeCaixaSpedPisCofins entity by returning
 * that class from getVOClass; no queries of its own are added.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OperacoesRegimeCaixaSpedPisCofins;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DAOOperacoesRegimeCaixaSpedPisCofins extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OperacoesRegimeCaixaSpedPisCofins.class;
    }

}
