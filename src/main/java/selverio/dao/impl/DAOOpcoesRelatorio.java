/*
 * Maps OpcoesRelatorios and fetches one OpcoesRelatorioNodo linked to a given Nodo.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Nodo;
import com.touchcomp.basementor.model.vo.OpcoesRelatorioNodo;
import com.touchcomp.basementor.model.vo.OpcoesRelatorios;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DAOOpcoesRelatorio extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesRelatorios.class;
    }

    public OpcoesRelatorioNodo getFirstOpRelatorio(Nodo nodo) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select o from OpcoesRelatorioNodo o where o.nodo=:nodo");
        q.setEntity("nodo", nodo);
        // Capping the result at one row keeps uniqueResult from throwing when a node has several
        // entries. With no ORDER BY, the database decides which row comes back, and null means
        // there is none.
        q.setMaxResults(1);
        return (OpcoesRelatorioNodo) q.uniqueResult();
    }

}
