/*
 * Maps TABELA_PRECOS_DINAMICA_EMPRESA, a child row linking one Empresa to its TabelaPrecosDinamica
 * with an active flag. Its lifecycle follows the parent's cascading, orphan-removing list.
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
@Table(name = "TABELA_PRECOS_DINAMICA_EMPRESA")
public class TabelaPrecosDinamicaEmpresa {

    private Long identificador;
    private TabelaPrecosDinamica tabelaPrecDinamica;
    private Empresa empresa;
    private Short ativo;

    @Id
    @GeneratedValue
    @Column(name = "ID_TABELA_PRECOS_DINAMICA_EMP")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Owning side of TabelaPrecosDinamica.getEmpresas, matched by the property name
     * tabelaPrecDinamica. Adding a row to that list without setting this leaves the foreign key
     * null, and renaming this property breaks the parent's mappedBy.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TABELA_PRECOS_DINAMICA")
    public TabelaPrecosDinamica getTabelaPrecDinamica() {
        return tabelaPrecDinamica;
    }

    public void setTabelaPrecDinamica(TabelaPrecosDinamica tabelaPrecDinamica) {
        this.tabelaPrecDinamica = tabelaPrecDinamica;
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
     * Any Short value, or null, is accepted unchecked.
     */
    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }
}
