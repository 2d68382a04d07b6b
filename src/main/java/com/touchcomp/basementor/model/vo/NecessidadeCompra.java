/*
 * Maps table NECESSIDADE_COMPRA. A record links a requesting Usuario, an Empresa, a GradeCor and a
 * CentroCusto, and it carries two dates, several stock and quantity figures, two Short type codes
 * and free-text notes. It owns a list of AtendPedAlmoxItemGradeNecComp children that are saved and
 * deleted along with it. Annotations on the getters select property access, so loading and
 * flushing go through these accessors.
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.persistence.CascadeType;
import javax.persistence.OneToMany;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "NECESSIDADE_COMPRA")
public class NecessidadeCompra {

    private Long identificador;
    private Usuario usuarioSolicitante;
    private Empresa empresa;
    private GradeCor gradeCor;
    private CentroCusto centroCusto;
    private Date dataCadastro;
    private Date dataNecessidade;
    private Double quantidadeComprada;
    private Double quantidadeNecessidadeGerada;
    private Double quantidadeNecessidade;
    private Double estoque;
    private Double estoqueMaximo;
    private Double estoqueMinimo;
    private Double estoqueRessuprimento;
    private Short tipoGeracao;
    private Short tipoNecessidade;
    private String observacao;
    /**
     * Starts as an empty list so a new instance can take children before persist; after a load the
     * provider installs its own collection through the setter.
     */
    private List<AtendPedAlmoxItemGradeNecComp> atendPedAlmoxNecCompra = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_NECESSIDADE_COMPRA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy and without cascade, like the other three many-to-one links here: each referenced row
     * must already exist when this one is saved, and reading it needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_USUARIO_SOLICITANTE")
    public Usuario getUsuarioSolicitante() {
        return usuarioSolicitante;
    }

    public void setUsuarioSolicitante(Usuario usuarioSolicitante) {
        this.usuarioSolicitante = usuarioSolicitante;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRADE_COR")
    public GradeCor getGradeCor() {
        return gradeCor;
    }

    public void setGradeCor(GradeCor gradeCor) {
        this.gradeCor = gradeCor;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_CUSTO")
    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    /**
     * TIMESTAMP keeps the time of registration, while DATA_NECESSIDADE below uses DATE and drops
     * the time, so two needs set on the same day reload with equal dates.
     */
    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    @Column(name = "DATA_NECESSIDADE")
    @Temporal(TemporalType.DATE)
    public Date getDataNecessidade() {
        return dataNecessidade;
    }

    public void setDataNecessidade(Date dataNecessidade) {
        this.dataNecessidade = dataNecessidade;
    }

    /**
     * The quantity and stock columns are independent boxed Doubles. Nothing in this class derives
     * one from another or keeps them consistent, and any of them may be null.
     */
    @Column(name = "QUANTIDADE_COMPRADA")
    public Double getQuantidadeComprada() {
        return quantidadeComprada;
    }

    public void setQuantidadeComprada(Double quantidadeComprada) {
        this.quantidadeComprada = quantidadeComprada;
    }

    @Column(name = "QUANTIDADE_NECESSIDADE_GERADA")
    public Double getQuantidadeNecessidadeGerada() {
        return quantidadeNecessidadeGerada;
    }

    public void setQuantidadeNecessidadeGerada(Double quantidadeNecessidadeGerada) {
        this.quantidadeNecessidadeGerada = quantidadeNecessidadeGerada;
    }

    @Column(name = "QUANTIDADE_NECESSIDADE")
    public Double getQuantidadeNecessidade() {
        return quantidadeNecessidade;
    }

    public void setQuantidadeNecessidade(Double quantidadeNecessidade) {
        this.quantidadeNecessidade = quantidadeNecessidade;
    }

    @Column(name = "ESTOQUE")
    public Double getEstoque() {
        return estoque;
    }

    public void setEstoque(Double estoque) {
        this.estoque = estoque;
    }

    @Column(name = "ESTOQUE_MAXIMO")
    public Double getEstoqueMaximo() {
        return estoqueMaximo;
    }

    public void setEstoqueMaximo(Double estoqueMaximo) {
        this.estoqueMaximo = estoqueMaximo;
    }

    @Column(name = "ESTOQUE_MINIMO")
    public Double getEstoqueMinimo() {
        return estoqueMinimo;
    }

    public void setEstoqueMinimo(Double estoqueMinimo) {
        this.estoqueMinimo = estoqueMinimo;
    }

    @Column(name = "ESTOQUE_RESSUPRIMENTO")
    public Double getEstoqueRessuprimento() {
        return estoqueRessuprimento;
    }

    public void setEstoqueRessuprimento(Double estoqueRessuprimento) {
        this.estoqueRessuprimento = estoqueRessuprimento;
    }

    /**
     * Boxed Short codes with no range enforced here; a NULL column loads as null.
     */
    @Column(name = "TIPO_GERACAO")
    public Short getTipoGeracao() {
        return tipoGeracao;
    }

    public void setTipoGeracao(Short tipoGeracao) {
        this.tipoGeracao = tipoGeracao;
    }

    @Column(name = "TIPO_NECESSIDADE")
    public Short getTipoNecessidade() {
        return tipoNecessidade;
    }

    public void setTipoNecessidade(Short tipoNecessidade) {
        this.tipoNecessidade = tipoNecessidade;
    }

    /**
     * Sized to 2000 characters; longer text passes the setter and is refused by the database on
     * flush.
     */
    @Column(name = "OBSERVACAO", length = 2000)
    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    /**
     * mappedBy makes each child's necessidadeCompra property own the foreign key, so a child added
     * to this list must also have that property set to this record or its link is not written.
     * CascadeType.ALL persists, merges and removes the children with this record, and
     * orphanRemoval deletes a child's row once it leaves the list.
     */
    @OneToMany(mappedBy = "necessidadeCompra", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<AtendPedAlmoxItemGradeNecComp> getAtendPedAlmoxNecCompra() {
        return atendPedAlmoxNecCompra;
    }

    /**
     * With orphanRemoval on, handing in a different list instance for a managed record can make
     * the provider fail on flush; clearing and refilling the current list avoids that.
     */
    public void setAtendPedAlmoxNecCompra(List<AtendPedAlmoxItemGradeNecComp> atendPedAlmoxNecCompra) {
        this.atendPedAlmoxNecCompra = atendPedAlmoxNecCompra;
    }
}
