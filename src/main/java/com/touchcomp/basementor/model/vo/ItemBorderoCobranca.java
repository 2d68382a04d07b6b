/*
 * JPA entity mapped to ITEM_BORDERO_COBRANCA that links one Titulo to one BorderoTitulos, stored
 * as two foreign keys. The mapping annotations sit on the getters, so the provider reads and
 * writes state through these accessors rather than through the fields directly.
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
@Table(name = "ITEM_BORDERO_COBRANCA")
public class ItemBorderoCobranca {

    private Long identificador;
    private BorderoTitulos borderoCobranca;
    private Titulo titulo;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_BORDERO_COBRANCA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The property is named borderoCobranca, but its type is BorderoTitulos and its key column is
     * ID_BORDERO_TITULOS. Queries, and any mappedBy on the other side, must use the property name.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_BORDERO_TITULOS")
    public BorderoTitulos getBorderoCobranca() {
        return borderoCobranca;
    }

    public void setBorderoCobranca(BorderoTitulos borderoCobranca) {
        this.borderoCobranca = borderoCobranca;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TITULO")
    public Titulo getTitulo() {
        return titulo;
    }

    public void setTitulo(Titulo titulo) {
        this.titulo = titulo;
    }
}
