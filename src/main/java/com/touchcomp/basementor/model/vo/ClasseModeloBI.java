/*
 * Maps CLASSE_MODELO_BI rows, each holding a class string, a lazily loaded
 * BusinessIntelligenceObjetos parent and three child node lists for conditions, ordering and
 * selection. All mapping sits on getters, so the provider reads and writes state through the
 * accessors. Each list is owned by its children through their classeModelo property. Each list
 * also cascades every operation from this entity and deletes a child row once it leaves the list.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "CLASSE_MODELO_BI")
public class ClasseModeloBI {

    private Long identificador;
    private String classe;
    private BusinessIntelligenceObjetos businessIntelligenceObjetos;
    /**
     * The lists start empty so nodes can be added before the first save; when loading, the
     * provider may install its own collections through the setters.
     */
    private List<WhereNodeBI> nodosCondicao = new ArrayList<>();
    private List<OrderNodeBI> nodosOrdenacao = new ArrayList<>();
    private List<CheckNodeBI> nodosSelecao = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_CLASSE_MODELO_BI")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "CLASSE")
    public String getClasse() {
        return classe;
    }

    public void setClasse(String classe) {
        this.classe = classe;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_BUSINESS_INTELLIGENCE_OBJETO")
    public BusinessIntelligenceObjetos getBusinessIntelligenceObjetos() {
        return businessIntelligenceObjetos;
    }

    public void setBusinessIntelligenceObjetos(BusinessIntelligenceObjetos businessIntelligenceObjetos) {
        this.businessIntelligenceObjetos = businessIntelligenceObjetos;
    }

    /**
     * Because of mappedBy, the node's own classeModelo decides the foreign key, so a node added
     * here must also point back to this instance; the same holds for the two lists below.
     */
    @OneToMany(mappedBy = "classeModelo", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<WhereNodeBI> getNodosCondicao() {
        return nodosCondicao;
    }

    public void setNodosCondicao(List<WhereNodeBI> nodosCondicao) {
        this.nodosCondicao = nodosCondicao;
    }

    @OneToMany(mappedBy = "classeModelo", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<OrderNodeBI> getNodosOrdenacao() {
        return nodosOrdenacao;
    }

    public void setNodosOrdenacao(List<OrderNodeBI> nodosOrdenacao) {
        this.nodosOrdenacao = nodosOrdenacao;
    }

    @OneToMany(mappedBy = "classeModelo", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<CheckNodeBI> getNodosSelecao() {
        return nodosSelecao;
    }

    public void setNodosSelecao(List<CheckNodeBI> nodosSelecao) {
        this.nodosSelecao = nodosSelecao;
    }
}
