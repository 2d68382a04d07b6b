/*
 * Maps the base DAO to ClassificacaoRepresentantes and adds a lookup of one classification by its
 * exact description.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ClassificacaoRepresentantes;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOClassificacaoRepresentantes extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ClassificacaoRepresentantes.class;
    }

    public ClassificacaoRepresentantes pesquisarClassificacaoRepresentante(String classificacaoRepresentante) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("FROM ClassificacaoRepresentantes c WHERE c.descricao = :classificacaoRepresentante");
        q.setText("classificacaoRepresentante", classificacaoRepresentante);
        // The match on descricao is exact and bound as text. No match returns null, and a
        // description shared by several rows makes uniqueResult throw rather than pick one.
        return (ClassificacaoRepresentantes) q.uniqueResult();
    }

}
