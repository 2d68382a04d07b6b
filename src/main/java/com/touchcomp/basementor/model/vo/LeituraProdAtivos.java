/*
 * Maps LEITURA_PROD_ATIVOS to a JPA entity that ties a LeituraProdutosAtivos to an Empresa and a
 * Usuario and keeps a separate ID_LEITURA_MOBILE number. The three links are lazy many-to-one
 * foreign keys, while idLeituraMobile is a plain column and not a relation.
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
@Table(name = "LEITURA_PROD_ATIVOS")
public class LeituraProdAtivos {

    private Long identificador;
    private LeituraProdutosAtivos leituraAtivos;
    private Empresa empresa;
    /**
     * Plain Long copied as given. No join, uniqueness or non-null rule is declared, so the same
     * number can appear on several rows.
     */
    private Long idLeituraMobile;
    private Usuario usuario;

    @Id
    @GeneratedValue
    @Column(name = "ID_LEITURA_PROD_ATIVOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The property is named leituraAtivos while its column is ID_LEITURA_PRODUTOS_ATIVOS, and JPQL
     * must use the property name.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LEITURA_PRODUTOS_ATIVOS")
    public LeituraProdutosAtivos getLeituraAtivos() {
        return leituraAtivos;
    }

    public void setLeituraAtivos(LeituraProdutosAtivos leituraAtivos) {
        this.leituraAtivos = leituraAtivos;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @Column(name = "ID_LEITURA_MOBILE")
    public Long getIdLeituraMobile() {
        return idLeituraMobile;
    }

    public void setIdLeituraMobile(Long idLeituraMobile) {
        this.idLeituraMobile = idLeituraMobile;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_USUARIO")
    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }
}
