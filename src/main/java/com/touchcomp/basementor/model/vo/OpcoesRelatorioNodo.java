/*
 * Entity for OPCOES_RELATORIO_NODO holding a footer text (rodape) for a lazily loaded Nodo, each
 * row with its own generated id.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "OPCOES_RELATORIO_NODO")
public class OpcoesRelatorioNodo {

    private Long identificador;
    private Nodo nodo;
    private String rodape;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPCOES_RELATORIO_NODO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NODO")
    public Nodo getNodo() {
        return nodo;
    }

    public void setNodo(Nodo nodo) {
        this.nodo = nodo;
    }

    /**
     * length = 500 only describes the column for schema generation. The setter accepts any length,
     * so longer text reaches the database unchecked.
     */
    @Column(name = "RODAPE", length = 500)
    public String getRodape() {
        return rodape;
    }

    public void setRodape(String rodape) {
        this.rodape = rodape;
    }
}
