/*
 * JPA entity for TRANSFERENCIA_COLABORADOR that records a Colaborador moving from one Empresa to
 * another on a given day, and it implements InterfaceVOEsocial. It references two Empresa rows
 * through separate columns and exposes the EsocPreEvento rows that point back to it. All
 * references are lazy and are accessed through the annotated getters.
 */
package com.touchcomp.basementor.model.vo;

import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "TRANSFERENCIA_COLABORADOR")
public class TransferenciaColaborador implements InterfaceVOEsocial {

    private Long identificador;
    private Colaborador colaborador;
    /**
     * Mapped as TemporalType.DATE, so only the day is stored and any time portion is lost on save.
     */
    private Date dataTransferencia;
    /**
     * Origin and destination use the columns ID_EMPRESA_ORIGEM and ID_EMPRESA_DESTINO. This class
     * does not compare the two.
     */
    private Empresa empresaOrigem;
    private Empresa empresaDestino;
    private List<EsocPreEvento> preEventosEsocial = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_TRANSFERENCIA_COLABORADOR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR")
    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }

    @Column(name = "DATA_TRANSFERENCIA")
    @Temporal(TemporalType.DATE)
    public Date getDataTransferencia() {
        return dataTransferencia;
    }

    public void setDataTransferencia(Date dataTransferencia) {
        this.dataTransferencia = dataTransferencia;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA_ORIGEM")
    public Empresa getEmpresaOrigem() {
        return empresaOrigem;
    }

    public void setEmpresaOrigem(Empresa empresaOrigem) {
        this.empresaOrigem = empresaOrigem;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA_DESTINO")
    public Empresa getEmpresaDestino() {
        return empresaDestino;
    }

    public void setEmpresaDestino(Empresa empresaDestino) {
        this.empresaDestino = empresaDestino;
    }

    /**
     * There is no cascade and no orphanRemoval here. Each EsocPreEvento is saved on its own and
     * linked through its transferenciaColaborador property, and removing one from this list
     * neither deletes it nor clears that link.
     */
    @OneToMany(mappedBy = "transferenciaColaborador")
    public List<EsocPreEvento> getPreEventosEsocial() {
        return preEventosEsocial;
    }

    public void setPreEventosEsocial(List<EsocPreEvento> preEventosEsocial) {
        this.preEventosEsocial = preEventosEsocial;
    }
}
