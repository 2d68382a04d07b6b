package selverio.service.impl.aliquotast;

import com.touchcomp.basementor.model.vo.PlanoConta;

import selverio.database.mentor.CoreBdUtil;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

import org.hibernate.Query;

public class ServiceAliquotaSt extends CoreService {

    public static final String FIND_PLANO_CONTA_FROM_ALIQUOTA_ST = "findPlanoContaFromAliquotaST";

    /**
     * The ICMS ST account of the ST aliquot of the UF in "uf"; null when it has none.
     */
    public PlanoConta findPlanoContaFromAliquotaST(CoreRequestContext request) {
        Query q = CoreBdUtil.getInstance().getSession().createQuery("select a.planoConta from AliquotaSt a where a.uf = :uf order by a.identificador");
        q.setEntity("uf", request.getAttribute("uf"));
        q.setMaxResults(1);
        return (PlanoConta) q.uniqueResult();
    }
}
