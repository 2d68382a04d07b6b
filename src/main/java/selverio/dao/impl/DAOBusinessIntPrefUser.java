/*
 * Looks up the saved BI preferences of one user for one BusinessIntelligence, using a Hibernate
 * Criteria on BusinessIntPrefUser that matches both associations.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.BusinessIntPrefUser;
import com.touchcomp.basementor.model.vo.BusinessIntelligence;
import com.touchcomp.basementor.model.vo.Usuario;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

public class DAOBusinessIntPrefUser extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return BusinessIntPrefUser.class;
    }
    
    public BusinessIntPrefUser getUserPreferencesBI(Usuario user, BusinessIntelligence bi){
        Criteria c = CoreBdUtil.getInstance().getSession().createCriteria(getVOClass());
        c.add(Restrictions.eq("usuario", user));
        c.add(Restrictions.eq("businessIntelligence", bi));
        // uniqueResult gives null when the pair has no row and throws when more than one row
        // matches, so each user and BI pair is expected to be stored once.
        return (BusinessIntPrefUser) c.uniqueResult();
    }
}
