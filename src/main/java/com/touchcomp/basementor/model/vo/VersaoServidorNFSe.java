/*
 * JPA entity for table VERSAO_SERVIDOR_NF_SE that holds only a generated identifier. The
 * annotations sit on the getter, so the provider reads and writes it through property access.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "VERSAO_SERVIDOR_NF_SE")
public class VersaoServidorNFSe {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_VERSAO_SERVIDOR_NF_SE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
