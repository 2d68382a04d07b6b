/*
 * Deletes SpedPisCofins records after detaching their F600 PIS and COFINS settlement records,
 * which are kept and saved without the link.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.BaixaTituloSpedCofins;
import com.touchcomp.basementor.model.vo.BaixaTituloSpedPis;
import com.touchcomp.basementor.model.vo.SpedPisCofins;

import selverio.dao.CoreBaseDAO;
import selverio.exceptions.ExceptionDatabase;

public class DAOSpedPisCofins extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SpedPisCofins.class;
	}

    // Desvincula os registros F600 de PIS e COFINS antes de excluir o SPED
    public void deletarSpedPisCofins(SpedPisCofins vo) throws ExceptionDatabase {
        // A null collection is skipped, so a record without F600 entries goes straight to delete.
        if (vo.getRegistrosF600Pis() != null) {
            for (BaixaTituloSpedPis b : vo.getRegistrosF600Pis()) {
                b.setSpedPisCofins(null);
            }
            // Saving the nulled back-references before the delete keeps the F600 rows in place, no
            // longer pointing at the record being removed.
            saveOrUpdateCollection(vo.getRegistrosF600Pis());
        }
        if (vo.getRegistrosF600Cofins() != null) {
            for (BaixaTituloSpedCofins b : vo.getRegistrosF600Cofins()) {
                b.setSpedPisCofins(null);
            }
            saveOrUpdateCollection(vo.getRegistrosF600Cofins());
        }
        // This runs only after both collections have been detached and saved.
        delete(vo);
    }

}
