package com.touchcomp.basementor.model.impl;

import com.touchcomp.basementor.model.vo.Pedido;

import java.util.ArrayList;
import java.util.List;

/**
 * The problems found validating orders, each with its level (1 warns, 2 blocks the save), and
 * the orders saved. Not an entity.
 */
public class ValidacaoPedidoItem {

    private final List<Short> niveis = new ArrayList<>();
    private final List<String> problemas = new ArrayList<>();
    private Pedido pedido;
    private List<Pedido> pedidos;

    public void addProblema(Short nivel, String problema) {
        niveis.add(nivel);
        problemas.add(problema);
    }

    /**
     * True when a problem of this level or above was found.
     */
    public boolean contemErro(Short nivel) {
        return niveis.stream().anyMatch(n -> n >= nivel);
    }

    /**
     * The problems, one a line.
     */
    public String getProblemasEncontrados() {
        return String.join("\n", problemas);
    }

    public Pedido getPedido() {
        return pedido;
    }

    public void setPedido(Pedido pedido) {
        this.pedido = pedido;
    }

    public List<Pedido> getPedidos() {
        return pedidos;
    }

    public void setPedidos(List<Pedido> pedidos) {
        this.pedidos = pedidos;
    }
}
