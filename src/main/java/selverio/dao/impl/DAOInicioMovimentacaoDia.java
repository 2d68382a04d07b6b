/*
 * Ties the inherited CoreBaseDAO to InicioMovimentacaoDia and adds simpleSave, which merges an
 * object inside its own transaction on the CoreBdUtil session.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.InicioMovimentacaoDia;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Session;

public class DAOInicioMovimentacaoDia extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return InicioMovimentacaoDia.class;
    }

    public Object simpleSave(Object o) {
        Session session = CoreBdUtil.getInstance().getSession();

        session.beginTransaction();

        // merge returns the session-managed instance, so the returned object, not the argument
        // passed in, reflects the saved state.
        o = session.merge(o);
        session.getTransaction().commit();

        return o;
    }

}
