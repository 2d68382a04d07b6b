/*
 * Saves a point closing after regenerating its items. The request supplies the closing and the RH
 * company, and UtilityFechamentoPonto builds the apportioned items. Each item is pointed back at
 * the closing, and the DAO saves or updates it.
 */
package selverio.service.impl.rh.apuracaoponto.fechamentoponto;

import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.FechamentoPontoFolha;
import com.touchcomp.basementor.model.vo.ItemFechamentoPontoFolha;

import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class CoreServiceFechamentoPontoFolha extends CoreService {

    public static final String SALVAR_E_FECHAR_PONTO_FOLHA = "salvarFecharPontoFolha";

    public Object salvarFecharPontoFolha(CoreRequestContext request) throws ExceptionDatabase, ExceptionService {
        FechamentoPontoFolha vo = (FechamentoPontoFolha) request.getAttribute("fechamentoPonto");
        EmpresaRh empresaRh = (EmpresaRh) request.getAttribute("empresaRh");
        List<ItemFechamentoPontoFolha> itens = new UtilityFechamentoPonto().getItensFechamentoPonto(empresaRh, vo);
        vo.setItensFechamento(itens);
        // Links each new item to its parent closing so the saved items carry that reference.
        for (ItemFechamentoPontoFolha i : vo.getItensFechamento()) {
            i.setFechamentoPontoFolha(vo);
        }
        // The object returned by saveOrUpdate, not the one from the request, goes back to the
        // caller.
        vo = (FechamentoPontoFolha) CoreDAOFactory.getInstance().getDAOFechamentoPontoFolha().saveOrUpdate(vo);
        return vo;
    }

}
