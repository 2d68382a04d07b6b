/*
 * JPA entity for table WHERE_NODE_BI with a generated identifier and a many-to-one link to a
 * ClasseModeloBI through column ID_CLASSE_MODELO. The annotations sit on the getters, so the
 * provider uses property access.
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
@Table(name = "WHERE_NODE_BI")
public class WhereNodeBI {

    private Long identificador;
    private ClasseModeloBI classeModelo;

    @Id
    @GeneratedValue
    @Column(name = "ID_WHERE_NODE_BI")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy fetch means the linked ClasseModeloBI may be a proxy until it is first read.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CLASSE_MODELO")
    public ClasseModeloBI getClasseModelo() {
        return classeModelo;
    }

    public void setClasseModelo(ClasseModeloBI classeModelo) {
        this.classeModelo = classeModelo;
    }
}
