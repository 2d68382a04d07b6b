/*
 * JPA entity that links one UnidadeFatCliente to one GrupoCidades, each through its own lazy
 * many-to-one foreign key, and holds no other data. The mapping has no unique constraint, so two
 * rows may pair the same unit and group.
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
@Table(name = "ROTA_CLIENTE_ITEM")
public class RotaClienteItem {

    private Long identificador;
    private UnidadeFatCliente unidadeFatCliente;
    private GrupoCidades grupoCidades;

    @Id
    @GeneratedValue
    @Column(name = "ID_ROTA_CLIENTE_ITEM")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This link and grupoCidades may each be null, since both join columns keep the default
     * nullable setting.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UNIDADE_FAT_CLIENTE")
    public UnidadeFatCliente getUnidadeFatCliente() {
        return unidadeFatCliente;
    }

    public void setUnidadeFatCliente(UnidadeFatCliente unidadeFatCliente) {
        this.unidadeFatCliente = unidadeFatCliente;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO_CIDADES")
    public GrupoCidades getGrupoCidades() {
        return grupoCidades;
    }

    public void setGrupoCidades(GrupoCidades grupoCidades) {
        this.grupoCidades = grupoCidades;
    }
}
