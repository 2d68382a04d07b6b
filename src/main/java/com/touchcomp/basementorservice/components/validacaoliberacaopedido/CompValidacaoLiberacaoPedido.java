package com.touchcomp.basementorservice.components.validacaoliberacaopedido;

import com.touchcomp.basementor.constants.enums.pedido.EnumValidacaoPedido;
import com.touchcomp.basementor.model.impl.ValidacaoPedidoItem;
import com.touchcomp.basementor.model.vo.ConfValidacaoPedidos;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.Pedido;
import com.touchcomp.basementorexceptions.exceptions.impl.validacaopedidos.ExceptionValidacaoPedidos;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;

/**
 * Checks an order before it is released for saving.
 */
public class CompValidacaoLiberacaoPedido {

    /**
     * Records in val, at the level the billing options' validation setup gives it (none or 0
     * skips the check), that the client has receivable titles overdue before the order's date.
     * NAO_VALIDAR, or no setup, checks nothing; an order without a client is refused.
     */
    public static void validarPedido(OpcoesFaturamento opcoesFaturamento, OpcoesFinanceiras opcoesFinanceiras, Pedido p, ValidacaoPedidoItem val, EnumValidacaoPedido validarPedido) throws ExceptionValidacaoPedidos {
        ConfValidacaoPedidos conf = opcoesFaturamento.getConfValidacaoPedidos();
        if (conf == null || validarPedido == EnumValidacaoPedido.NAO_VALIDAR) {
            return;
        }
        if (p.getUnidadeFatCliente() == null) {
            throw new ExceptionValidacaoPedidos("Pedido sem cliente.");
        }
        try {
            if (conf.getNivelTitulosVencidos() != null && conf.getNivelTitulosVencidos() > 0
                    && CoreDAOFactory.getInstance().getDAOTitulo().existeTitulosVencidos(p.getUnidadeFatCliente().getCliente().getPessoa().getIdentificador(), p.getDataEmissao())) {
                val.addProblema(conf.getNivelTitulosVencidos(), "Cliente " + p.getUnidadeFatCliente().getCliente().getPessoa().getNome() + " possui titulos vencidos.");
            }
        } catch (ExceptionDatabase ex) {
            throw new ExceptionValidacaoPedidos(ex.getMessage());
        }
    }
}
