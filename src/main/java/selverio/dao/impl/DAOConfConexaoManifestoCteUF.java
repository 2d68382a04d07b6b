/*
 * Looks up ConfConexaoManifestoCteUF settings whose unidadesFederativas include a given federative
 * unit.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConfConexaoManifestoCteUF;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOConfConexaoManifestoCteUF extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConfConexaoManifestoCteUF.class;
    }

    /**
     * The inner join yields one row per matching unit, and distinct collapses repeated settings.
     * The list is returned typed as Object.
     */
    public Object getConfConexaoManifestoCteUFTPAmb(UnidadeFederativa uf) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select distinct c from ConfConexaoManifestoCteUF c inner join c.unidadesFederativas u where u=:uf");
        q.setEntity("uf", uf);
        return q.list();
    }
}
