/*
 * Maps ESPECIE_LIBERACAO_ORDEM_COMPRA, which pairs an Especie with a
 * ConfiguracaoLiberacaoOrdemCompra and stores a Double valor for that pair. Both links are lazy
 * many-to-one references, so several rows can point at the same configuration or the same Especie.
 * Nothing in this class stops the same pair from appearing twice.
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
@Table(name = "ESPECIE_LIBERACAO_ORDEM_COMPRA")
public class EspecieLiberacaoOrdemCompra {

    private Long identificador;
    private ConfiguracaoLiberacaoOrdemCompra configuracaoLiberacaoOrdemCompra;
    private Especie especie;
    private Double valor;

    @Id
    @GeneratedValue
    @Column(name = "ID_ESPECIE_LIBERACAO_ORD_COMP")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This side writes ID_CONFIGU_LIBERAC_ORDEM_COMPRA; the configuration itself is fetched only
     * when first read.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONFIGU_LIBERAC_ORDEM_COMPRA")
    public ConfiguracaoLiberacaoOrdemCompra getConfiguracaoLiberacaoOrdemCompra() {
        return configuracaoLiberacaoOrdemCompra;
    }

    public void setConfiguracaoLiberacaoOrdemCompra(ConfiguracaoLiberacaoOrdemCompra configuracaoLiberacaoOrdemCompra) {
        this.configuracaoLiberacaoOrdemCompra = configuracaoLiberacaoOrdemCompra;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESPECIE")
    public Especie getEspecie() {
        return especie;
    }

    public void setEspecie(Especie especie) {
        this.especie = especie;
    }

    /**
     * Boxed Double, so an empty column reads back as null rather than 0; arithmetic on it needs a
     * null check first.
     */
    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }
}
