/*
 * Makes sure each product in the request's product group has a color grade, creating a single
 * grade through the grade-color service for any product that has none, and always returns true.
 */
package selverio.service.impl.grupoprodutos;

import com.touchcomp.basementor.model.vo.GradeCor;
import com.touchcomp.basementor.model.vo.GrupoProdutos;
import com.touchcomp.basementor.model.vo.Produto;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;

public class ServiceGrupoProdutos extends CoreService {

    public static final String GERAR_GRADE_UNICA_PRODUTOS = "gerarGradeUnicaProdutos";

    public Object gerarGradeUnicaProdutos(CoreRequestContext cq) throws ExceptionService {
        GrupoProdutos grupo = (GrupoProdutos) cq.getAttribute("grupoProdutos");
        for (Produto p : grupo.getProdutos()) {
            // The grade-color service reads the product from this shared context, so the attribute
            // is overwritten on each pass and the last product stays set after the loop.
            cq.setAttribute("produto", p);
            GradeCor gc = (GradeCor) CoreServiceFactory.getServiceGradeCor().execute(cq, "findPrimeiraGradeCor");
            if (gc == null) {
                CoreServiceFactory.getServiceGradeCor().execute(cq, "criaESalvaGradeUnica");
            }
        }
        return true;
    }
}
