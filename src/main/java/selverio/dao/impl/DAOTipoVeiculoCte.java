/*
 * Data access for TipoVeiculoCte: names it as the CoreBaseDAO value class and adds a lookup by its
 * codigo property.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoVeiculoCte;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOTipoVeiculoCte extends CoreBaseDAO {
    
    @Override
    public Class getVOClass() {
        return TipoVeiculoCte.class;
    }

    /**
     * Matches codigo exactly, and Hibernate's uniqueResult gives null when no row matches and
     * throws when several rows do.
     */
    public TipoVeiculoCte pesquisarTipoVeiculo(String tipoVeiculoCte) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("FROM TipoVeiculoCte t WHERE t.codigo = :tipoVeiculoCte");
        q.setString("tipoVeiculoCte", tipoVeiculoCte);
        return (TipoVeiculoCte) q.uniqueResult();

    }
}
