package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PARAMETRIZAC_CONTABILIZAC_FOLHA")
public class ParametrizacaoContabilizacaoFolha {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_PARAMETRIZ_CONTABILIZA_FOLHA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
