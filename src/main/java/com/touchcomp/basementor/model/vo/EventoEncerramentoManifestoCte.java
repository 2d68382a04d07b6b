/*
 * Maps EVENTO_ENCERRAMEN_MANIFESTO_CTE, a row with a generated id and a lazy reference to one
 * ManifestoCteEletronico. Several rows may reference the same manifesto, since the link is
 * many-to-one.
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
@Table(name = "EVENTO_ENCERRAMEN_MANIFESTO_CTE")
public class EventoEncerramentoManifestoCte {

    private Long identificador;
    private ManifestoCteEletronico manifestoCteEletronico;

    @Id
    @GeneratedValue
    @Column(name = "ID_EVENTO_ENCERRAM_MANIFEST_CTE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This field writes ID_MANIFESTO_CTE_ELETRONICO; the manifesto is loaded only when first
     * accessed.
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
