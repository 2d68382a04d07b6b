/*
 * Holds one EMPRESA_CONTABILIDADE settings row. For each named group, it pairs a Short day, a
 * Pessoa, a PlanoConta and a PlanoContaGerencial, and each member of the group has its own column.
 * One family of groups is unsuffixed and another ends in Folha. A Grrf group has no day, and a few
 * standalone references and Short options sit beside them. Every member is either a nullable
 * column or a lazy many-to-one. The class validates nothing and links a group's members only by
 * naming, so code that handles one group has to read each of its members by name.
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
@Table(name = "EMPRESA_CONTABILIDADE")
public class EmpresaContabilidade {

    private Long identificador;
    /**
     * This is the first of ten unsuffixed day fields. Each is a Short with no range check, so
     * null, zero, negatives or any value up to 32767 is stored as given, and callers must validate
     * it.
     */
    private Short diaCofins;
    /**
     * Spelling differs inside the ContribSoc group: the day and the Pessoa say ContribSoc, while
     * the two plan references say ContSoc (planoContaContSoc, planoContSocGerencial), and their
     * columns follow the same split.
     */
    private Short diaContribSoc;
    private Short diaFunrural;
    private Short diaInss;
    private Short diaIrrf;
    private Short diaIss;
    private Short diaLei10833;
    private Short diaOutros;
    private Short diaPis;
    private Short diaSestSenat;
    /**
     * opcaoGerarTitulos and, further down, lancNotaTerceiros are plain Short options whose allowed
     * values are decided by callers. Null means unset.
     */
    private Short opcaoGerarTitulos;
    /**
     * These ten Pessoa references, one per unsuffixed group, are lazy many-to-one links. The same
     * Pessoa may be assigned to several groups, or to several rows of this table.
     */
    private Pessoa pessoaCofins;
    private Pessoa pessoaContribSoc;
    private Pessoa pessoaFunrural;
    private Pessoa pessoaInss;
    private Pessoa pessoaIrrf;
    private Pessoa pessoaIss;
    private Pessoa pessoaLei10833;
    private Pessoa pessoaOutros;
    private Pessoa pessoaPis;
    private Pessoa pessoaSestSenat;
    /**
     * The gerencial references come in two blocks: Cofins and ContSoc here, and the other eight
     * after the PlanoConta block. All ten are PlanoContaGerencial, a different entity type from
     * PlanoConta, so the two plan references of a group cannot be swapped.
     */
    private PlanoContaGerencial planoCofinsGerencial;
    private PlanoContaGerencial planoContSocGerencial;
    /**
     * Each PlanoConta here completes one group. For example, the Iss group is diaIss, pessoaIss,
     * planoContaIss and planoIssGerencial, stored in DIA_ISS, ID_PESSOA_ISS, ID_PLANO_CONTA_ISS
     * and ID_PLANO_ISS_GERENCIAL.
     */
    private PlanoConta planoContaCofins;
    private PlanoConta planoContaContSoc;
    private PlanoConta planoContaFunrural;
    private PlanoConta planoContaInss;
    private PlanoConta planoContaIrrf;
    private PlanoConta planoContaIss;
    private PlanoConta planoContaLei10833;
    private PlanoConta planoContaOutros;
    private PlanoConta planoContaPis;
    private PlanoConta planoContaSestSenat;
    /**
     * These two PlanoContaGerencial references belong to no group and have no day or Pessoa
     * partner.
     */
    private PlanoContaGerencial planoDevGerenPagamento;
    private PlanoContaGerencial planoDevGerenRecebimento;
    private PlanoContaGerencial planoFunruralGerencial;
    private PlanoContaGerencial planoInssGerencial;
    private PlanoContaGerencial planoIrrfGerencial;
    private PlanoContaGerencial planoIssGerencial;
    private PlanoContaGerencial planoLei10833Gerencial;
    private PlanoContaGerencial planoOutrosGerencial;
    private PlanoContaGerencial planoPisGerencial;
    private PlanoContaGerencial planoSestSenatGerencial;
    /**
     * planoAntecipCliente is a standalone PlanoConta reference outside every group.
     */
    private PlanoConta planoAntecipCliente;
    private Short lancNotaTerceiros;
    /**
     * The Folha family repeats the day, Pessoa, PlanoConta and PlanoContaGerencial quartet in its
     * own columns. Changing the unsuffixed Inss group therefore leaves diaInssFolha and its
     * siblings untouched, and the reverse.
     */
    private Short diaFgtsFolha;
    private Pessoa pessoaFgtsFolha;
    private PlanoConta planoContaFgtsFolha;
    private PlanoContaGerencial planoFgtsGerencialFolha;
    private Short diaInssFolha;
    private Pessoa pessoaInssFolha;
    private PlanoConta planoContaInssFolha;
    private PlanoContaGerencial planoInssGerencialFolha;
    private Short diaIrrfFolha;
    private Pessoa pessoaIrrfFolha;
    private PlanoConta planoContaIrrfFolha;
    private PlanoContaGerencial planoIrrfGerencialFolha;
    /**
     * In this group the day and the Pessoa use Dar in their names while both plan references use
     * Darf. The columns follow the same split, so both spellings belong to one group.
     */
    private Short diaDarFolha;
    private Pessoa pessoaDarFolha;
    private PlanoConta planoContaDarfFolha;
    private PlanoContaGerencial planoDarfGerencialFolha;
    private Short diaPisFolha;
    private Pessoa pessoaPisFolha;
    private PlanoConta planoContaPisFolha;
    /**
     * The word order here is planoGerencialPisFolha rather than the planoXGerencialFolha used by
     * the sibling Folha groups, and the column ID_PLANO_GERENCIAL_PIS_FOLHA matches it. A search
     * by the sibling pattern misses this one.
     */
    private PlanoContaGerencial planoGerencialPisFolha;
    /**
     * The Grrf group has a Pessoa and both plan references but no day field, so logic written for
     * every day-bearing group has no due day to read here.
     */
    private Pessoa pessoaGrrf;
    private PlanoConta planoContaGrrf;
    private PlanoContaGerencial planoGrrfGerencial;
    /**
     * planoContaFaltaPagamento is a standalone PlanoConta with no Pessoa, day or gerencial
     * partner.
     */
    private PlanoConta planoContaFaltaPagamento;

    @Id
    @GeneratedValue
    @Column(name = "ID_EMPRESA_CONTABILIDADE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "DIA_COFINS")
    public Short getDiaCofins() {
        return diaCofins;
    }

    /**
     * Setters assign the value as given, with no range or null check. A value such as 45 is
     * accepted and reaches the database unchanged.
     */
    public void setDiaCofins(Short diaCofins) {
        this.diaCofins = diaCofins;
    }

    @Column(name = "DIA_CONTRIB_SOC")
    public Short getDiaContribSoc() {
        return diaContribSoc;
    }

    public void setDiaContribSoc(Short diaContribSoc) {
        this.diaContribSoc = diaContribSoc;
    }

    @Column(name = "DIA_FUNRURAL")
    public Short getDiaFunrural() {
        return diaFunrural;
    }

    public void setDiaFunrural(Short diaFunrural) {
        this.diaFunrural = diaFunrural;
    }

    @Column(name = "DIA_INSS")
    public Short getDiaInss() {
        return diaInss;
    }

    public void setDiaInss(Short diaInss) {
        this.diaInss = diaInss;
    }

    @Column(name = "DIA_IRRF")
    public Short getDiaIrrf() {
        return diaIrrf;
    }

    public void setDiaIrrf(Short diaIrrf) {
        this.diaIrrf = diaIrrf;
    }

    @Column(name = "DIA_ISS")
    public Short getDiaIss() {
        return diaIss;
    }

    public void setDiaIss(Short diaIss) {
        this.diaIss = diaIss;
    }

    @Column(name = "DIA_LEI10833")
    public Short getDiaLei10833() {
        return diaLei10833;
    }

    public void setDiaLei10833(Short diaLei10833) {
        this.diaLei10833 = diaLei10833;
    }

    @Column(name = "DIA_OUTROS")
    public Short getDiaOutros() {
        return diaOutros;
    }

    public void setDiaOutros(Short diaOutros) {
        this.diaOutros = diaOutros;
    }

    @Column(name = "DIA_PIS")
    public Short getDiaPis() {
        return diaPis;
    }

    public void setDiaPis(Short diaPis) {
        this.diaPis = diaPis;
    }

    @Column(name = "DIA_SEST_SENAT")
    public Short getDiaSestSenat() {
        return diaSestSenat;
    }

    public void setDiaSestSenat(Short diaSestSenat) {
        this.diaSestSenat = diaSestSenat;
    }

    @Column(name = "OPCAO_GERAR_TITULOS")
    public Short getOpcaoGerarTitulos() {
        return opcaoGerarTitulos;
    }

    public void setOpcaoGerarTitulos(Short opcaoGerarTitulos) {
        this.opcaoGerarTitulos = opcaoGerarTitulos;
    }

    /**
     * The ID_PESSOA_COFINS foreign key is stored in this table. Reading the Pessoa may issue a
     * query and needs an open persistence context, while assigning a different Pessoa only changes
     * this row's key.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA_COFINS")
    public Pessoa getPessoaCofins() {
        return pessoaCofins;
    }

    public void setPessoaCofins(Pessoa pessoaCofins) {
        this.pessoaCofins = pessoaCofins;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA_CONTRIB_SOC")
    public Pessoa getPessoaContribSoc() {
        return pessoaContribSoc;
    }

    public void setPessoaContribSoc(Pessoa pessoaContribSoc) {
        this.pessoaContribSoc = pessoaContribSoc;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA_FUNRURAL")
    public Pessoa getPessoaFunrural() {
        return pessoaFunrural;
    }

    public void setPessoaFunrural(Pessoa pessoaFunrural) {
        this.pessoaFunrural = pessoaFunrural;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA_INSS")
    public Pessoa getPessoaInss() {
        return pessoaInss;
    }

    public void setPessoaInss(Pessoa pessoaInss) {
        this.pessoaInss = pessoaInss;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA_IRRF")
    public Pessoa getPessoaIrrf() {
        return pessoaIrrf;
    }

    public void setPessoaIrrf(Pessoa pessoaIrrf) {
        this.pessoaIrrf = pessoaIrrf;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA_ISS")
    public Pessoa getPessoaIss() {
        return pessoaIss;
    }

    public void setPessoaIss(Pessoa pessoaIss) {
        this.pessoaIss = pessoaIss;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA_LEI10833")
    public Pessoa getPessoaLei10833() {
        return pessoaLei10833;
    }

    public void setPessoaLei10833(Pessoa pessoaLei10833) {
        this.pessoaLei10833 = pessoaLei10833;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA_OUTROS")
    public Pessoa getPessoaOutros() {
        return pessoaOutros;
    }

    public void setPessoaOutros(Pessoa pessoaOutros) {
        this.pessoaOutros = pessoaOutros;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA_PIS")
    public Pessoa getPessoaPis() {
        return pessoaPis;
    }

    public void setPessoaPis(Pessoa pessoaPis) {
        this.pessoaPis = pessoaPis;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA_SEST_SENAT")
    public Pessoa getPessoaSestSenat() {
        return pessoaSestSenat;
    }

    public void setPessoaSestSenat(Pessoa pessoaSestSenat) {
        this.pessoaSestSenat = pessoaSestSenat;
    }

    /**
     * This returns a PlanoContaGerencial, the second plan reference of the Cofins group, paired
     * with planoContaCofins.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_COFINS_GERENCIAL")
    public PlanoContaGerencial getPlanoCofinsGerencial() {
        return planoCofinsGerencial;
    }

    public void setPlanoCofinsGerencial(PlanoContaGerencial planoCofinsGerencial) {
        this.planoCofinsGerencial = planoCofinsGerencial;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONT_SOC_GERENCIAL")
    public PlanoContaGerencial getPlanoContSocGerencial() {
        return planoContSocGerencial;
    }

    public void setPlanoContSocGerencial(PlanoContaGerencial planoContSocGerencial) {
        this.planoContSocGerencial = planoContSocGerencial;
    }

    /**
     * The unsuffixed PlanoConta references each pair with a planoXGerencial counterpart, for
     * example planoContaCofins with planoCofinsGerencial.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_COFINS")
    public PlanoConta getPlanoContaCofins() {
        return planoContaCofins;
    }

    public void setPlanoContaCofins(PlanoConta planoContaCofins) {
        this.planoContaCofins = planoContaCofins;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_CONT_SOC")
    public PlanoConta getPlanoContaContSoc() {
        return planoContaContSoc;
    }

    public void setPlanoContaContSoc(PlanoConta planoContaContSoc) {
        this.planoContaContSoc = planoContaContSoc;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_FUNRURAL")
    public PlanoConta getPlanoContaFunrural() {
        return planoContaFunrural;
    }

    public void setPlanoContaFunrural(PlanoConta planoContaFunrural) {
        this.planoContaFunrural = planoContaFunrural;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_INSS")
    public PlanoConta getPlanoContaInss() {
        return planoContaInss;
    }

    public void setPlanoContaInss(PlanoConta planoContaInss) {
        this.planoContaInss = planoContaInss;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_IRRF")
    public PlanoConta getPlanoContaIrrf() {
        return planoContaIrrf;
    }

    public void setPlanoContaIrrf(PlanoConta planoContaIrrf) {
        this.planoContaIrrf = planoContaIrrf;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_ISS")
    public PlanoConta getPlanoContaIss() {
        return planoContaIss;
    }

    public void setPlanoContaIss(PlanoConta planoContaIss) {
        this.planoContaIss = planoContaIss;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_LEI10833")
    public PlanoConta getPlanoContaLei10833() {
        return planoContaLei10833;
    }

    public void setPlanoContaLei10833(PlanoConta planoContaLei10833) {
        this.planoContaLei10833 = planoContaLei10833;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_OUTROS")
    public PlanoConta getPlanoContaOutros() {
        return planoContaOutros;
    }

    public void setPlanoContaOutros(PlanoConta planoContaOutros) {
        this.planoContaOutros = planoContaOutros;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_PIS")
    public PlanoConta getPlanoContaPis() {
        return planoContaPis;
    }

    public void setPlanoContaPis(PlanoConta planoContaPis) {
        this.planoContaPis = planoContaPis;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_SEST_SENAT")
    public PlanoConta getPlanoContaSestSenat() {
        return planoContaSestSenat;
    }

    public void setPlanoContaSestSenat(PlanoConta planoContaSestSenat) {
        this.planoContaSestSenat = planoContaSestSenat;
    }

    /**
     * This is typed PlanoContaGerencial even though its name does not end in Gerencial. It pairs
     * with no PlanoConta and is stored in ID_PLANO_DEV_GEREN_PAGAMENTO.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_DEV_GEREN_PAGAMENTO")
    public PlanoContaGerencial getPlanoDevGerenPagamento() {
        return planoDevGerenPagamento;
    }

    public void setPlanoDevGerenPagamento(PlanoContaGerencial planoDevGerenPagamento) {
        this.planoDevGerenPagamento = planoDevGerenPagamento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_DEV_GEREN_RECEBIMENTO")
    public PlanoContaGerencial getPlanoDevGerenRecebimento() {
        return planoDevGerenRecebimento;
    }

    public void setPlanoDevGerenRecebimento(PlanoContaGerencial planoDevGerenRecebimento) {
        this.planoDevGerenRecebimento = planoDevGerenRecebimento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_FUNRURAL_GERENCIAL")
    public PlanoContaGerencial getPlanoFunruralGerencial() {
        return planoFunruralGerencial;
    }

    public void setPlanoFunruralGerencial(PlanoContaGerencial planoFunruralGerencial) {
        this.planoFunruralGerencial = planoFunruralGerencial;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_INSS_GERENCIAL")
    public PlanoContaGerencial getPlanoInssGerencial() {
        return planoInssGerencial;
    }

    public void setPlanoInssGerencial(PlanoContaGerencial planoInssGerencial) {
        this.planoInssGerencial = planoInssGerencial;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_IRRF_GERENCIAL")
    public PlanoContaGerencial getPlanoIrrfGerencial() {
        return planoIrrfGerencial;
    }

    public void setPlanoIrrfGerencial(PlanoContaGerencial planoIrrfGerencial) {
        this.planoIrrfGerencial = planoIrrfGerencial;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_ISS_GERENCIAL")
    public PlanoContaGerencial getPlanoIssGerencial() {
        return planoIssGerencial;
    }

    public void setPlanoIssGerencial(PlanoContaGerencial planoIssGerencial) {
        this.planoIssGerencial = planoIssGerencial;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_LEI10833_GERENCIAL")
    public PlanoContaGerencial getPlanoLei10833Gerencial() {
        return planoLei10833Gerencial;
    }

    public void setPlanoLei10833Gerencial(PlanoContaGerencial planoLei10833Gerencial) {
        this.planoLei10833Gerencial = planoLei10833Gerencial;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_OUTROS_GERENCIAL")
    public PlanoContaGerencial getPlanoOutrosGerencial() {
        return planoOutrosGerencial;
    }

    public void setPlanoOutrosGerencial(PlanoContaGerencial planoOutrosGerencial) {
        this.planoOutrosGerencial = planoOutrosGerencial;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_PIS_GERENCIAL")
    public PlanoContaGerencial getPlanoPisGerencial() {
        return planoPisGerencial;
    }

    public void setPlanoPisGerencial(PlanoContaGerencial planoPisGerencial) {
        this.planoPisGerencial = planoPisGerencial;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_SEST_SENAT_GERENCIAL")
    public PlanoContaGerencial getPlanoSestSenatGerencial() {
        return planoSestSenatGerencial;
    }

    public void setPlanoSestSenatGerencial(PlanoContaGerencial planoSestSenatGerencial) {
        this.planoSestSenatGerencial = planoSestSenatGerencial;
    }

    /**
     * Apart from planoContaFaltaPagamento, this is the only PlanoConta reference outside every
     * group.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_ANTECIP_CLIENTE")
    public PlanoConta getPlanoAntecipCliente() {
        return planoAntecipCliente;
    }

    public void setPlanoAntecipCliente(PlanoConta planoAntecipCliente) {
        this.planoAntecipCliente = planoAntecipCliente;
    }

    /**
     * This is a nullable Short, so unboxing a null return into a primitive short throws
     * NullPointerException.
     */
    @Column(name = "LANC_NOTA_TERCEIROS")
    public Short getLancNotaTerceiros() {
        return lancNotaTerceiros;
    }

    public void setLancNotaTerceiros(Short lancNotaTerceiros) {
        this.lancNotaTerceiros = lancNotaTerceiros;
    }

    /**
     * The Folha family starts here. As with the unsuffixed days, no range is enforced and null is
     * allowed.
     */
    @Column(name = "DIA_FGTS_FOLHA")
    public Short getDiaFgtsFolha() {
        return diaFgtsFolha;
    }

    public void setDiaFgtsFolha(Short diaFgtsFolha) {
        this.diaFgtsFolha = diaFgtsFolha;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA_FGTS_FOLHA")
    public Pessoa getPessoaFgtsFolha() {
        return pessoaFgtsFolha;
    }

    public void setPessoaFgtsFolha(Pessoa pessoaFgtsFolha) {
        this.pessoaFgtsFolha = pessoaFgtsFolha;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_FGTS_FOLHA")
    public PlanoConta getPlanoContaFgtsFolha() {
        return planoContaFgtsFolha;
    }

    public void setPlanoContaFgtsFolha(PlanoConta planoContaFgtsFolha) {
        this.planoContaFgtsFolha = planoContaFgtsFolha;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_FGTS_GERENCIAL_FOLHA")
    public PlanoContaGerencial getPlanoFgtsGerencialFolha() {
        return planoFgtsGerencialFolha;
    }

    public void setPlanoFgtsGerencialFolha(PlanoContaGerencial planoFgtsGerencialFolha) {
        this.planoFgtsGerencialFolha = planoFgtsGerencialFolha;
    }

    @Column(name = "DIA_INSS_FOLHA")
    public Short getDiaInssFolha() {
        return diaInssFolha;
    }

    public void setDiaInssFolha(Short diaInssFolha) {
        this.diaInssFolha = diaInssFolha;
    }

    /**
     * pessoaInssFolha has its own column, separate from pessoaInss, so each must be set for its
     * own group. Both may point to the same Pessoa.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA_INSS_FOLHA")
    public Pessoa getPessoaInssFolha() {
        return pessoaInssFolha;
    }

    public void setPessoaInssFolha(Pessoa pessoaInssFolha) {
        this.pessoaInssFolha = pessoaInssFolha;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_INSS_FOLHA")
    public PlanoConta getPlanoContaInssFolha() {
        return planoContaInssFolha;
    }

    public void setPlanoContaInssFolha(PlanoConta planoContaInssFolha) {
        this.planoContaInssFolha = planoContaInssFolha;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_INSS_GERENCIAL_FOLHA")
    public PlanoContaGerencial getPlanoInssGerencialFolha() {
        return planoInssGerencialFolha;
    }

    public void setPlanoInssGerencialFolha(PlanoContaGerencial planoInssGerencialFolha) {
        this.planoInssGerencialFolha = planoInssGerencialFolha;
    }

    @Column(name = "DIA_IRRF_FOLHA")
    public Short getDiaIrrfFolha() {
        return diaIrrfFolha;
    }

    public void setDiaIrrfFolha(Short diaIrrfFolha) {
        this.diaIrrfFolha = diaIrrfFolha;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA_IRRF_FOLHA")
    public Pessoa getPessoaIrrfFolha() {
        return pessoaIrrfFolha;
    }

    public void setPessoaIrrfFolha(Pessoa pessoaIrrfFolha) {
        this.pessoaIrrfFolha = pessoaIrrfFolha;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_IRRF_FOLHA")
    public PlanoConta getPlanoContaIrrfFolha() {
        return planoContaIrrfFolha;
    }

    public void setPlanoContaIrrfFolha(PlanoConta planoContaIrrfFolha) {
        this.planoContaIrrfFolha = planoContaIrrfFolha;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_IRRF_GERENCIAL_FOLHA")
    public PlanoContaGerencial getPlanoIrrfGerencialFolha() {
        return planoIrrfGerencialFolha;
    }

    public void setPlanoIrrfGerencialFolha(PlanoContaGerencial planoIrrfGerencialFolha) {
        this.planoIrrfGerencialFolha = planoIrrfGerencialFolha;
    }

    /**
     * The column is DIA_DAR_FOLHA, and it pairs with pessoaDarFolha and the two Darf-named plan
     * references below.
     */
    @Column(name = "DIA_DAR_FOLHA")
    public Short getDiaDarFolha() {
        return diaDarFolha;
    }

    public void setDiaDarFolha(Short diaDarFolha) {
        this.diaDarFolha = diaDarFolha;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA_DAR_FOLHA")
    public Pessoa getPessoaDarFolha() {
        return pessoaDarFolha;
    }

    public void setPessoaDarFolha(Pessoa pessoaDarFolha) {
        this.pessoaDarFolha = pessoaDarFolha;
    }

    /**
     * The Darf spelling here and in planoDarfGerencialFolha belongs to the same group as
     * diaDarFolha and pessoaDarFolha.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_DARF_FOLHA")
    public PlanoConta getPlanoContaDarfFolha() {
        return planoContaDarfFolha;
    }

    public void setPlanoContaDarfFolha(PlanoConta planoContaDarfFolha) {
        this.planoContaDarfFolha = planoContaDarfFolha;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_DARF_GERENCIAL_FOLHA")
    public PlanoContaGerencial getPlanoDarfGerencialFolha() {
        return planoDarfGerencialFolha;
    }

    public void setPlanoDarfGerencialFolha(PlanoContaGerencial planoDarfGerencialFolha) {
        this.planoDarfGerencialFolha = planoDarfGerencialFolha;
    }

    @Column(name = "DIA_PIS_FOLHA")
    public Short getDiaPisFolha() {
        return diaPisFolha;
    }

    public void setDiaPisFolha(Short diaPisFolha) {
        this.diaPisFolha = diaPisFolha;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA_PIS_FOLHA")
    public Pessoa getPessoaPisFolha() {
        return pessoaPisFolha;
    }

    public void setPessoaPisFolha(Pessoa pessoaPisFolha) {
        this.pessoaPisFolha = pessoaPisFolha;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_PIS_FOLHA")
    public PlanoConta getPlanoContaPisFolha() {
        return planoContaPisFolha;
    }

    public void setPlanoContaPisFolha(PlanoConta planoContaPisFolha) {
        this.planoContaPisFolha = planoContaPisFolha;
    }

    /**
     * The name reverses the sibling word order, as noted on the field, and the column follows the
     * name.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_GERENCIAL_PIS_FOLHA")
    public PlanoContaGerencial getPlanoGerencialPisFolha() {
        return planoGerencialPisFolha;
    }

    public void setPlanoGerencialPisFolha(PlanoContaGerencial planoGerencialPisFolha) {
        this.planoGerencialPisFolha = planoGerencialPisFolha;
    }

    /**
     * The Grrf group starts here with the Pessoa. It has no day accessor to pair with.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA_GRRF")
    public Pessoa getPessoaGrrf() {
        return pessoaGrrf;
    }

    public void setPessoaGrrf(Pessoa pessoaGrrf) {
        this.pessoaGrrf = pessoaGrrf;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_GRRF")
    public PlanoConta getPlanoContaGrrf() {
        return planoContaGrrf;
    }

    public void setPlanoContaGrrf(PlanoConta planoContaGrrf) {
        this.planoContaGrrf = planoContaGrrf;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_GRRF_GERENCIAL")
    public PlanoContaGerencial getPlanoGrrfGerencial() {
        return planoGrrfGerencial;
    }

    public void setPlanoGrrfGerencial(PlanoContaGerencial planoGrrfGerencial) {
        this.planoGrrfGerencial = planoGrrfGerencial;
    }

    /**
     * This is the last mapping, a standalone PlanoConta with no group partners.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_FALTA_PAGAMENTO")
    public PlanoConta getPlanoContaFaltaPagamento() {
        return planoContaFaltaPagamento;
    }

    public void setPlanoContaFaltaPagamento(PlanoConta planoContaFaltaPagamento) {
        this.planoContaFaltaPagamento = planoContaFaltaPagamento;
    }
}
