/*
 * Data access for TipoVeiculo: names it as the CoreBaseDAO value class and adds a lookup by its
 * codigo property.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoVeiculo;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOTipoVeiculo extends CoreBaseDAO {
    
    @Override
    public Class getVOClass() {
        return TipoVeiculo.class;
    }

    /**
     * Matches codigo exactly, and Hibernate's uniqueResult gives null when no row matches and
     * throws when several do.
     */
    public TipoVeiculo pesquisarTipoVeiculo(String tipoVeiculo) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("FROM TipoVeiculo t WHERE t.codigo = :tipoVeiculo");
        q.setString("tipoVeiculo", tipoVeiculo);
        return (TipoVeiculo) q.uniqueResult();

    }
}
