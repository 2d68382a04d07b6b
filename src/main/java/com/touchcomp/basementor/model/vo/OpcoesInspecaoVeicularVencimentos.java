package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "OPCOES_INSPECA_VEICULA_VENCIMEN")
public class OpcoesInspecaoVeicularVencimentos {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPCOES_INSPEC_VEICUL_VENCIME")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
