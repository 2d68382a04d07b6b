/*
 * Maps PROCEDENCIA_SOLICITACAO_CONTATO with only its generated key. The key column is
 * ID_PROCEDENCIA_SOLIC_CONTATO, which is shorter than the table name.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PROCEDENCIA_SOLICITACAO_CONTATO")
public class ProcedenciaSolicitacaoContato {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_PROCEDENCIA_SOLIC_CONTATO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
