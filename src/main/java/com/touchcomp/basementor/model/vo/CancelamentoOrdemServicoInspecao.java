/*
 * Maps a CANCELAM_ORDEM_SERVICO_INSPECAO row that holds only a generated key,
 * ID_CANCEL_ORDEM_SERVICO_INSPECA. The key stays null until the row is persisted.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CANCELAM_ORDEM_SERVICO_INSPECAO")
public class CancelamentoOrdemServicoInspecao {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_CANCEL_ORDEM_SERVICO_INSPECA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
