/*
 * Persists a record whose reference period is stored as a date only, and exposes the EsocPreEvento
 * rows that point back at it. It implements InterfaceVOEsocial, as several other entities in this
 * package do.
 */
package com.touchcomp.basementor.model.vo;

import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ESOC_AQUISICAO_PRODUCAO_RURAL")
public class EsocAquisicaoProducaoRural implements InterfaceVOEsocial {

    private Long identificador;
    private Date periodoReferencia;
    private List<EsocPreEvento> preEventosEsocial = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_ESOC_AQUISICAO_PRODUCAO_RURA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "PERIODO_REFERENCIA")
    @Temporal(TemporalType.DATE)
    public Date getPeriodoReferencia() {
        return periodoReferencia;
    }

    public void setPeriodoReferencia(Date periodoReferencia) {
        this.periodoReferencia = periodoReferencia;
    }

    /**
     * This is the inverse side, because EsocPreEvento.aquisicaoProducaoRural holds the key. Adding
     * to this list alone stores nothing, and with no cascade the pre-events are neither saved nor
     * deleted along with this record.
     */
    @OneToMany(mappedBy = "aquisicaoProducaoRural")
    public List<EsocPreEvento> getPreEventosEsocial() {
        return preEventosEsocial;
    }

    public void setPreEventosEsocial(List<EsocPreEvento> preEventosEsocial) {
        this.preEventosEsocial = preEventosEsocial;
    }
}
