/*
 * Persists a registration with a start date and its Empresa, and lists the EsocPreEvento rows that
 * reference it. The Empresa is a lazy many-to-one held in this table. The pre-event list is the
 * inverse side of a relation owned by EsocPreEvento.estabelecimento. EsocEstabelecimentos5011 also
 * points at this entity through its ID_ESTABELECIMENTO column.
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
@Table(name = "ESOC_CADASTRO_ESTABELECIMENTO")
public class EsocCadastroEstabelcimento implements InterfaceVOEsocial {

    private Long identificador;
    private Date dataInicio;
    private Empresa empresa;
    private List<EsocPreEvento> preEventosEsocial = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_ESOC_CADASTRO_ESTABELECIMENT")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The DATE mapping drops the time of day, so two start values on the same day compare equal
     * once they are reloaded.
     */
    @Column(name = "DATA_INICIO")
    @Temporal(TemporalType.DATE)
    public Date getDataInicio() {
        return dataInicio;
    }

    public void setDataInicio(Date dataInicio) {
        this.dataInicio = dataInicio;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    /**
     * Changing this list does not write the key; set estabelecimento on each EsocPreEvento
     * instead. No cascade is declared.
     */
    @OneToMany(mappedBy = "estabelecimento")
    public List<EsocPreEvento> getPreEventosEsocial() {
        return preEventosEsocial;
    }

    public void setPreEventosEsocial(List<EsocPreEvento> preEventosEsocial) {
        this.preEventosEsocial = preEventosEsocial;
    }
}
