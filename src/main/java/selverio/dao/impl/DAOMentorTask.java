/*
 * Binds CoreBaseDAO to MentorTask and adds a Criteria lookup of active tasks.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.MentorTask;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class DAOMentorTask extends CoreBaseDAO {

	@Override
	@SuppressWarnings("unchecked")
	public Class getVOClass() {
		return MentorTask.class;
	}
	
	/**
	 * Returns, typed as Object, the list of every MentorTask whose ativo equals 1, queried through
	 * the session from CoreBdUtil.
	 */
	public Object findTasksActivesServer() {
		Session s = CoreBdUtil.getInstance().getSession();
		Criteria crit = s.createCriteria(getVOClass());

		crit.add(Restrictions.eq("ativo", (short) 1));

		return crit.list();
	}
	

}
