/*
 * Maps TIPO_OPERACAO as a JPA entity holding a generated key and a lazy many-to-one link to
 * PlanoContaGerencial through ID_PLANO_CONTA_GERENCIAL.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "TIPO_OPERACAO")
public class TipoOperacao {

    private Long identificador;
    private PlanoContaGerencial planoContaGerencial;

    @Id
    @GeneratedValue
    @Column(name = "ID_TIPO_OPERACAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy loading fetches the linked PlanoContaGerencial only when it is used, so reading it
     * needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_GERENCIAL")
    public PlanoContaGerencial getPlanoContaGerencial() {
        return planoContaGerencial;
    }

    /**
     * Setting null clears ID_PLANO_CONTA_GERENCIAL on flush.
     */
    public void setPlanoContaGerencial(PlanoContaGerencial planoContaGerencial) {
        this.planoContaGerencial = planoContaGerencial;
    }
}
