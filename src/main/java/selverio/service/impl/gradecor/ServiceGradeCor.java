package selverio.service.impl.gradecor;

import com.touchcomp.basementor.model.vo.GradeCor;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.ProdutoGrade;

import selverio.dao.CoreDAOFactory;
import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

import org.hibernate.Query;

/**
 * The grades (GradeCor) of a product, read from the "produto" attribute.
 */
public class ServiceGradeCor extends CoreService {

    /**
     * The product's first grade by id, or null when it has none.
     */
    public GradeCor findPrimeiraGradeCor(CoreRequestContext cq) {
        Query q = CoreBdUtil.getInstance().getSession().createQuery("select g from GradeCor g where g.produtoGrade.produto = :produto order by g.identificador");
        q.setEntity("produto", cq.getAttribute("produto"));
        q.setMaxResults(1);
        return (GradeCor) q.uniqueResult();
    }

    /**
     * Saves a product grid with one active grade, the single grade of a product sold without any.
     */
    public GradeCor criaESalvaGradeUnica(CoreRequestContext cq) throws ExceptionDatabase {
        ProdutoGrade produtoGrade = new ProdutoGrade();
        produtoGrade.setProduto((Produto) cq.getAttribute("produto"));
        GradeCor gradeCor = new GradeCor();
        gradeCor.setProdutoGrade((ProdutoGrade) new CoreGenericDAO(ProdutoGrade.class).saveOrUpdate(produtoGrade));
        gradeCor.setAtivo((short) 1);
        return (GradeCor) CoreDAOFactory.getInstance().getDAOGradeCor().saveOrUpdate(gradeCor);
    }
}
