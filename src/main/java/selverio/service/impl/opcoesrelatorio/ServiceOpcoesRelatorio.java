package selverio.service.impl.opcoesrelatorio;

import com.touchcomp.basementor.model.vo.Nodo;
import com.touchcomp.basementor.model.vo.OpcoesRelatorioNodo;

import java.util.Map;

import selverio.dao.CoreDAOFactory;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceOpcoesRelatorio extends CoreService {

    public static final String SETAR_PARAMETROS_RELATORIO = "setarParametrosRelatorio";

    /**
     * Puts into "params" the orientation asked for (PAISAGEM) and, when the node has report
     * options, their footer text (RODAPE); returns the same map.
     */
    public Map setarParametrosRelatorio(CoreRequestContext c) {
        Map params = (Map) c.getAttribute("params");
        Nodo nodo = (Nodo) c.getAttribute("nodo");
        params.put("PAISAGEM", Boolean.TRUE.equals(c.getAttribute("isPaisagem")));
        if (nodo != null) {
            OpcoesRelatorioNodo opcoes = CoreDAOFactory.getInstance().getDAOOpcoesRelatorio().getFirstOpRelatorio(nodo);
            if (opcoes != null) {
                params.put("RODAPE", opcoes.getRodape());
            }
        }
        return params;
    }
}
