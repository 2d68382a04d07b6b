/*
 * Looks up ConfConexaoNFeUF settings linked both to a federative unit and to an NF-e version code.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConfConexaoNFeUF;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOConfConexaoNFeUF extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConfConexaoNFeUF.class;
    }

    /**
     * A setting matches only when the unit is among its unidadesFederativas and its versaoNFe
     * codigo equals the given string exactly. Distinct removes rows repeated by the join, and the
     * list is returned typed as Object.
     */
    public Object getConfConexaoNFeUFTPAmb(UnidadeFederativa uf, String versaoNFe) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select distinct c from ConfConexaoNFeUF c inner join c.unidadesFederativas u where "
                + "     u=:uf and c.versaoNFe.codigo = :versaoNFe");
        q.setEntity("uf", uf);
        q.setString("versaoNFe", versaoNFe);
        return q.list();
    }
}
