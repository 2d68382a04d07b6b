/*
 * Unpacks an order-saving request from a CoreRequestContext and hands it to a new AuxSavePedido,
 * returning that helper's validation result.
 */
package selverio.service.impl.pedido;

import com.touchcomp.basementor.constants.enums.pedido.EnumValidacaoPedido;
import com.touchcomp.basementor.model.impl.ValidacaoPedidoItem;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.OpcoesRelacionamento;
import com.touchcomp.basementor.model.vo.Pedido;
import com.touchcomp.basementor.model.vo.Usuario;

import java.util.List;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServicePedido extends CoreService {

    /**
     * The value equals the name of the method below.
     */
    public static final String SAVE_UPDATE_PEDIDOS = "saveUpdatePedidos";

    /**
     * The orders come from "pedidos"; "usuario", "opcoesRelacionamento" and "validarPedido" may be
     * left out, as the two-argument form of AuxSavePedido leaves them null.
     */
    public ValidacaoPedidoItem saveUpdatePedidos(CoreRequestContext request) throws ExceptionService {
        // Each attribute is read by name and cast, so a value of another type fails here with
        // ClassCastException.
        OpcoesFaturamento opcoesFaturamento = (OpcoesFaturamento) request.getAttribute("opcoesFaturamento");
        OpcoesFinanceiras opcoesFinanceiras = (OpcoesFinanceiras) request.getAttribute("opcoesFinanceiras");
        Usuario usuario = (Usuario) request.getAttribute("usuario");
        OpcoesRelacionamento opcoesRelacionamento = (OpcoesRelacionamento) request.getAttribute("opcoesRelacionamento");
        EnumValidacaoPedido validarPedido = (EnumValidacaoPedido) request.getAttribute("validarPedido");
        // The cast is unchecked: the elements are not checked to be Pedido until they are used.
        List<Pedido> pedidos = (List<Pedido>) request.getAttribute("pedidos");
        // A fresh AuxSavePedido per call means no options or user carry over from one request to
        // the next.
        return new AuxSavePedido(opcoesFaturamento, opcoesFinanceiras, usuario, opcoesRelacionamento, validarPedido).saveUpdatePedidos(pedidos);
    }
}
