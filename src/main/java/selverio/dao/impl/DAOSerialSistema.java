/*
 * Reads system serials per company, and the database server clock, through the current Hibernate
 * session.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.SerialSistema;

import java.util.Date;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOSerialSistema extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SerialSistema.class;
	}

	public SerialSistema getLastSerial(Date dataBase, Empresa emp) {
		Session s = CoreBdUtil.getInstance().getSession();
		// The subquery takes the latest dataLimite strictly after dataBase, not the nearest one.
		// Limits on days 30 and 40 with base day 20 give the day-40 serial. If no limit is later,
		// max is null and the method returns null.
		Query q = s.createQuery("from SerialSistema s where s.empresa = :emp and s.dataLimite = (select max(s1.dataLimite) from SerialSistema s1 where s1.dataLimite>:data and s1.empresa = :emp)");
		q.setDate("data", dataBase);
		q.setEntity("emp", emp);
		// Two serials of the company with the same latest limit would both match, and one row
		// keeps uniqueResult from throwing.
		q.setMaxResults(1);
		return (SerialSistema) q.uniqueResult();
	}

	// Data e hora atuais do servidor de banco de dados
	public Date getDataServer() {
		Session s = CoreBdUtil.getInstance().getSession();
		// rdb$database is a one-row Firebird system table, so this yields a single timestamp.
		Query q = s.createSQLQuery("select current_timestamp from rdb$database");
		return (Date) q.uniqueResult();
	}

}
