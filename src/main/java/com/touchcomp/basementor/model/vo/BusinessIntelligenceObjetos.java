/*
 * Maps one row of BUSINESS_INTELLIGENCE_OBJETOS to an object with a generated key and a lazily
 * loaded link to a ClasseModeloBI. Because the annotations sit on the getters, JPA reads and
 * writes both values through these getters and setters.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "BUSINESS_INTELLIGENCE_OBJETOS")
public class BusinessIntelligenceObjetos {

    private Long identificador;
    private ClasseModeloBI classeModeloBI;

    @Id
    @GeneratedValue
    @Column(name = "ID_BUSINESS_INTELLIGENCE_OBJETO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Cascade ALL means persist, merge, remove, refresh and detach on this object are also applied
     * to the linked ClasseModeloBI.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_CLASSE_MODELO_BI")
    public ClasseModeloBI getClasseModeloBI() {
        return classeModeloBI;
    }

    public void setClasseModeloBI(ClasseModeloBI classeModeloBI) {
        this.classeModeloBI = classeModeloBI;
    }
}
