/*
 * JPA entity for table MANUTENCAO_MOV_FOLHA_FINALIZADO holding only a generated Long key. The key
 * column name ID_MANUTENC_MOV_FOLHA_FINALIZAD is spelled as mapped and must match the schema
 * exactly.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "MANUTENCAO_MOV_FOLHA_FINALIZADO")
public class ManutencaoMovFolhaFinalizado {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_MANUTENC_MOV_FOLHA_FINALIZAD")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
