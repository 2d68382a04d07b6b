/*
 * Serves Ncm entities and adds two code lookups: one by exact code and one by code prefix.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Ncm;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAONcm extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return Ncm.class;
    }

    /**
     * Exact match on codigo. Returns null when there is no match, and Hibernate throws if the code
     * is not unique.
     */
    public Object findNcmByCodigo(String codigo) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query query = s.createQuery("FROM Ncm S WHERE S.codigo = :cod");
        query.setString("cod", codigo);
        return query.uniqueResult();
    }

    /**
     * Appends % so LIKE matches every code starting with the argument; for example, "84" finds
     * "8471" and "8409".
     */
    public List getNCMsComecamCodigoInf(String codigoInicialNcm) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query query = s.createQuery("from Ncm n where n.codigo like :codigo");
        query.setString("codigo", codigoInicialNcm + "%");
        return query.list();
    }

}
