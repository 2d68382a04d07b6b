/*
 * Looks up the ConfiguracaoLiberacaoOrdemCompra linked to a user through its itemConfUsuario
 * entries, running HQL on the session from CoreBdUtil. Both finders join the configuration to its
 * items and each item to its user, and return one configuration or null.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConfiguracaoLiberacaoOrdemCompra;
import com.touchcomp.basementor.model.vo.Usuario;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOConfiguracaoLiberacaoOrdemCompra extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConfiguracaoLiberacaoOrdemCompra.class;
    }

    /**
     * The distinct keyword folds repeated join rows. setMaxResults(1) stops uniqueResult from
     * throwing when several configurations name the same user, and with no order the database
     * picks which one comes back. A null usuario throws on getIdentificador.
     */
    public ConfiguracaoLiberacaoOrdemCompra findConfLiberacaoOrdemCompraPorUsuario(Usuario usuario) {
        Session s = CoreBdUtil.getInstance().getSession();
        String query = "select distinct c from ConfiguracaoLiberacaoOrdemCompra c "
                + " inner join c.itemConfUsuario item "
                + " inner join item.usuario u "
                + " where u.identificador = :idUsuario";
        Query q = s.createQuery(query);
        q.setLong("idUsuario", usuario.getIdentificador());
        q.setMaxResults(1);
        return (ConfiguracaoLiberacaoOrdemCompra) q.uniqueResult();
    }

    /**
     * Same lookup, but the inner join on itemClassificacao drops items with no classification
     * entries, so such a user gets null here.
     */
    public ConfiguracaoLiberacaoOrdemCompra findConfLiberacaoOrdemCompraPorUsuarioAndClassificacao(Usuario usuario) {
        Session s = CoreBdUtil.getInstance().getSession();
        String query = "select distinct c "
                + " from ConfiguracaoLiberacaoOrdemCompra c "
                + " inner join c.itemConfUsuario item "
                + " inner join item.usuario u "
                + " inner join item.itemClassificacao itemClas "
                + " where u.identificador = :idUsuario ";
        Query q = s.createQuery(query);
        q.setLong("idUsuario", usuario.getIdentificador());
        q.setMaxResults(1);
        return (ConfiguracaoLiberacaoOrdemCompra) q.uniqueResult();
    }

}
