/*
 * Maps a FICHA_CONTEUDO_IMPORTACAO row linked lazily to one Produto; the many-to-one allows
 * several sheets for the same product.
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

/**
 * The import content sheet (FCI) of a product: its code and import coefficient in percent.
 */
@Entity
@Table(name = "FICHA_CONTEUDO_IMPORTACAO")
public class FichaConteudoImportacao {

    private Long identificador;
    private Produto produto;
    private String codigoFCI;
    private Double coeficienteImportacao;

    @Id
    @GeneratedValue
    @Column(name = "ID_FICHA_CONTEUDO_IMPORTACAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PRODUTO")
    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    /**
     * length = 36 sizes the column at 36 characters when the schema is generated from this
     * mapping, so longer codes will not fit; nothing here checks the code's format.
     */
    @Column(name = "CODIGO_FCI", length = 36)
    public String getCodigoFCI() {
        return codigoFCI;
    }

    public void setCodigoFCI(String codigoFCI) {
        this.codigoFCI = codigoFCI;
    }

    /**
     * A Double with no bounds check here; null means not set.
     */
    @Column(name = "COEFICIENTE_IMPORTACAO")
    public Double getCoeficienteImportacao() {
        return coeficienteImportacao;
    }

    public void setCoeficienteImportacao(Double coeficienteImportacao) {
        this.coeficienteImportacao = coeficienteImportacao;
    }
}
