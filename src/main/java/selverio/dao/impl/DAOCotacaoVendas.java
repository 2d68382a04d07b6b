package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CotacaoVendas;
import com.touchcomp.basementor.model.vo.SituacaoCotacaoVendas;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;

/**
 * DAO for CotacaoVendas.
 */
public class DAOCotacaoVendas extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CotacaoVendas.class;
    }

    /**
     * Sets the quotation's situation on the given object and writes just that column to the
     * stored row, leaving the quotation's other fields as stored. A quotation not yet saved is only
     * changed in memory.
     */
    public void atualizarSituacaoCotacaoVendas(CotacaoVendas cotacaoVendas, SituacaoCotacaoVendas situacao) {
        cotacaoVendas.setSituacaoCotacaoVendas(situacao);
        if (cotacaoVendas.getIdentificador() == null) {
            return;
        }
        Query q;
        if (situacao == null) {
            q = CoreBdUtil.getInstance().getSession().createQuery(
                    "update CotacaoVendas c set c.situacaoCotacaoVendas = null where c.identificador = :id");
        } else {
            q = CoreBdUtil.getInstance().getSession().createQuery(
                    "update CotacaoVendas c set c.situacaoCotacaoVendas = :situacao where c.identificador = :id");
            q.setEntity("situacao", situacao);
        }
        q.setLong("id", cotacaoVendas.getIdentificador());
        q.executeUpdate();
    }
}
