/*
 * Maps a row of ITEM_MODELO_FICHA_TECNICA to a JPA entity holding a description, a minimum and a
 * maximum value, and lazy links to a ModeloFichaTecnica and a TipoItemModeloFichaTecnica. Many
 * items can share one ModeloFichaTecnica, and the mapping annotations on the getters put the
 * entity in property access.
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
@Table(name = "ITEM_MODELO_FICHA_TECNICA")
public class ItemModeloFichaTecnica {

    private Long identificador;
    private String descricao;
    /**
     * valorMinimo and valorMaximo are separate nullable columns; each setter stores its value as
     * given and does not compare the two.
     */
    private Double valorMinimo;
    private Double valorMaximo;
    private ModeloFichaTecnica modeloFichaTecnica;
    private TipoItemModeloFichaTecnica tipoItemFichaTecnica;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_MODELO_FICHA_TECNICA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * length = 100 only sizes the column for schema generation; longer text is passed to the
     * database unchanged.
     */
    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Column(name = "VALOR_MINIMO")
    public Double getValorMinimo() {
        return valorMinimo;
    }

    public void setValorMinimo(Double valorMinimo) {
        this.valorMinimo = valorMinimo;
    }

    @Column(name = "VALOR_MAXIMO")
    public Double getValorMaximo() {
        return valorMaximo;
    }

    public void setValorMaximo(Double valorMaximo) {
        this.valorMaximo = valorMaximo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_FICHA_TECNICA")
    public ModeloFichaTecnica getModeloFichaTecnica() {
        return modeloFichaTecnica;
    }

    public void setModeloFichaTecnica(ModeloFichaTecnica modeloFichaTecnica) {
        this.modeloFichaTecnica = modeloFichaTecnica;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_ITEM_MODEL_FICHA_TECNIC")
    public TipoItemModeloFichaTecnica getTipoItemFichaTecnica() {
        return tipoItemFichaTecnica;
    }

    public void setTipoItemFichaTecnica(TipoItemModeloFichaTecnica tipoItemFichaTecnica) {
        this.tipoItemFichaTecnica = tipoItemFichaTecnica;
    }
}
