/*
 * Holds only a generated id and the list of EsocPreEvento rows that reference it through their
 * esocCadastroReintegracao property. It implements InterfaceVOEsocial, like other entities in this
 * package.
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
@Table(name = "ESOC_CADASTRO_REINTEGRACAO2298")
public class EsocCadastroReintegracao2298 implements InterfaceVOEsocial {

    private Long identificador;
    private List<EsocPreEvento> preEventosEsocial = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_ESOC_CADASTRO_REINTEGRACAO22")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * No cascade is declared, so saving or deleting this record leaves its pre-events as they are;
     * they must be saved through their own entity.
     */
    @OneToMany(mappedBy = "esocCadastroReintegracao")
    public List<EsocPreEvento> getPreEventosEsocial() {
        return preEventosEsocial;
    }

    public void setPreEventosEsocial(List<EsocPreEvento> preEventosEsocial) {
        this.preEventosEsocial = preEventosEsocial;
    }
}
