/*
 * Data access for TipoRodadoVeiculo: names it as the CoreBaseDAO value class and adds a lookup by
 * its codigo property.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoRodadoVeiculo;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOTipoRodadoVeiculo extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TipoRodadoVeiculo.class;
    }

    /**
     * Matches codigo exactly, and Hibernate's uniqueResult gives null when no row matches and
     * throws when several do.
     */
    public TipoRodadoVeiculo pesquisarTipoRodadoVeiculo(String tipoRodadoVeiculo) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("FROM TipoRodadoVeiculo t WHERE t.codigo = :tipoRodadoVeiculo");
        q.setString("tipoRodadoVeiculo", tipoRodadoVeiculo);
        return (TipoRodadoVeiculo) q.uniqueResult();

    }
}
