/*
 * Maps DADO_ADICIONAL_BI, a named parameter of a BusinessIntelligence entry with a default and a
 * current value, a search class name, fixed values and an optional expression row. Nodes form a
 * tree: each row may point to a parent through ID_DADO_ADICIONAL_BIPAI, and the parent's child
 * list is the inverse side of that same column. Persisting or deleting a node cascades down to its
 * children, its ValorFixoDadoAdicional rows and the DadoAdicionalBIExp it references.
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
@Table(name = "DADO_ADICIONAL_BI")
public class DadoAdicionalBI {

    private Long identificador;
    private BusinessIntelligence businessInteligence;
    private String classePesquisa;
    private DadoAdicionalBIExp dadoAdicionalBIExp;
    /**
     * Owning side of the tree link: a child is attached by setting this to the parent. Adding it
     * to the parent's list without setting this leaves the column null.
     */
    private DadoAdicionalBI dadoAdicionalBIPai;
    /**
     * Inverse of dadoAdicionalBIPai. Because of cascade and orphan removal, taking a child out of
     * this list deletes it and, in turn, its own children.
     */
    private List<DadoAdicionalBI> dadoAdicionalBIFilhos = new ArrayList<>();
    private List<ValorFixoDadoAdicional> valorFixo = new ArrayList<>();
    private String nomeParametro;
    private String valorPadrao;
    private String valor;

    @Id
    @GeneratedValue
    @Column(name = "ID_DADO_ADICIONAL_BI")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_BUSINESS_INTELIGENCE")
    public BusinessIntelligence getBusinessInteligence() {
        return businessInteligence;
    }

    public void setBusinessInteligence(BusinessIntelligence businessInteligence) {
        this.businessInteligence = businessInteligence;
    }

    @Column(name = "CLASSE_PESQUISA")
    public String getClassePesquisa() {
        return classePesquisa;
    }

    public void setClassePesquisa(String classePesquisa) {
        this.classePesquisa = classePesquisa;
    }

    /**
     * Cascade ALL on this many-to-one means persisting this row also persists a new
     * DadoAdicionalBIExp, and removing this row removes the referenced one as well.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_DADO_ADICIONAL_BIEXP")
    public DadoAdicionalBIExp getDadoAdicionalBIExp() {
        return dadoAdicionalBIExp;
    }

    public void setDadoAdicionalBIExp(DadoAdicionalBIExp dadoAdicionalBIExp) {
        this.dadoAdicionalBIExp = dadoAdicionalBIExp;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_DADO_ADICIONAL_BIPAI")
    public DadoAdicionalBI getDadoAdicionalBIPai() {
        return dadoAdicionalBIPai;
    }

    public void setDadoAdicionalBIPai(DadoAdicionalBI dadoAdicionalBIPai) {
        this.dadoAdicionalBIPai = dadoAdicionalBIPai;
    }

    @OneToMany(mappedBy = "dadoAdicionalBIPai", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<DadoAdicionalBI> getDadoAdicionalBIFilhos() {
        return dadoAdicionalBIFilhos;
    }

    public void setDadoAdicionalBIFilhos(List<DadoAdicionalBI> dadoAdicionalBIFilhos) {
        this.dadoAdicionalBIFilhos = dadoAdicionalBIFilhos;
    }

    /**
     * The mappedBy names dadoAdicional, the property on ValorFixoDadoAdicional that holds the key
     * back to this row.
     */
    @OneToMany(mappedBy = "dadoAdicional", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ValorFixoDadoAdicional> getValorFixo() {
        return valorFixo;
    }

    public void setValorFixo(List<ValorFixoDadoAdicional> valorFixo) {
        this.valorFixo = valorFixo;
    }

    @Column(name = "NOME_PARAMETRO")
    public String getNomeParametro() {
        return nomeParametro;
    }

    public void setNomeParametro(String nomeParametro) {
        this.nomeParametro = nomeParametro;
    }

    @Column(name = "VALOR_PADRAO")
    public String getValorPadrao() {
        return valorPadrao;
    }

    public void setValorPadrao(String valorPadrao) {
        this.valorPadrao = valorPadrao;
    }

    @Column(name = "VALOR")
    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }
}
