/*
 * Entity in ESOC_SOLICITACAO_PAG_CONTIGENC with a generated key and a read-side list of the
 * EsocPreEvento rows whose esocPagamentoContigencia points here. The list starts empty, so a new
 * object never returns null from the getter unless the setter is given null.
 */
package com.touchcomp.basementor.model.vo;

import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "ESOC_SOLICITACAO_PAG_CONTIGENC")
public class EsocSolicitacaoPagamentoContigencia implements InterfaceVOEsocial {

    private Long identificador;
    private List<EsocPreEvento> preEventosEsocial = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_ESOC_SOLICITACAO_PAG_CONTIGE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This is neither the owning side nor cascaded, so changes to this list are not stored. Link a
     * pre-event through EsocPreEvento.setEsocPagamentoContigencia instead.
     */
    @OneToMany(mappedBy = "esocPagamentoContigencia")
    public List<EsocPreEvento> getPreEventosEsocial() {
        return preEventosEsocial;
    }

    public void setPreEventosEsocial(List<EsocPreEvento> preEventosEsocial) {
        this.preEventosEsocial = preEventosEsocial;
    }
}
