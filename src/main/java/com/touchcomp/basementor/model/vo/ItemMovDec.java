/*
 * Maps a row of ITEM_MOV_DEC to a JPA entity with a generated key and a lazy many-to-one link to a
 * SalarioDec; the provider reads and writes it through the annotated getters and setters.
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
@Table(name = "ITEM_MOV_DEC")
public class ItemMovDec {

    private Long identificador;
    private SalarioDec salarioDec;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_MOV_DEC")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SALARIO_DEC")
    public SalarioDec getSalarioDec() {
        return salarioDec;
    }

    public void setSalarioDec(SalarioDec salarioDec) {
        this.salarioDec = salarioDec;
    }
}
