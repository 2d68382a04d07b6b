package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "LEAD_TIME_FORNECEDOR")
public class LeadTimeFornecedor {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_LEAD_TIME_FORNECEDOR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
