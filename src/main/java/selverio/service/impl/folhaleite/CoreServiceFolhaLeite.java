/*
 * Saves a cooperative member's event entry: the service reads the entry and financial options from
 * the request, passes both to the title builder, and persists whatever entry that builder returns.
 */
package selverio.service.impl.folhaleite;

import com.touchcomp.basementor.model.vo.LancamentoEventoCooperado;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.utilities.impl.titulos.AuxTitulosFolhaLeite;

public class CoreServiceFolhaLeite extends CoreService {

    public static final String SALVAR_LANCAMENTO_COOPERADO = "salvarLancamentoCooperado";

    public Object salvarLancamentoCooperado(CoreRequestContext request) throws ExceptionDatabase, ExceptionGeracaoTitulos {
        LancamentoEventoCooperado vo = (LancamentoEventoCooperado) request.getAttribute("vo");
        OpcoesFinanceiras opcoes = (OpcoesFinanceiras) request.getAttribute("opcoes");

        // The returned entry replaces the request's instance, so the object saved is whatever the
        // title builder produced.
        vo = new AuxTitulosFolhaLeite().createTitulo(vo, opcoes);
        // The DAO's save-or-update result is returned, not the local entry.
        return CoreDAOFactory.getInstance().getDAOLancamentoEventoCooperado().saveOrUpdate(vo);
    }

}
