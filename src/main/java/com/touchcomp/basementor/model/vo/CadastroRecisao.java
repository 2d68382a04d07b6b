/*
 * Maps a CADASTRO_RECISAO row with a CODIGO_CAGED code, a short-typed FILTRAR_EMPRESA column and
 * the CadastroRecisaoEmpresa rows linked to it. The list mirrors
 * CadastroRecisaoEmpresa.cadastroRecisao, which writes the foreign key, and every operation
 * cascades to those rows.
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
@Table(name = "CADASTRO_RECISAO")
public class CadastroRecisao {

    private Long identificador;
    private String codigoCaged;
    private Short filtrarEmpresa;
    private List<CadastroRecisaoEmpresa> empresas = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_CADASTRO_RECISAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * length = 2 sizes the column to two characters. A longer code is accepted by the setter but
     * may be refused by the database.
     */
    @Column(name = "CODIGO_CAGED", length = 2)
    public String getCodigoCaged() {
        return codigoCaged;
    }

    public void setCodigoCaged(String codigoCaged) {
        this.codigoCaged = codigoCaged;
    }

    @Column(name = "FILTRAR_EMPRESA")
    public Short getFiltrarEmpresa() {
        return filtrarEmpresa;
    }

    public void setFiltrarEmpresa(Short filtrarEmpresa) {
        this.filtrarEmpresa = filtrarEmpresa;
    }

    /**
     * Removing an entry from this list deletes that CadastroRecisaoEmpresa row once the change is
     * flushed.
     */
    @OneToMany(mappedBy = "cadastroRecisao", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<CadastroRecisaoEmpresa> getEmpresas() {
        return empresas;
    }

    public void setEmpresas(List<CadastroRecisaoEmpresa> empresas) {
        this.empresas = empresas;
    }
}
