/*
 * Maps the base DAO to CheckList and adds one lookup of a CheckListItem by its mobile id,
 * restricted to checklists owned by a given user.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CheckList;
import com.touchcomp.basementor.model.vo.CheckListItem;

import java.math.BigInteger;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

public class DAOCheckList extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CheckList.class;
    }

    public CheckListItem getCheckListItem(Long idCheckListItem, Long idUsuario) {
        Criteria c = CoreBdUtil.getInstance().getSession().createCriteria(CheckListItem.class);
        c.createAlias("checkList", "c");
        c.createAlias("c.usuario", "u");
        // idMobile is compared as a BigInteger, so the Long is converted through its decimal
        // string, and a null idCheckListItem throws NullPointerException.
        c.add(Restrictions.eq("idMobile", new BigInteger(idCheckListItem.toString())));
        c.add(Restrictions.eq("u.identificador", idUsuario));
        // Capping the result at one row keeps uniqueResult from throwing when several items match.
        c.setMaxResults(1);
        return (CheckListItem) c.uniqueResult();
    }
}
