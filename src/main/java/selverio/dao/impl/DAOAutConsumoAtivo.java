/*
 * Ties CoreBaseDAO to AutConsumoAtivo and adds an HQL search for all of its rows that share one
 * nrDocOrigem.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.AutConsumoAtivo;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOAutConsumoAtivo extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return AutConsumoAtivo.class;
    }

    public List<AutConsumoAtivo> findConsumosPorNrDocOrigem(Long numDocOrigem) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("FROM AutConsumoAtivo ca WHERE ca.nrDocOrigem = :numDocOrigem");
        // numDocOrigem must be non-null, because it is unboxed for setLong. When nothing matches,
        // the method returns an empty list.
        q.setLong("numDocOrigem", numDocOrigem);
        return q.list();
    }
}
