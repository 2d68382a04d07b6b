package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.DevolucaoVendas;
import com.touchcomp.basementor.model.vo.DevolucaoVendasNFPropria;
import com.touchcomp.basementor.model.vo.DevolucaoVendasNFTerceiros;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.NotaFiscalTerceiros;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;

/**
 * DAO for DevolucaoVendas, sales returns and the invoices they return.
 */
public class DAODevolucaoVendas extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return DevolucaoVendas.class;
    }

    /**
     * The link of an existing sales return to this own invoice, or null when no return includes
     * it. With several, the first one recorded.
     */
    public DevolucaoVendasNFPropria existeNFPropriaDevolvida(NotaFiscalPropria nota) {
        Query q = CoreBdUtil.getInstance().getSession().createQuery(
                "select d from DevolucaoVendasNFPropria d where d.notaFiscalPropria = :nota order by d.identificador");
        q.setEntity("nota", nota);
        q.setMaxResults(1);
        return (DevolucaoVendasNFPropria) q.uniqueResult();
    }

    /**
     * Same as existeNFPropriaDevolvida for a third-party invoice.
     */
    public DevolucaoVendasNFTerceiros existeNFTerceirosDevolvida(NotaFiscalTerceiros nota) {
        Query q = CoreBdUtil.getInstance().getSession().createQuery(
                "select d from DevolucaoVendasNFTerceiros d where d.notaFiscalTerceiros = :nota order by d.identificador");
        q.setEntity("nota", nota);
        q.setMaxResults(1);
        return (DevolucaoVendasNFTerceiros) q.uniqueResult();
    }
}
