/*
 * Maps table SITUACAO_MANIFESTO_N_FE as a JPA entity with a generated key and a short event code,
 * accessed through its getters.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SITUACAO_MANIFESTO_N_FE")
public class SituacaoManifestoNFe {

    private Long identificador;
    private Short codEvento;

    @Id
    @GeneratedValue
    @Column(name = "ID_SITUACAO_MANIFESTO_N_FE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The wrapper Short allows null, and no range or set of valid codes is checked here.
     */
    @Column(name = "COD_EVENTO")
    public Short getCodEvento() {
        return codEvento;
    }

    public void setCodEvento(Short codEvento) {
        this.codEvento = codEvento;
    }
}
