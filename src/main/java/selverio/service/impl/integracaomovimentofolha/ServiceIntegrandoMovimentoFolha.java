/*
 * Exposes three request-driven lookups of payroll tax account plans for INSS, IRRF and FGTS. Each
 * method reads its inputs from CoreRequestContext attributes and passes them straight to the
 * payroll integration DAO. INSS and IRRF return a raw List, while FGTS returns a single
 * PlanoContaImpostoFolha.
 */
package selverio.service.impl.integracaomovimentofolha;

import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.PlanoContaImpostoFolha;
import com.touchcomp.basementor.model.vo.TipoCalculo;

import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceIntegrandoMovimentoFolha extends CoreService {

    /**
     * Each constant holds the exact name of the public method of the same name below, so renaming
     * a method means changing its constant to match.
     */
    public static final String FIND_PLANO_CONTA_IMPOSTO_INSS = "findPlanoContaImpostoInss";
    public static final String FIND_PLANO_CONTA_IMPOSTO_IRRF = "findPlanoContaImpostoIrrf";
    public static final String FIND_PLANO_CONTA_IMPOSTO_FGTS = "findPlanoContaImpostoFgts";

    public List findPlanoContaImpostoInss(CoreRequestContext r) {
        CentroCusto centroCusto = (CentroCusto) r.getAttribute("centroCusto");
        return CoreDAOFactory.getInstance().getDAOIntegrandoMovFolhas().getPlanoContaImpostoInss(centroCusto);
    }

    public List findPlanoContaImpostoIrrf(CoreRequestContext r) {
        CentroCusto centroCusto = (CentroCusto) r.getAttribute("centroCusto");
        // IRRF is the only lookup that also needs the "tipoCalculo" attribute besides
        // "centroCusto".
        TipoCalculo tipoCalculo = (TipoCalculo) r.getAttribute("tipoCalculo");
        return CoreDAOFactory.getInstance().getDAOIntegrandoMovFolhas().getPlanoContaImpostoIrrf(centroCusto, tipoCalculo);
    }

    public PlanoContaImpostoFolha findPlanoContaImpostoFgts(CoreRequestContext r) {
        CentroCusto centroCusto = (CentroCusto) r.getAttribute("centroCusto");
        return CoreDAOFactory.getInstance().getDAOIntegrandoMovFolhas().getPlanoContaImpostoFgts(centroCusto);
    }
}
