/*
 * Ties CoreBaseDAO to ApuracaoPisCofins and adds a lookup for the record with the highest
 * identificador, which can skip one given record. The query is HQL with a max subquery.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ApuracaoPisCofins;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOApuracaoPisCofins extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ApuracaoPisCofins.class;
    }

    public Object findUltimaApuracaoPisCofins(Long identificador) {
        Session s = CoreBdUtil.getInstance().getSession();
        String hql = "select distinct a from ApuracaoPisCofins a "
                + " where a.identificador = "
                + "(select max(aa.identificador) from ApuracaoPisCofins aa ";
        // A non-null identificador excludes that record from the max. For example, with ids 3, 7
        // and 9 stored, passing 9 yields 7. Passing null yields the highest overall, and an empty
        // table yields null.
        if (identificador != null) {
            hql += "where aa.identificador <> :identificador";
        }

        hql += ")";

        Query q = s.createQuery(hql);
        if (identificador != null) {
            q.setLong("identificador", identificador);
        }
        q.setMaxResults(1);
        return q.uniqueResult();
    }

}
