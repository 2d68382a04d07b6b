package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "LIBERACA_NF_TERCEIROS_QUALIDADE")
public class LiberacaoNFTerceirosQualidade {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_LIBERAC_NF_TERCEIRO_QUALIDAD")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
