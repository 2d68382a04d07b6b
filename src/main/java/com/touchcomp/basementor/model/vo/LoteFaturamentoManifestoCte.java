/*
 * Entity for LOTE_FATURAMENTO_MANIFESTO_CTE whose only data is a lazy link to one
 * ManifestoCteEletronico. ManifestoCteEletronico declares no collection of these rows, so they are
 * found only by querying this entity.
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
@Table(name = "LOTE_FATURAMENTO_MANIFESTO_CTE")
public class LoteFaturamentoManifestoCte {

    private Long identificador;
    private ManifestoCteEletronico manifestoCte;

    /**
     * The key column is spelled ID_LOTE_FATURAMEN_MANIFESTO_CTE, which differs from the table
     * name, and it must match the schema exactly.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_LOTE_FATURAMEN_MANIFESTO_CTE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MANIFESTO_CTE_ELETRONICO")
    public ManifestoCteEletronico getManifestoCte() {
        return manifestoCte;
    }

    public void setManifestoCte(ManifestoCteEletronico manifestoCte) {
        this.manifestoCte = manifestoCte;
    }
}
