package selverio.service.impl.suiteversao;

import selverio.database.mentor.CoreBdUtil;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceSuiteVersao extends CoreService {

	/**
	 * Reads one record of the class "clazz", so every mapped column is selected; a table or
	 * column that the database lacks makes it throw.
	 */
	public Object testSelectFromClassOnBD(CoreRequestContext request) {
		Class clazz = (Class) request.getAttribute("clazz");
		return CoreBdUtil.getInstance().getSession().createCriteria(clazz).setMaxResults(1).list();
	}
}
