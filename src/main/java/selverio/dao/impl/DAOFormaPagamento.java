/*
 * Looks up the single FormaPagamento row whose identificador is 1, and supplies
 * FormaPagamento.class through getVOClass to CoreBaseDAO.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.FormaPagamento;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOFormaPagamento extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return FormaPagamento.class;
    }

    public FormaPagamento pesquisarFormaPagamento() {

        Session s = CoreBdUtil.getInstance().getSession();

        Query q = s.createQuery("FROM FormaPagamento f WHERE f.identificador = 1");

        // uniqueResult returns null when no row has that identificador.
        return (FormaPagamento) q.uniqueResult();
    }
}
