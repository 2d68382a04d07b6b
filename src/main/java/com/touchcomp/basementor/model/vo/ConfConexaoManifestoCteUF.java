package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CONF_CONEXAO_MANIFESTO_CTE_UF")
public class ConfConexaoManifestoCteUF {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONF_CONEXAO_MANIFEST_CTE_UF")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
