/*
 * Looks up a CategoriaPessoa by its exact descricao through the shared CoreBdUtil session.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CategoriaPessoa;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOCategoriaPessoa extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CategoriaPessoa.class;
    }

    /**
     * uniqueResult gives null when no category has this description, and Hibernate throws
     * NonUniqueResultException when several share it.
     */
    public CategoriaPessoa pesquisarCategoriaPessoa(String categoriaPessoa) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("FROM CategoriaPessoa c WHERE c.descricao = :categoriaPessoa");
        q.setText("categoriaPessoa", categoriaPessoa);
        return (CategoriaPessoa) q.uniqueResult();
    }

}
