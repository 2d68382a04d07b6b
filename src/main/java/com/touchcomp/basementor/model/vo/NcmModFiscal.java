/*
 * Join entity for table NCM_MOD_FISCAL that ties one Ncm to one ModeloFiscal per row under its own
 * generated key.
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
@Table(name = "NCM_MOD_FISCAL")
public class NcmModFiscal {

    private Long identificador;
    private Ncm ncm;
    private ModeloFiscal modeloFiscal;

    @Id
    @GeneratedValue
    @Column(name = "ID_NCM_MOD_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Both links are lazy and uncascaded. The Ncm and ModeloFiscal must be persisted first, and
     * the proxies can only be initialised inside an open persistence context. The mapping does not
     * prevent duplicate pairs.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NCM")
    public Ncm getNcm() {
        return ncm;
    }

    public void setNcm(Ncm ncm) {
        this.ncm = ncm;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_FISCAL")
    public ModeloFiscal getModeloFiscal() {
        return modeloFiscal;
    }

    public void setModeloFiscal(ModeloFiscal modeloFiscal) {
        this.modeloFiscal = modeloFiscal;
    }
}
