package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Empresa;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;

/**
 * DAO for Empresa.
 */
public class DAOEmpresa extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return Empresa.class;
    }

    /**
     * The company whose person's CNPJ equals the given text exactly, or null. With several, the
     * first one recorded.
     */
    public Object findEmpresaPorCnpj(String cnpj) {
        Query q = CoreBdUtil.getInstance().getSession().createQuery(
                "select e from Empresa e inner join e.pessoa p inner join p.complemento c "
                + " where c.cnpj = :cnpj order by e.identificador");
        q.setString("cnpj", cnpj);
        q.setMaxResults(1);
        return q.uniqueResult();
    }
}
