package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SuiteVersao;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Criteria;

public class DAOSuiteVersao extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SuiteVersao.class;
	}

    // Busca um registro da classe apenas para testar se a consulta funciona no banco
    public void testSelectFromClassOnBD(Class clazz) {
        // An empty table also passes. Only a failing query throws, and the row read is discarded.
        Criteria crit = CoreBdUtil.getInstance().getSession().createCriteria(clazz);
        // Reading at most one row keeps the check cheap and keeps uniqueResult from throwing on
        // many rows.
        crit.setMaxResults(1);
        crit.uniqueResult();
    }

}
