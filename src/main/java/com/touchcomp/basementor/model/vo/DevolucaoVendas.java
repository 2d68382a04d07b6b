/*
 * Maps the DEVOLUCAO_VENDAS aggregate, which is the root of a sales return. It owns four child
 * collections: returned own notes, returned third-party notes, commission entries and returned
 * item quantities. Each collection is mapped by the child's devolucaoVendas property, so the child
 * rows hold the foreign key and are cascaded and orphan-removed with this root. It also references
 * generated notes, two write-off groups and a title with cascade ALL, so persist, merge and remove
 * on the return reach those rows too. Several Short columns carry option flags alongside amounts
 * and dates.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.Date;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "DEVOLUCAO_VENDAS")
public class DevolucaoVendas {

    private Long identificador;
    private Empresa empresa;
    /**
     * The options are Short columns rather than booleans. They can be null or hold any short
     * value, and this class gives no meaning to specific values.
     */
    private Short naoGerarLancAdicional;
    private NotaFiscalPropria notaPropriaGerada;
    private NotaFiscalTerceiros notaTerceirosGerada;
    private PlanoConta planoConta;
    private Short respeitarPlanoContaClienteFornecedor;
    private Double valorCredito;
    private Double valorDevolver;
    private Date dataCadastro;
    /**
     * The collections start as empty lists, so a new instance never returns null from its getters
     * unless a setter is given null.
     */
    private List<DevolucaoVendasNFPropria> notasPropriaDevolvida = new ArrayList<>();
    private List<DevolucaoVendasNFTerceiros> notasTerceirosDevolvida = new ArrayList<>();
    private GrupoDeBaixa grupoDeBaixa;
    private GrupoDeBaixa grupoDeBaixaCredito;
    private Titulo tituloDevolver;
    private Date dataVencimentoTituloDevolver;
    private Short gerarTituloBaixaDevolucao;
    private Short gerarLancamentoEstornoComissao;
    private Date dataLancamentoEstornoComissao;
    private List<DevolucaoVendasLancComissao> lancamentosComissao = new ArrayList<>();
    private List<DevolucaoVendasItens> devolucaoItens = new ArrayList<>();

    /**
     * Annotations on getters mean property access, and the mappedBy names in the children refer to
     * getter-based property names. The key is null until persist.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_DEVOLUCAO_VENDAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @Column(name = "NAO_GERAR_LANC_ADICIONAL")
    public Short getNaoGerarLancAdicional() {
        return naoGerarLancAdicional;
    }

    public void setNaoGerarLancAdicional(Short naoGerarLancAdicional) {
        this.naoGerarLancAdicional = naoGerarLancAdicional;
    }

    /**
     * The generated own note and the generated third-party note are separate nullable columns
     * without cascade. Any referenced note must already be persisted before this row is flushed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NOTA_PROPRIA_GERADA")
    public NotaFiscalPropria getNotaPropriaGerada() {
        return notaPropriaGerada;
    }

    public void setNotaPropriaGerada(NotaFiscalPropria notaPropriaGerada) {
        this.notaPropriaGerada = notaPropriaGerada;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NOTA_TERCEIROS_GERADA")
    public NotaFiscalTerceiros getNotaTerceirosGerada() {
        return notaTerceirosGerada;
    }

    public void setNotaTerceirosGerada(NotaFiscalTerceiros notaTerceirosGerada) {
        this.notaTerceirosGerada = notaTerceirosGerada;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA")
    public PlanoConta getPlanoConta() {
        return planoConta;
    }

    public void setPlanoConta(PlanoConta planoConta) {
        this.planoConta = planoConta;
    }

    /**
     * The column name is shorter than the property name, so keep it exactly as written to match
     * the table.
     */
    @Column(name = "RESPEITAR_PLANO_CONTA_CLIENTE_F")
    public Short getRespeitarPlanoContaClienteFornecedor() {
        return respeitarPlanoContaClienteFornecedor;
    }

    public void setRespeitarPlanoContaClienteFornecedor(Short respeitarPlanoContaClienteFornecedor) {
        this.respeitarPlanoContaClienteFornecedor = respeitarPlanoContaClienteFornecedor;
    }

    /**
     * The credit amount and the amount to return are independent columns, and nothing in this
     * class computes one from the other.
     */
    @Column(name = "VALOR_CREDITO")
    public Double getValorCredito() {
        return valorCredito;
    }

    public void setValorCredito(Double valorCredito) {
        this.valorCredito = valorCredito;
    }

    @Column(name = "VALOR_DEVOLVER")
    public Double getValorDevolver() {
        return valorDevolver;
    }

    public void setValorDevolver(Double valorDevolver) {
        this.valorDevolver = valorDevolver;
    }

    /**
     * This is a DATE column, so only the day of the registration is stored.
     */
    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.DATE)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    /**
     * mappedBy makes DevolucaoVendasNFPropria.devolucaoVendas the owning side. Adding an element
     * here writes its foreign key only if that child's devolucaoVendas is also set to this object.
     * Removing an element deletes its row through orphanRemoval.
     */
    @OneToMany(mappedBy = "devolucaoVendas", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<DevolucaoVendasNFPropria> getNotasPropriaDevolvida() {
        return notasPropriaDevolvida;
    }

    /**
     * The setter swaps the whole list reference. Changing the returned list in place keeps the
     * collection the provider is tracking for cascade and orphan removal.
     */
    public void setNotasPropriaDevolvida(List<DevolucaoVendasNFPropria> notasPropriaDevolvida) {
        this.notasPropriaDevolvida = notasPropriaDevolvida;
    }

    /**
     * As with the own-note list, the child's devolucaoVendas property owns the join column. Both
     * sides must be set, and removed elements are deleted.
     */
    @OneToMany(mappedBy = "devolucaoVendas", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<DevolucaoVendasNFTerceiros> getNotasTerceirosDevolvida() {
        return notasTerceirosDevolvida;
    }

    public void setNotasTerceirosDevolvida(List<DevolucaoVendasNFTerceiros> notasTerceirosDevolvida) {
        this.notasTerceirosDevolvida = notasTerceirosDevolvida;
    }

    /**
     * Cascade ALL on a many-to-one propagates persist, merge and remove to the GrupoDeBaixa.
     * Deleting this return therefore also removes the referenced group row.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_GRUPO_DE_BAIXA")
    public GrupoDeBaixa getGrupoDeBaixa() {
        return grupoDeBaixa;
    }

    public void setGrupoDeBaixa(GrupoDeBaixa grupoDeBaixa) {
        this.grupoDeBaixa = grupoDeBaixa;
    }

    /**
     * This is a second, separate GrupoDeBaixa reference with its own column and the same cascade
     * ALL. The two groups are never merged or shared by this mapping.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_GRUPO_DE_BAIXA_CREDITO")
    public GrupoDeBaixa getGrupoDeBaixaCredito() {
        return grupoDeBaixaCredito;
    }

    public void setGrupoDeBaixaCredito(GrupoDeBaixa grupoDeBaixaCredito) {
        this.grupoDeBaixaCredito = grupoDeBaixaCredito;
    }

    /**
     * The returned title is cascaded with ALL, so a transient Titulo set here is persisted with
     * the return and removed when the return is removed.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_TITULO_DEVOLVER")
    public Titulo getTituloDevolver() {
        return tituloDevolver;
    }

    public void setTituloDevolver(Titulo tituloDevolver) {
        this.tituloDevolver = tituloDevolver;
    }

    /**
     * This DATE column keeps only the day of the due date.
     */
    @Column(name = "DATA_VENC_TITULO_DEVOLVER")
    @Temporal(TemporalType.DATE)
    public Date getDataVencimentoTituloDevolver() {
        return dataVencimentoTituloDevolver;
    }

    public void setDataVencimentoTituloDevolver(Date dataVencimentoTituloDevolver) {
        this.dataVencimentoTituloDevolver = dataVencimentoTituloDevolver;
    }

    /**
     * This is a Short option column stored independently of tituloDevolver. The class does not tie
     * its value to whether a title is present.
     */
    @Column(name = "GERAR_TITULO_BAIXA_DEVOLUCAO")
    public Short getGerarTituloBaixaDevolucao() {
        return gerarTituloBaixaDevolucao;
    }

    public void setGerarTituloBaixaDevolucao(Short gerarTituloBaixaDevolucao) {
        this.gerarTituloBaixaDevolucao = gerarTituloBaixaDevolucao;
    }

    @Column(name = "GERAR_LANC_ESTORNO_COMISSAO")
    public Short getGerarLancamentoEstornoComissao() {
        return gerarLancamentoEstornoComissao;
    }

    public void setGerarLancamentoEstornoComissao(Short gerarLancamentoEstornoComissao) {
        this.gerarLancamentoEstornoComissao = gerarLancamentoEstornoComissao;
    }

    /**
     * This DATE column keeps only the day.
     */
    @Column(name = "DATA_LANC_ESTORNO_COMISSAO")
    @Temporal(TemporalType.DATE)
    public Date getDataLancamentoEstornoComissao() {
        return dataLancamentoEstornoComissao;
    }

    public void setDataLancamentoEstornoComissao(Date dataLancamentoEstornoComissao) {
        this.dataLancamentoEstornoComissao = dataLancamentoEstornoComissao;
    }

    /**
     * The commission entries are owned through DevolucaoVendasLancComissao.devolucaoVendas.
     * Cascade ALL with orphan removal persists them with the return and deletes any entry removed
     * from this list.
     */
    @OneToMany(mappedBy = "devolucaoVendas", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<DevolucaoVendasLancComissao> getLancamentosComissao() {
        return lancamentosComissao;
    }

    public void setLancamentosComissao(List<DevolucaoVendasLancComissao> lancamentosComissao) {
        this.lancamentosComissao = lancamentosComissao;
    }

    /**
     * The per-item quantities are owned by DevolucaoVendasItens.devolucaoVendas. Set the child's
     * back-reference when adding an item, because removed items are deleted.
     */
    @OneToMany(mappedBy = "devolucaoVendas", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<DevolucaoVendasItens> getDevolucaoItens() {
        return devolucaoItens;
    }

    public void setDevolucaoItens(List<DevolucaoVendasItens> devolucaoItens) {
        this.devolucaoItens = devolucaoItens;
    }
}
