/*
 * Entity for MANIFESTO_CTE_ELETRONICO holding a lazily loaded Empresa, two short codes and two
 * child lists: ManifestoCteCte rows and ManifestoCteNFe rows, each owned through its
 * manifestoCteEletronico property. Cascade ALL with orphanRemoval on both lists means persisting
 * or removing a manifesto does the same to its link rows. A Cte referenced by a ManifestoCteCte is
 * not cascaded, since that link declares no cascade.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "MANIFESTO_CTE_ELETRONICO")
public class ManifestoCteEletronico {

    private Long identificador;
    private Empresa empresa;
    private Short status;
    private Short enviarAutomatico;
    /**
     * Both lists start empty, so a new manifesto can be filled with add without a null check.
     */
    private List<ManifestoCteCte> cte = new ArrayList<>();
    private List<ManifestoCteNFe> nfe = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_MANIFESTO_CTE_ELETRONICO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @Column(name = "STATUS")
    public Short getStatus() {
        return status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    /**
     * A Short code that the class does not restrict to particular values, and null is distinct
     * from zero.
     */
    @Column(name = "ENVIAR_AUTOMATICO")
    public Short getEnviarAutomatico() {
        return enviarAutomatico;
    }

    public void setEnviarAutomatico(Short enviarAutomatico) {
        this.enviarAutomatico = enviarAutomatico;
    }

    /**
     * Both lists are mapped by the same property name on different child types. Each child must
     * have that property set to this manifesto for the link to be stored, and removing it from the
     * list deletes its row on flush.
     */
    @OneToMany(mappedBy = "manifestoCteEletronico", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ManifestoCteCte> getCte() {
        return cte;
    }

    public void setCte(List<ManifestoCteCte> cte) {
        this.cte = cte;
    }

    @OneToMany(mappedBy = "manifestoCteEletronico", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ManifestoCteNFe> getNfe() {
        return nfe;
    }

    public void setNfe(List<ManifestoCteNFe> nfe) {
        this.nfe = nfe;
    }
}
