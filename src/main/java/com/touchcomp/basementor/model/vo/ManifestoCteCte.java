/*
 * Link entity for MANIFESTO_CTE_CTE pairing one Cte with one ManifestoCteEletronico through two
 * lazy foreign keys, which gives each pairing its own generated key. It is the owning side of
 * ManifestoCteEletronico.cte, so the manifesto link is stored from the manifestoCteEletronico
 * property here.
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
@Table(name = "MANIFESTO_CTE_CTE")
public class ManifestoCteCte {

    private Long identificador;
    private Cte cte;
    private ManifestoCteEletronico manifestoCteEletronico;

    @Id
    @GeneratedValue
    @Column(name = "ID_MANIFESTO_CTE_CTE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * No cascade is declared on this link, so the Cte must already be persisted when this row is
     * saved.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CTE")
    public Cte getCte() {
        return cte;
    }

    public void setCte(Cte cte) {
        this.cte = cte;
    }

    /**
     * Set this to the parent manifesto when adding the row to its cte list, because the inverse
     * list alone does not write ID_MANIFESTO_CTE_ELETRONICO.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MANIFESTO_CTE_ELETRONICO")
    public ManifestoCteEletronico getManifestoCteEletronico() {
        return manifestoCteEletronico;
    }

    public void setManifestoCteEletronico(ManifestoCteEletronico manifestoCteEletronico) {
        this.manifestoCteEletronico = manifestoCteEletronico;
    }
}
