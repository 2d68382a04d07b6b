/*
 * Queries user data with criteria and HQL: users ordered by their pessoa's name, a user's
 * most-used NodoUsuario entries, and LogUsuariosConectados rows. The log rows are split into open
 * sessions, which have no dataLogout, and closed ones.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.LogUsuariosConectados;
import com.touchcomp.basementor.model.vo.NodoUsuario;
import com.touchcomp.basementor.model.vo.Usuario;

import java.util.Date;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class DAOUsuario extends CoreBaseDAO {

    @Override
    public Class<Usuario> getVOClass() {
	return Usuario.class;
    }

    public List getLogUsuariosConectadosByUser(Usuario user) {
	Criteria c = CoreBdUtil.getInstance().getSession().createCriteria(LogUsuariosConectados.class);
	c.add(Restrictions.isNull("dataLogout"));
	return c.list();

    }

    public List<NodoUsuario> findNodosMaisUtilizados(Usuario usuario, Integer quantidade) {
	Session session = CoreBdUtil.getInstance().getSession();
	// Fetch-joining nodo loads each entry's node in the same query. distinct keeps the fetch join
	// from repeating a NodoUsuario, and the highest accessCount comes first.
	Query criteria = session.createQuery("select distinct n from NodoUsuario n inner join fetch n.nodo where n.usuario = :usuario order by n.accessCount desc");
	criteria.setEntity("usuario", usuario);
	// quantidade caps the list; for example, 5 returns the five most accessed entries.
	criteria.setMaxResults(quantidade);
	return criteria.list();
    }

    /**
     * Retorna somente os usuários ativos quando passado um parâmetro igual a
     * 1, senão ele retorna todos os usuários ativos e inativos, ordenados pelo
     * nome.
     *
     * @param somenteUsuariosAtivos
     * @return
     */
    public List findUsuariosAtivos(Short somenteUsuariosAtivos) {
	Session s = CoreBdUtil.getInstance().getSession();
	Criteria c = s.createCriteria(this.getVOClass());
	c.createAlias("pessoa", "p");
	// Only the value 1 filters; null, 0 or any other value returns active and inactive users
	// alike.
	if ((somenteUsuariosAtivos != null) && (somenteUsuariosAtivos == 1)) {
	    c.add(Restrictions.eq("p.ativo", (short) 1));
	}
	c.addOrder(Order.asc("p.nome"));
	return c.list();
    }

    /**
     * Retorna a lista de usuarios que estão conectados. Verifica a tabela
     * LogUsuariosConectados.
     *
     * @return
     */
    public List findUsuariosConectados() {

	Session s = CoreBdUtil.getInstance().getSession();
	Criteria c = s.createCriteria(LogUsuariosConectados.class);
	// A login row without a dataLogout is treated as a session that is still open.
	c.add(Restrictions.isNull("dataLogout"));

	return c.list();
    }

    public List findUsuariosConectados(Short filtrarData, Date dataInicial, Date dataFinal) {

	Session s = CoreBdUtil.getInstance().getSession();
	Criteria c = s.createCriteria(LogUsuariosConectados.class);

	if ((filtrarData != null) && (filtrarData == 1)) {
	    // between is inclusive at both ends. The date range applies only when filtrarData is 1;
	    // otherwise every closed session is returned.
	    c.add(Restrictions.between("dataLogin", dataInicial, dataFinal));
	}
	c.add(Restrictions.isNotNull("dataLogout"));

	return c.list();
    }
}
