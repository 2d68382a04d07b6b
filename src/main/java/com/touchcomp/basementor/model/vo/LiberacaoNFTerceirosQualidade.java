/*
 * Maps the quality release of a LiberacaoNFTerceiros to a JPA entity holding a registration date,
 * a Short CONFERIDA value and a lazy many-to-one back link in ID_LIBERACAO_NF_TERCEIROS. The
 * parent holds a separate one-to-one column pointing here, so both references need setting to keep
 * the two foreign keys consistent.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LIBERACA_NF_TERCEIROS_QUALIDADE")
public class LiberacaoNFTerceirosQualidade {

    private Long identificador;
    /**
     * The entity fills in no default, so this stays null unless a caller assigns it.
     */
    private Date dataCadastro;
    private LiberacaoNFTerceiros liberacaoNota;
    private Short conferida;

    @Id
    @GeneratedValue
    @Column(name = "ID_LIBERAC_NF_TERCEIRO_QUALIDAD")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * TemporalType.DATE stores just the day, so any time of day on the Date is lost.
     */
    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.DATE)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LIBERACAO_NF_TERCEIROS")
    public LiberacaoNFTerceiros getLiberacaoNota() {
        return liberacaoNota;
    }

    public void setLiberacaoNota(LiberacaoNFTerceiros liberacaoNota) {
        this.liberacaoNota = liberacaoNota;
    }

    @Column(name = "CONFERIDA")
    public Short getConferida() {
        return conferida;
    }

    public void setConferida(Short conferida) {
        this.conferida = conferida;
    }
}
