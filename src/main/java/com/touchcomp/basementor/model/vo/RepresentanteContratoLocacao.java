/*
 * Maps the table REPRESENTANTE_CONTRATO_LOCACAO to a JPA entity that links one Representante to
 * one ContratoLocacao with its own commission percentage. Both links are loaded lazily and neither
 * is cascaded, so both must already exist before this row is saved.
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
@Table(name = "REPRESENTANTE_CONTRATO_LOCACAO")
public class RepresentanteContratoLocacao {

    private Long identificador;
    private ContratoLocacao contratoLocacao;
    private Representante representante;
    private Double percComissao;

    @Id
    @GeneratedValue
    @Column(name = "ID_REPRESENTANTE_CONTRATO_LOCAC")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTRATO_LOCACAO")
    public ContratoLocacao getContratoLocacao() {
        return contratoLocacao;
    }

    public void setContratoLocacao(ContratoLocacao contratoLocacao) {
        this.contratoLocacao = contratoLocacao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_REPRESENTANTE")
    public Representante getRepresentante() {
        return representante;
    }

    public void setRepresentante(Representante representante) {
        this.representante = representante;
    }

    /**
     * Kept apart from Representante.percComissao; nothing here copies one into the other, so the
     * two can differ for the same representative.
     */
    @Column(name = "PERC_COMISSAO")
    public Double getPercComissao() {
        return percComissao;
    }

    public void setPercComissao(Double percComissao) {
        this.percComissao = percComissao;
    }
}
