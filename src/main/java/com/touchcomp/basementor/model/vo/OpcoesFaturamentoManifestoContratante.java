/*
 * Maps an entity that holds only a generated key. Its table OPCOES_FATURAM_MANIFES_CONTRATA and
 * key column ID_OPCOES_FATURA_MANIFE_CONTRAT use shortened names, so native SQL must spell them
 * exactly as written.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "OPCOES_FATURAM_MANIFES_CONTRATA")
public class OpcoesFaturamentoManifestoContratante {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPCOES_FATURA_MANIFE_CONTRAT")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
