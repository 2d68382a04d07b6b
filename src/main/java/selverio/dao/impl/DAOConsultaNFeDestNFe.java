/*
 * Finds a ConsultaNFeDestNFe by its chNFe key, using HQL on the CoreBdUtil session.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConsultaNFeDestNFe;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOConsultaNFeDestNFe extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConsultaNFeDestNFe.class;
    }

    /**
     * setMaxResults(1) makes a repeated key return one of its rows instead of throwing in
     * uniqueResult. No match returns null.
     */
    public ConsultaNFeDestNFe getConsultaNFeDesNFePorChaveNFe(String chaveNFe) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("from ConsultaNFeDestNFe c where c.chNFe = :chaveNFe");
        q.setString("chaveNFe", chaveNFe);
        q.setMaxResults(1);
        return (ConsultaNFeDestNFe) q.uniqueResult();
    }
}
