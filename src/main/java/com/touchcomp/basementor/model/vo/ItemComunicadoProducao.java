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
@Table(name = "ITEM_COMUNICADO_PRODUCAO")
public class ItemComunicadoProducao {

    private Long identificador;
    private ComunicadoProducao comunicadoProducao;
    private Produto produto;
    private CentroCusto centroCusto;
    private PlanoContaGerencial planoContaGerencial;
    private Double quantidadeTotal;
    private List<GradeItemComunicadoProducao> gradeItemComunicadoProducao = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_COMUNICADO_PRODUCAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COMUNICADO_PRODUCAO")
    public ComunicadoProducao getComunicadoProducao() {
        return comunicadoProducao;
    }

    public void setComunicadoProducao(ComunicadoProducao comunicadoProducao) {
        this.comunicadoProducao = comunicadoProducao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PRODUTO")
    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_CUSTO")
    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_GERENCIAL")
    public PlanoContaGerencial getPlanoContaGerencial() {
        return planoContaGerencial;
    }

    public void setPlanoContaGerencial(PlanoContaGerencial planoContaGerencial) {
        this.planoContaGerencial = planoContaGerencial;
    }

    @Column(name = "QUANTIDADE_TOTAL")
    public Double getQuantidadeTotal() {
        return quantidadeTotal;
    }

    public void setQuantidadeTotal(Double quantidadeTotal) {
        this.quantidadeTotal = quantidadeTotal;
    }

    @OneToMany(mappedBy = "itemComunicadoProducao", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<GradeItemComunicadoProducao> getGradeItemComunicadoProducao() {
        return gradeItemComunicadoProducao;
    }

    public void setGradeItemComunicadoProducao(List<GradeItemComunicadoProducao> gradeItemComunicadoProducao) {
        this.gradeItemComunicadoProducao = gradeItemComunicadoProducao;
    }
}
