package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GradeCor;
import com.touchcomp.basementor.model.vo.LeadTimeFornecedor;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;

/**
 * DAO for LeadTimeFornecedor, the lead time of a supplier for a product grade.
 */
public class DAOLeadTimeFornecedor extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return LeadTimeFornecedor.class;
    }

    /**
     * Every supplier lead time of the grade/color, in any company, by id.
     */
    public List<LeadTimeFornecedor> findLeadTimeFornecedorProduto(GradeCor gradeCor) {
        Query q = CoreBdUtil.getInstance().getSession().createQuery(
                "select l from LeadTimeFornecedor l inner join l.leadTimeFornProduto p where p.gradeCor = :gradeCor order by l.identificador");
        q.setEntity("gradeCor", gradeCor);
        return q.list();
    }
}
