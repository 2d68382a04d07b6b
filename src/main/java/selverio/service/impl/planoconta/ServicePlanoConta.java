package selverio.service.impl.planoconta;

import com.touchcomp.basementor.model.vo.PlanoConta;

import selverio.dao.CoreGenericDAO;
import selverio.exceptions.ExceptionDatabase;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServicePlanoConta extends CoreService {

    public static final String GERAR_NOVO_PLANO_CONTA = "gerarNovoPlanoConta";

    /**
     * Saves a new account named descricao under planoConta, its code that account's followed by
     * the given cnpj (or its root), and returns it.
     */
    public PlanoConta gerarNovoPlanoConta(CoreRequestContext request) throws ExceptionDatabase {
        PlanoConta superior = (PlanoConta) request.getAttribute("planoConta");
        PlanoConta planoConta = new PlanoConta();
        planoConta.setDescricao((String) request.getAttribute("descricao"));
        planoConta.setCodigo(superior.getCodigo() + request.getAttribute("cnpj"));
        return (PlanoConta) new CoreGenericDAO(PlanoConta.class).saveOrUpdate(planoConta);
    }
}
