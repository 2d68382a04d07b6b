/*
 * Maps each row of EMPRESA_FINANCEIRA to a JPA entity that gathers references to account records:
 * a list of ContaValores stored through a join table, five PlanoContaGerencial links, and many
 * PlanoConta links, most of them in numbered or Pag/Rec pairs. Mapping annotations sit on the
 * getters, so property access applies and the fields may be declared anywhere in the class, as the
 * block after getContasValores shows. Every association other than the list is a lazy many-to-one
 * whose foreign key column is named in its @JoinColumn. The accessors only store and return
 * values, so no pairing or completeness rule is kept here.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "EMPRESA_FINANCEIRA")
public class EmpresaFinanceiro {

    private Long identificador;
    /**
     * Starting from an empty ArrayList lets code add accounts to a new instance without a null
     * check; once loaded, the provider may put its own collection here through the setter.
     */
    private List<ContaValores> contasValores = new ArrayList<>();
    /**
     * These five references target PlanoContaGerencial, while the remaining ones target
     * PlanoConta, so planoContaDesc1Gerencial and planoContaDesc1 are separate links in separate
     * columns.
     */
    private PlanoContaGerencial planoContaDesc1Gerencial;
    private PlanoContaGerencial planoGerDescNaoDest;
    private PlanoContaGerencial planoGerFreteNaoDest;
    private PlanoContaGerencial planoGerSeguroNaoDest;
    private PlanoContaGerencial planoGerDespNaoDest;
    private PlanoConta planoContaMulta1;
    private PlanoConta planoContaMulta2;

    @Id
    @GeneratedValue
    @Column(name = "ID_EMPRESA_FINANCEIRA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * No mappedBy is given, so this side owns the links: the provider writes one row in
     * EMP_FINANCEIRO_CONTA_VALOR per element, with ID_EMP_FINANCEIRO pointing here and
     * ID_CONTA_VALORES at the ContaValores. The list has no order column, so element order is not
     * stored, and nothing here stops the same ContaValores from appearing twice. Many-to-many
     * defaults to lazy fetching, so the elements are loaded on first access.
     */
    @ManyToMany
    @JoinTable(name = "EMP_FINANCEIRO_CONTA_VALOR",
            joinColumns = @JoinColumn(name = "ID_EMP_FINANCEIRO"),
            inverseJoinColumns = @JoinColumn(name = "ID_CONTA_VALORES"))
    public List<ContaValores> getContasValores() {
        // Returns the live list, not a copy, so elements added or removed by callers are what gets
        // written when a managed instance is flushed.
        return contasValores;
    }
    /**
     * Declared after the first getter but mapped like the rest, since the provider goes through
     * the getters; each Pag/Rec, Pagos/Recebidos or 1/2 pair is two independent columns, and
     * setting one member leaves the other as it was.
     */
    private PlanoConta pcAbatimentosPagos;
    private PlanoConta pcAbatimentosRecebidos;
    private PlanoConta pcAntecipacaoPag;
    private PlanoConta pcAntecipacaoRec;
    private PlanoConta pcDescEmbutidoPag;
    private PlanoConta pcDescEmbutidoRec;
    private PlanoConta pcIOFPagos;
    private PlanoConta pcIOFRecebidos;
    private PlanoConta pcJurosEmbutidoPag;
    private PlanoConta pcJurosEmbutidoRec;
    private PlanoConta pcMultaEmbutidaPag;
    private PlanoConta pcMultaEmbutidaRec;
    private PlanoConta pcVrAdicionalPago;
    private PlanoConta pcVrAdicionalRecebido;
    private PlanoConta planoConfins1;
    private PlanoConta planoConfins2;
    private PlanoConta planoContaAt1;
    private PlanoConta planoContaAt2;
    private PlanoConta planoContaDesc1;
    private PlanoConta planoContaDesc2;
    private PlanoConta planoContaDespBan1;
    private PlanoConta planoContaDespBan2;
    private PlanoConta planoContaIRPag;
    private PlanoConta planoContaIRRec;
    private PlanoConta planoContaJuros1;
    private PlanoConta planoContaJuros2;
    private PlanoConta planoContrSoc1;
    private PlanoConta planoContrSoc2;
    private PlanoConta planoDespesaCartorioPag;
    private PlanoConta planoDespesaCartorioRec;
    private PlanoConta planoPis1;
    private PlanoConta planoPis2;

    /**
     * Swapping in a new list replaces the whole set of links written to the join table for a
     * managed instance; passing null makes getContasValores return null, so code that iterates it
     * would then need a check.
     */
    public void setContasValores(List<ContaValores> contasValores) {
        this.contasValores = contasValores;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_DESC1_GERENCIAL")
    public PlanoContaGerencial getPlanoContaDesc1Gerencial() {
        return planoContaDesc1Gerencial;
    }

    /**
     * Only the reference changes here; for a managed instance the new foreign key is written at
     * the next flush, and the target has to be a persistent PlanoContaGerencial already, since no
     * cascade is declared.
     */
    public void setPlanoContaDesc1Gerencial(PlanoContaGerencial planoContaDesc1Gerencial) {
        this.planoContaDesc1Gerencial = planoContaDesc1Gerencial;
    }

    /**
     * This getter and the next three repeat the same lazy pattern for other PlanoContaGerencial
     * links, each with its own nullable column.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_GER_DESC_NAO_DEST")
    public PlanoContaGerencial getPlanoGerDescNaoDest() {
        return planoGerDescNaoDest;
    }

    public void setPlanoGerDescNaoDest(PlanoContaGerencial planoGerDescNaoDest) {
        this.planoGerDescNaoDest = planoGerDescNaoDest;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_GER_FRETE_NAO_DEST")
    public PlanoContaGerencial getPlanoGerFreteNaoDest() {
        return planoGerFreteNaoDest;
    }

    public void setPlanoGerFreteNaoDest(PlanoContaGerencial planoGerFreteNaoDest) {
        this.planoGerFreteNaoDest = planoGerFreteNaoDest;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_GER_SEGURO_NAO_DEST")
    public PlanoContaGerencial getPlanoGerSeguroNaoDest() {
        return planoGerSeguroNaoDest;
    }

    public void setPlanoGerSeguroNaoDest(PlanoContaGerencial planoGerSeguroNaoDest) {
        this.planoGerSeguroNaoDest = planoGerSeguroNaoDest;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_GER_DESP_NAO_DEST")
    public PlanoContaGerencial getPlanoGerDespNaoDest() {
        return planoGerDespNaoDest;
    }

    public void setPlanoGerDespNaoDest(PlanoContaGerencial planoGerDespNaoDest) {
        this.planoGerDespNaoDest = planoGerDespNaoDest;
    }

    /**
     * PlanoConta links start here; ID_PLANO_CONTA_MULTA1 and ID_PLANO_CONTA_MULTA2 are separate
     * columns that may point at the same or different records, since nothing compares them.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_MULTA1")
    public PlanoConta getPlanoContaMulta1() {
        return planoContaMulta1;
    }

    public void setPlanoContaMulta1(PlanoConta planoContaMulta1) {
        this.planoContaMulta1 = planoContaMulta1;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_MULTA2")
    public PlanoConta getPlanoContaMulta2() {
        return planoContaMulta2;
    }

    public void setPlanoContaMulta2(PlanoConta planoContaMulta2) {
        this.planoContaMulta2 = planoContaMulta2;
    }

    /**
     * The pc-prefixed getters from here to getPcVrAdicionalRecebido come in Pagos/Recebidos or
     * Pag/Rec pairs; each member has its own column and lazy PlanoConta reference.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PC_ABATIMENTOS_PAGOS")
    public PlanoConta getPcAbatimentosPagos() {
        return pcAbatimentosPagos;
    }

    public void setPcAbatimentosPagos(PlanoConta pcAbatimentosPagos) {
        this.pcAbatimentosPagos = pcAbatimentosPagos;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PC_ABATIMENTOS_RECEBIDOS")
    public PlanoConta getPcAbatimentosRecebidos() {
        return pcAbatimentosRecebidos;
    }

    public void setPcAbatimentosRecebidos(PlanoConta pcAbatimentosRecebidos) {
        this.pcAbatimentosRecebidos = pcAbatimentosRecebidos;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PC_ANTECIPACAO_PAG")
    public PlanoConta getPcAntecipacaoPag() {
        return pcAntecipacaoPag;
    }

    public void setPcAntecipacaoPag(PlanoConta pcAntecipacaoPag) {
        this.pcAntecipacaoPag = pcAntecipacaoPag;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PC_ANTECIPACAO_REC")
    public PlanoConta getPcAntecipacaoRec() {
        return pcAntecipacaoRec;
    }

    public void setPcAntecipacaoRec(PlanoConta pcAntecipacaoRec) {
        this.pcAntecipacaoRec = pcAntecipacaoRec;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PC_DESC_EMBUTIDO_PAG")
    public PlanoConta getPcDescEmbutidoPag() {
        return pcDescEmbutidoPag;
    }

    public void setPcDescEmbutidoPag(PlanoConta pcDescEmbutidoPag) {
        this.pcDescEmbutidoPag = pcDescEmbutidoPag;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PC_DESC_EMBUTIDO_REC")
    public PlanoConta getPcDescEmbutidoRec() {
        return pcDescEmbutidoRec;
    }

    public void setPcDescEmbutidoRec(PlanoConta pcDescEmbutidoRec) {
        this.pcDescEmbutidoRec = pcDescEmbutidoRec;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PC_IOFPAGOS")
    public PlanoConta getPcIOFPagos() {
        return pcIOFPagos;
    }

    public void setPcIOFPagos(PlanoConta pcIOFPagos) {
        this.pcIOFPagos = pcIOFPagos;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PC_IOFRECEBIDOS")
    public PlanoConta getPcIOFRecebidos() {
        return pcIOFRecebidos;
    }

    public void setPcIOFRecebidos(PlanoConta pcIOFRecebidos) {
        this.pcIOFRecebidos = pcIOFRecebidos;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PC_JUROS_EMBUTIDO_PAG")
    public PlanoConta getPcJurosEmbutidoPag() {
        return pcJurosEmbutidoPag;
    }

    public void setPcJurosEmbutidoPag(PlanoConta pcJurosEmbutidoPag) {
        this.pcJurosEmbutidoPag = pcJurosEmbutidoPag;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PC_JUROS_EMBUTIDO_REC")
    public PlanoConta getPcJurosEmbutidoRec() {
        return pcJurosEmbutidoRec;
    }

    public void setPcJurosEmbutidoRec(PlanoConta pcJurosEmbutidoRec) {
        this.pcJurosEmbutidoRec = pcJurosEmbutidoRec;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PC_MULTA_EMBUTIDA_PAG")
    public PlanoConta getPcMultaEmbutidaPag() {
        return pcMultaEmbutidaPag;
    }

    public void setPcMultaEmbutidaPag(PlanoConta pcMultaEmbutidaPag) {
        this.pcMultaEmbutidaPag = pcMultaEmbutidaPag;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PC_MULTA_EMBUTIDA_REC")
    public PlanoConta getPcMultaEmbutidaRec() {
        return pcMultaEmbutidaRec;
    }

    public void setPcMultaEmbutidaRec(PlanoConta pcMultaEmbutidaRec) {
        this.pcMultaEmbutidaRec = pcMultaEmbutidaRec;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PC_VR_ADICIONAL_PAGO")
    public PlanoConta getPcVrAdicionalPago() {
        return pcVrAdicionalPago;
    }

    public void setPcVrAdicionalPago(PlanoConta pcVrAdicionalPago) {
        this.pcVrAdicionalPago = pcVrAdicionalPago;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PC_VR_ADICIONAL_RECEBIDO")
    public PlanoConta getPcVrAdicionalRecebido() {
        return pcVrAdicionalRecebido;
    }

    public void setPcVrAdicionalRecebido(PlanoConta pcVrAdicionalRecebido) {
        this.pcVrAdicionalRecebido = pcVrAdicionalRecebido;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONFINS1")
    public PlanoConta getPlanoConfins1() {
        return planoConfins1;
    }

    public void setPlanoConfins1(PlanoConta planoConfins1) {
        this.planoConfins1 = planoConfins1;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONFINS2")
    public PlanoConta getPlanoConfins2() {
        return planoConfins2;
    }

    public void setPlanoConfins2(PlanoConta planoConfins2) {
        this.planoConfins2 = planoConfins2;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_AT1")
    public PlanoConta getPlanoContaAt1() {
        return planoContaAt1;
    }

    public void setPlanoContaAt1(PlanoConta planoContaAt1) {
        this.planoContaAt1 = planoContaAt1;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_AT2")
    public PlanoConta getPlanoContaAt2() {
        return planoContaAt2;
    }

    public void setPlanoContaAt2(PlanoConta planoContaAt2) {
        this.planoContaAt2 = planoContaAt2;
    }

    /**
     * planoContaDesc1 is a PlanoConta link in ID_PLANO_CONTA_DESC1, unrelated in this code to
     * planoContaDesc1Gerencial, which points at a PlanoContaGerencial.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_DESC1")
    public PlanoConta getPlanoContaDesc1() {
        return planoContaDesc1;
    }

    public void setPlanoContaDesc1(PlanoConta planoContaDesc1) {
        this.planoContaDesc1 = planoContaDesc1;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_DESC2")
    public PlanoConta getPlanoContaDesc2() {
        return planoContaDesc2;
    }

    public void setPlanoContaDesc2(PlanoConta planoContaDesc2) {
        this.planoContaDesc2 = planoContaDesc2;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_DESP_BAN1")
    public PlanoConta getPlanoContaDespBan1() {
        return planoContaDespBan1;
    }

    public void setPlanoContaDespBan1(PlanoConta planoContaDespBan1) {
        this.planoContaDespBan1 = planoContaDespBan1;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_DESP_BAN2")
    public PlanoConta getPlanoContaDespBan2() {
        return planoContaDespBan2;
    }

    public void setPlanoContaDespBan2(PlanoConta planoContaDespBan2) {
        this.planoContaDespBan2 = planoContaDespBan2;
    }

    /**
     * Reading a field of the proxy this returns after the persistence context has closed may fail,
     * so callers that use these links outside a transaction should load them first.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_IRPAG")
    public PlanoConta getPlanoContaIRPag() {
        return planoContaIRPag;
    }

    public void setPlanoContaIRPag(PlanoConta planoContaIRPag) {
        this.planoContaIRPag = planoContaIRPag;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_IRREC")
    public PlanoConta getPlanoContaIRRec() {
        return planoContaIRRec;
    }

    public void setPlanoContaIRRec(PlanoConta planoContaIRRec) {
        this.planoContaIRRec = planoContaIRRec;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_JUROS1")
    public PlanoConta getPlanoContaJuros1() {
        return planoContaJuros1;
    }

    public void setPlanoContaJuros1(PlanoConta planoContaJuros1) {
        this.planoContaJuros1 = planoContaJuros1;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_JUROS2")
    public PlanoConta getPlanoContaJuros2() {
        return planoContaJuros2;
    }

    public void setPlanoContaJuros2(PlanoConta planoContaJuros2) {
        this.planoContaJuros2 = planoContaJuros2;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTR_SOC1")
    public PlanoConta getPlanoContrSoc1() {
        return planoContrSoc1;
    }

    public void setPlanoContrSoc1(PlanoConta planoContrSoc1) {
        this.planoContrSoc1 = planoContrSoc1;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTR_SOC2")
    public PlanoConta getPlanoContrSoc2() {
        return planoContrSoc2;
    }

    public void setPlanoContrSoc2(PlanoConta planoContrSoc2) {
        this.planoContrSoc2 = planoContrSoc2;
    }

    /**
     * A null in any of these many-to-one getters means the column is null; callers chaining a call
     * on the result of getPlanoDespesaCartorioPag or its siblings have to handle that null.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_DESPESA_CARTORIO_PAG")
    public PlanoConta getPlanoDespesaCartorioPag() {
        return planoDespesaCartorioPag;
    }

    public void setPlanoDespesaCartorioPag(PlanoConta planoDespesaCartorioPag) {
        this.planoDespesaCartorioPag = planoDespesaCartorioPag;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_DESPESA_CARTORIO_REC")
    public PlanoConta getPlanoDespesaCartorioRec() {
        return planoDespesaCartorioRec;
    }

    public void setPlanoDespesaCartorioRec(PlanoConta planoDespesaCartorioRec) {
        this.planoDespesaCartorioRec = planoDespesaCartorioRec;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_PIS1")
    public PlanoConta getPlanoPis1() {
        return planoPis1;
    }

    public void setPlanoPis1(PlanoConta planoPis1) {
        this.planoPis1 = planoPis1;
    }

    /**
     * planoPis1 and planoPis2 close the set of numbered pairs; as with the others, they are stored
     * independently and nothing requires both to be set.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_PIS2")
    public PlanoConta getPlanoPis2() {
        return planoPis2;
    }

    public void setPlanoPis2(PlanoConta planoPis2) {
        this.planoPis2 = planoPis2;
    }
}
