/*
 * Maps one child row of GrupoFormaPagamentoCPFiscal that ties that group to an Empresa and carries
 * a Short ativo flag. Both links are lazy many-to-one joins. This class owns
 * ID_GRUPO_FORMA_PAG_CP_FISCAL, the column the parent's cpFiscalEmpresas list is mapped by.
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
@Table(name = "GRUPO_FORMA_PAG_CP_FISCAL_EMP")
public class GrupoFormaPagCPFiscalEmpresa {

    private Long identificador;
    private Empresa empresa;
    private Short ativo;
    private GrupoFormaPagamentoCPFiscal grupoFormaPagamentoCPFiscal;

    @Id
    @GeneratedValue
    @Column(name = "ID_GRUPO_FORMA_PAG_CP_FISC_EMP")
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

    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }

    /**
     * Set this whenever the row is added to the parent's list. The list only mirrors this column,
     * so a row left with null here is saved without a group.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO_FORMA_PAG_CP_FISCAL")
    public GrupoFormaPagamentoCPFiscal getGrupoFormaPagamentoCPFiscal() {
        return grupoFormaPagamentoCPFiscal;
    }

    public void setGrupoFormaPagamentoCPFiscal(GrupoFormaPagamentoCPFiscal grupoFormaPagamentoCPFiscal) {
        this.grupoFormaPagamentoCPFiscal = grupoFormaPagamentoCPFiscal;
    }
}
