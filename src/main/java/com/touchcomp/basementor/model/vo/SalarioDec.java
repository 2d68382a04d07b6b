/*
 * Maps table SALARIO_DEC, whose only data column is NR_AVOS, alongside a generated key.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SALARIO_DEC")
public class SalarioDec {

    private Long identificador;
    /**
     * Held as a nullable Short, so it accepts -32768 to 32767; no range narrower than that is
     * enforced here.
     */
    private Short nrAvos;

    @Id
    @GeneratedValue
    @Column(name = "ID_SALARIO_DEC")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "NR_AVOS")
    public Short getNrAvos() {
        return nrAvos;
    }

    public void setNrAvos(Short nrAvos) {
        this.nrAvos = nrAvos;
    }
}
