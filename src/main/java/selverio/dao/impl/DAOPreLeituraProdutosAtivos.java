/*
 * Queries LeituraProdAtivos records in two ways: one lookup by user and mobile reading id, and one
 * listing a company's pre-readings not yet tied to a leituraAtivos.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.LeituraProdAtivos;
import com.touchcomp.basementor.model.vo.Usuario;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

public class DAOPreLeituraProdutosAtivos extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return LeituraProdAtivos.class;
    }

    public LeituraProdAtivos getPreLeituraAtivos(Usuario user, Long idMobile) {
        Criteria c = CoreBdUtil.getInstance().getSession().createCriteria(this.getVOClass());
        c.add(Restrictions.eq("usuario", user));
        c.add(Restrictions.eq("idLeituraMobile", idMobile));
        // Capping the result at one row stops uniqueResult from throwing when several records
        // share the user and mobile id; one of them is returned, or null if none.
        c.setMaxResults(1);
        return (LeituraProdAtivos) c.uniqueResult();
    }

    public List findPreLeiturasNaoVinc(Empresa empresa) {
        Criteria c = CoreBdUtil.getInstance().getSession().createCriteria(this.getVOClass());
        c.add(Restrictions.eq("empresa", empresa));
        // A null leituraAtivos marks a pre-reading not yet attached to a reading.
        c.add(Restrictions.isNull("leituraAtivos"));
        return c.list();
    }

}
