/*
 * Checks whether a user may release a purchase order, either by per-species value limits or by the
 * order's classification range. Both methods read the order and the user from request attributes
 * and delegate to UtilVerificarLiberacaoOrdemCompraPorEspecie, which returns true or throws
 * ExceptionService with the reason. Each constant holds the exact method name.
 */
package selverio.service.impl.liberacaoordemcompra;

import com.touchcomp.basementor.model.vo.OrdemCompra;
import com.touchcomp.basementor.model.vo.Usuario;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceLiberacaoOrdemCompra extends CoreService {

    public static final String VERIFICAR_LIBERACAO_POR_ESPECIE = "verificarLiberacaoPorEspecie";
    public static final String VERIFICAR_LIBERACAO_POR_CLASSIFICACAO = "verificarLiberacaoPorClassificacao";

    public Boolean verificarLiberacaoPorEspecie(CoreRequestContext request) throws ExceptionService {

        OrdemCompra ordemCompra = (OrdemCompra) request.getAttribute("ordemCompra");
        Usuario usuario = (Usuario) request.getAttribute("usuario");

        return new UtilVerificarLiberacaoOrdemCompraPorEspecie().verificaLiberacaoOrdemCompraPorEspecie(ordemCompra, usuario);

    }

    public Boolean verificarLiberacaoPorClassificacao(CoreRequestContext request) throws ExceptionService {

        OrdemCompra ordemCompra = (OrdemCompra) request.getAttribute("ordemCompra");
        Usuario usuario = (Usuario) request.getAttribute("usuario");

        // The classification check lives in the same helper class as the species check, so both
        // checks share its configuration DAO access.
        return new UtilVerificarLiberacaoOrdemCompraPorEspecie().verificaLiberacaoOrdemCompraPorClassificacao(ordemCompra, usuario);

    }
}
