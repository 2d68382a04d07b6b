package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "OCORR_RET_CNAB_FOLHA")
public class OcorrRetCnabFolha {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_OCORR_RET_CNAB_FOLHA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
