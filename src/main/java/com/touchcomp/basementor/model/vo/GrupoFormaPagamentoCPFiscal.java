/*
 * Maps a group that owns its GrupoFormaPagCPFiscalEmpresa rows. Every entity operation on the
 * group cascades to them, and a row taken out of the list while the group is managed is deleted.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "GRUPO_FORMA_PAG_CP_FISCAL")
public class GrupoFormaPagamentoCPFiscal {

    private Long identificador;
    private List<GrupoFormaPagCPFiscalEmpresa> cpFiscalEmpresas = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_GRUPO_FORMA_PAG_CP_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Each child's grupoFormaPagamentoCPFiscal owns this link, so both sides must be set together
     * for a new child to be linked on save.
     */
    @OneToMany(mappedBy = "grupoFormaPagamentoCPFiscal", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<GrupoFormaPagCPFiscalEmpresa> getCpFiscalEmpresas() {
        return cpFiscalEmpresas;
    }

    public void setCpFiscalEmpresas(List<GrupoFormaPagCPFiscalEmpresa> cpFiscalEmpresas) {
        this.cpFiscalEmpresas = cpFiscalEmpresas;
    }
}
