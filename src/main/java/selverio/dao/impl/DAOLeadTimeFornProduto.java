package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.GradeCor;
import com.touchcomp.basementor.model.vo.LeadTimeFornProduto;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;

/**
 * DAO for LeadTimeFornProduto, the lead time of a product grade in a company.
 */
public class DAOLeadTimeFornProduto extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return LeadTimeFornProduto.class;
    }

    /**
     * The lead times of the grade/color in the company, by id.
     */
    public List findLeadTimeProduto(GradeCor gradeCor, Empresa empresa) {
        Query q = CoreBdUtil.getInstance().getSession().createQuery(
                "select l from LeadTimeFornProduto l where l.gradeCor = :gradeCor and l.empresa = :empresa order by l.identificador");
        q.setEntity("gradeCor", gradeCor);
        q.setEntity("empresa", empresa);
        return q.list();
    }
}
