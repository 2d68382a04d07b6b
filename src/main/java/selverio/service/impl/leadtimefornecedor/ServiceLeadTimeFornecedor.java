/*
 * Serves supplier lead-time requests: finding the lead time for a product grid color, running
 * lead-time processing for a company from a base date, and listing per-product lead-time records.
 * Each method reads its inputs from request attributes and passes them to a DAO from
 * CoreDAOFactory or to a helper. Nothing is kept between calls. Each constant holds the exact
 * method name.
 */
package selverio.service.impl.leadtimefornecedor;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.GradeCor;
import com.touchcomp.basementor.model.vo.LeadTimeFornecedor;

import java.util.Date;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceLeadTimeFornecedor extends CoreService {

    public static final String FIND_LEAD_TIME_FORNECEDOR_PRODUTO = "findLeadTimeFornecedorProduto";
    public static final String PROCESSAR_LEAD_TIME_FORNECEDOR_PRODUTO = "processarLeadTimeFornecedorProduto";
    public static final String FIND_LEAD_TIME_GRADE_COR = "findLeadTimeGradeCor";

    public LeadTimeFornecedor findLeadTimeFornecedorProduto(CoreRequestContext request) throws ExceptionService {

        GradeCor gradeCor = (GradeCor) request.getAttribute("gradeCor");

        // The DAO returns a list that may hold several records for one grid color;
        // verifyDuplicatedLeadTime receives the whole list together with the grid color and yields
        // the single value returned.
        List<LeadTimeFornecedor> ret = CoreDAOFactory.getInstance().getDAOLeadTimeFornecedor().findLeadTimeFornecedorProduto(gradeCor);
        return UtilLeadTimeFornecedor.verifyDuplicatedLeadTime(ret, gradeCor);
    }

    public void processarLeadTimeFornecedorProduto(CoreRequestContext request) throws ExceptionService, ExceptionDatabase {

        Date dataBase = (Date) request.getAttribute("dataBase");
        Empresa empresa = (Empresa) request.getAttribute("empresa");

        // Returns nothing, so the outcome of the processing shows only through its side effects or
        // the declared exceptions.
        new UtilProcessarLeadTimeFornecedores().processaLeadTimeFornecedores(dataBase, empresa);
    }

    public List findLeadTimeGradeCor(CoreRequestContext request) throws ExceptionService, ExceptionDatabase {

        GradeCor gradeCor = (GradeCor) request.getAttribute("gradeCor");
        Empresa empresa = (Empresa) request.getAttribute("empresa");

        // Uses a different DAO from findLeadTimeFornecedorProduto and filters by company as well
        // as grid color.
        return CoreDAOFactory.getInstance().getDAOLeadTimeFornProduto().findLeadTimeProduto(gradeCor, empresa);
    }

}
