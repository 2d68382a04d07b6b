/*
 * Finds a Motorista by the CNPJ field of its person's complement, returning the first match or
 * null.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Motorista;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOMotorista extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return Motorista.class;
    }

    public Motorista pesquisarMotorista(String cpfCnpj) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("FROM Motorista m WHERE m.pessoa.complemento.cnpj = :cpfCnpj");
        q.setString("cpfCnpj", cpfCnpj);
        // Each list() call runs the query again, so a match costs three executions; with several
        // matches the first in database order wins, since the HQL has no ORDER BY.
        if ((q.list() != null) && (!q.list().isEmpty())) {
            return (Motorista) q.list().get(0);
        }
        return null;
    }
}
