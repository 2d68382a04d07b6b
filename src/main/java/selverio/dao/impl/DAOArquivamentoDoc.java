/*
 * Ties CoreBaseDAO to ArquivamentoDoc and finds its rows by registered record id and class name
 * with a Criteria query.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ArquivamentoDoc;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

public class DAOArquivamentoDoc extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ArquivamentoDoc.class;
    }

    public Object findArquivamentoDoc(Long identificador, String classe) {
        Criteria c = CoreBdUtil.getInstance().getSession().createCriteria(getVOClass());
        c.add(Restrictions.eq("idRegistro", identificador));
        c.add(Restrictions.eq("voClass", classe));
        // Returns a List despite the Object return type. The list is empty when no row matches
        // both values.
        return c.list();
    }

}
