/*
 * Maps a CADASTRO_RECISAO_EMPRESA row that pairs one CadastroRecisao with one Empresa. Each side
 * is kept as a lazily loaded foreign key.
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
@Table(name = "CADASTRO_RECISAO_EMPRESA")
public class CadastroRecisaoEmpresa {

    private Long identificador;
    private CadastroRecisao cadastroRecisao;
    private Empresa empresa;

    @Id
    @GeneratedValue
    @Column(name = "ID_CADASTRO_RECISAO_EMPRESA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This side owns ID_CADASTRO_RECISAO, and CadastroRecisao.getEmpresas only mirrors it. An
     * entry added to that list must also have its parent set here before it is saved.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CADASTRO_RECISAO")
    public CadastroRecisao getCadastroRecisao() {
        return cadastroRecisao;
    }

    public void setCadastroRecisao(CadastroRecisao cadastroRecisao) {
        this.cadastroRecisao = cadastroRecisao;
    }

    /**
     * Nothing in this mapping stops the same Empresa from being paired twice with one
     * CadastroRecisao.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }
}
