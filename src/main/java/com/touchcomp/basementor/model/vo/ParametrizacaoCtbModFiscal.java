/*
 * JPA entity for one contabilization rule in PARAMETRIZACAO_CTB_MOD_FISCAL, keyed by
 * ID_PARAMETRIZACA_CTB_MOD_FISCAL. It owns two child lists, sub-species and operation natures,
 * whose rows point back here and are persisted and deleted through cascade. A company group, a
 * management account and many ledger accounts are lazy many-to-one links, and the other fields are
 * a description and boxed Short switches. The mapping sits on the getters, so the provider uses
 * property access, and every getter and setter pair is part of the persistent state. The accessors
 * only store and return; nothing here validates or combines values.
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
@Table(name = "PARAMETRIZACAO_CTB_MOD_FISCAL")
public class ParametrizacaoCtbModFiscal {

    /**
     * Null on a new instance and filled from the generated key on persist. Child link rows
     * reference it through their ID_PARAMETRIZACA_CTB_MOD_FISCAL column, so it must exist before
     * they can be written.
     */
    private Long identificador;
    /**
     * Both child lists start empty rather than null, so callers can add to them at once, and a
     * rule with no children persists with no child rows.
     */
    private List<ParamCtbModFiscalSubEspecie> subEspecie = new ArrayList<>();
    private List<ParamCtbModFiscalNatOperacao> naturezaOperacao = new ArrayList<>();
    private GrupoEmpresa grupoEmpresa;
    private PlanoConta planoContaCredora;
    private PlanoConta planoContaDevedora;
    private PlanoContaGerencial planoContaGerencial;
    /**
     * Boxed so a null column loads as null. This class never reads it when returning
     * planoContaCredora; any pairing between switch and account happens outside these accessors.
     */
    private Short respeitarPlanoContaProdutoCredor;
    private Short respeitarPlanoContaProdutoDevedor;
    private String descricao;
    private Short naoContabilizarDebCred;
    /**
     * From here to planoSestSenat every field is a PlanoConta, each in its own foreign-key column
     * of the same account table. Any of them may be null, and two may name the same account.
     */
    private PlanoConta planoContSocial;
    private PlanoConta planoContaCofinsCredor;
    private PlanoConta planoContaCofinsDevedor;
    private PlanoConta planoContaCofinsSt;
    private PlanoConta planoContaFundoPobrezaCredor;
    private PlanoConta planoContaFundoPobrezaDevedor;
    private PlanoConta planoContaIcmsCredor;
    private PlanoConta planoContaIcmsDevedor;
    private PlanoConta planoContaIcmsDifalDestinoCredor;
    private PlanoConta planoContaIcmsDifalDestinoDevedor;
    private PlanoConta planoContaIcmsDifalOrigemCredor;
    private PlanoConta planoContaIcmsDifalOrigemDevedor;
    private PlanoConta planoContaIcmsStCredor;
    private PlanoConta planoContaIcmsStDevedor;
    private PlanoConta planoContaInss;
    private PlanoConta planoContaIpiCredor;
    private PlanoConta planoContaIpiDevedor;
    private PlanoConta planoContaIrrf;
    private PlanoConta planoContaIssCredito;
    private PlanoConta planoContaIssDebito;
    private PlanoConta planoContaLei10833;
    private PlanoConta planoContaOutros;
    private PlanoConta planoContaPisCredor;
    private PlanoConta planoContaPisDevedor;
    private PlanoConta planoContaPisSt;
    private PlanoConta planoDifAliquota;
    private PlanoConta planoFunrural;
    private PlanoConta planoSestSenat;
    /**
     * From here to the end every field is a boxed Short switch in its own RESP_PC_ column, and
     * null is a legal value. For example, getRespeitarPlanoContaProdutoPisSt() == 1 unboxes and
     * throws NullPointerException on a null row, while Short.valueOf((short)
     * 1).equals(getRespeitarPlanoContaProdutoPisSt()) just returns false.
     */
    private Short respeitarPlanoContaFundoPobrezaUFCredor;
    private Short respeitarPlanoContaFundoPobrezaUFDevedor;
    private Short respeitarPlanoContaIcmsDifalUFCredor;
    private Short respeitarPlanoContaIcmsDifalUFDevedor;
    private Short respeitarPlanoContaProdutoCofinsCredor;
    private Short respeitarPlanoContaProdutoCofinsDevedor;
    private Short respeitarPlanoContaProdutoCofinsSt;
    private Short respeitarPlanoContaProdutoContSocial;
    private Short respeitarPlanoContaProdutoDifAliq;
    private Short respeitarPlanoContaProdutoFunrural;
    private Short respeitarPlanoContaProdutoIcmsCredor;
    private Short respeitarPlanoContaProdutoIcmsDevedor;
    private Short respeitarPlanoContaProdutoIcmsStCredor;
    private Short respeitarPlanoContaProdutoIcmsStDevedor;
    private Short respeitarPlanoContaProdutoInss;
    private Short respeitarPlanoContaProdutoIpiCredor;
    private Short respeitarPlanoContaProdutoIpiDevedor;
    private Short respeitarPlanoContaProdutoIrrf;
    private Short respeitarPlanoContaProdutoIssCredor;
    private Short respeitarPlanoContaProdutoIssDevedor;
    private Short respeitarPlanoContaProdutoLei10833;
    private Short respeitarPlanoContaProdutoOutros;
    private Short respeitarPlanoContaProdutoPisCredor;
    private Short respeitarPlanoContaProdutoPisDevedor;
    private Short respeitarPlanoContaProdutoPisSt;
    private Short respeitarPlanoContaProdutoSestSenat;

    /**
     * Property access: the provider calls this getter and setIdentificador, so logic added to
     * either runs on every load and flush.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_PARAMETRIZACA_CTB_MOD_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Inverse side: ParamCtbModFiscalSubEspecie.parametrizacaoCtbModFiscal owns the foreign key,
     * so a child added here without that back-reference is saved with no parent link.
     * CascadeType.ALL carries persist, merge and remove to the children. orphanRemoval deletes a
     * child once it leaves this list, so change the returned list rather than handing in a new
     * one.
     */
    @OneToMany(mappedBy = "parametrizacaoCtbModFiscal", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ParamCtbModFiscalSubEspecie> getSubEspecie() {
        return subEspecie;
    }

    /**
     * Stores the caller's list as is, with no copy and no back-reference set; each element still
     * needs its parametrizacaoCtbModFiscal set to this object.
     */
    public void setSubEspecie(List<ParamCtbModFiscalSubEspecie> subEspecie) {
        this.subEspecie = subEspecie;
    }

    /**
     * Same rules as subEspecie: ParamCtbModFiscalNatOperacao.parametrizacaoCtbModFiscal owns the
     * key, and removing an entry from this list deletes its row on flush.
     */
    @OneToMany(mappedBy = "parametrizacaoCtbModFiscal", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ParamCtbModFiscalNatOperacao> getNaturezaOperacao() {
        return naturezaOperacao;
    }

    /**
     * Keeps the given list instance unchanged; back-references on its elements are left to the
     * caller.
     */
    public void setNaturezaOperacao(List<ParamCtbModFiscalNatOperacao> naturezaOperacao) {
        this.naturezaOperacao = naturezaOperacao;
    }

    /**
     * Lazy: until first access this is a proxy, and reading it after the persistence context
     * closes can fail, so load it in the query when it is needed outside a transaction.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO_EMPRESA")
    public GrupoEmpresa getGrupoEmpresa() {
        return grupoEmpresa;
    }

    public void setGrupoEmpresa(GrupoEmpresa grupoEmpresa) {
        this.grupoEmpresa = grupoEmpresa;
    }

    /**
     * Stored in ID_PLANO_CONTA_CREDORA. This and planoContaDevedora are separate foreign keys to
     * the same PlanoConta table, so each join must go through its own property.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_CREDORA")
    public PlanoConta getPlanoContaCredora() {
        return planoContaCredora;
    }

    public void setPlanoContaCredora(PlanoConta planoContaCredora) {
        this.planoContaCredora = planoContaCredora;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_DEVEDORA")
    public PlanoConta getPlanoContaDevedora() {
        return planoContaDevedora;
    }

    public void setPlanoContaDevedora(PlanoConta planoContaDevedora) {
        this.planoContaDevedora = planoContaDevedora;
    }

    /**
     * Points to PlanoContaGerencial, a different table from the PlanoConta fields around it,
     * through ID_PLANO_CONTA_GERENCIAL.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_GERENCIAL")
    public PlanoContaGerencial getPlanoContaGerencial() {
        return planoContaGerencial;
    }

    public void setPlanoContaGerencial(PlanoContaGerencial planoContaGerencial) {
        this.planoContaGerencial = planoContaGerencial;
    }

    /**
     * Plain column with no default in the mapping, so a row inserted without a value stores null
     * and reads back as null, not as zero.
     */
    @Column(name = "RESP_PC_PROD_CREDOR")
    public Short getRespeitarPlanoContaProdutoCredor() {
        return respeitarPlanoContaProdutoCredor;
    }

    public void setRespeitarPlanoContaProdutoCredor(Short respeitarPlanoContaProdutoCredor) {
        this.respeitarPlanoContaProdutoCredor = respeitarPlanoContaProdutoCredor;
    }

    @Column(name = "RESP_PC_PROD_DEVEDOR")
    public Short getRespeitarPlanoContaProdutoDevedor() {
        return respeitarPlanoContaProdutoDevedor;
    }

    public void setRespeitarPlanoContaProdutoDevedor(Short respeitarPlanoContaProdutoDevedor) {
        this.respeitarPlanoContaProdutoDevedor = respeitarPlanoContaProdutoDevedor;
    }

    /**
     * No length is set, so a generated schema would allow 255 characters; the real column size
     * decides what longer values do.
     */
    @Column(name = "DESCRICAO")
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Boxed Short from NAO_CONTABILIZAR_DEB_CRED. The mapping gives it no range or meaning, so
     * readers decide how to interpret each value and must handle null.
     */
    @Column(name = "NAO_CONTABILIZAR_DEB_CRED")
    public Short getNaoContabilizarDebCred() {
        return naoContabilizarDebCred;
    }

    public void setNaoContabilizarDebCred(Short naoContabilizarDebCred) {
        this.naoContabilizarDebCred = naoContabilizarDebCred;
    }

    /**
     * Both the property and the column shorten the name to ContSocial, so JPQL must say
     * planoContSocial. Renaming the property changes queries but not the column.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONT_SOCIAL")
    public PlanoConta getPlanoContSocial() {
        return planoContSocial;
    }

    public void setPlanoContSocial(PlanoConta planoContSocial) {
        this.planoContSocial = planoContSocial;
    }

    /**
     * Each credor and devedor pair, like this one and the next, is two independent columns; the
     * mapping neither requires both to be set nor that they differ.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_COFINS_CREDOR")
    public PlanoConta getPlanoContaCofinsCredor() {
        return planoContaCofinsCredor;
    }

    public void setPlanoContaCofinsCredor(PlanoConta planoContaCofinsCredor) {
        this.planoContaCofinsCredor = planoContaCofinsCredor;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_COFINS_DEVEDOR")
    public PlanoConta getPlanoContaCofinsDevedor() {
        return planoContaCofinsDevedor;
    }

    public void setPlanoContaCofinsDevedor(PlanoConta planoContaCofinsDevedor) {
        this.planoContaCofinsDevedor = planoContaCofinsDevedor;
    }

    /**
     * COFINS ST has a single account with no credor or devedor split, unlike the two fields before
     * it; PIS ST below follows the same single-column shape.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_COFINS_ST")
    public PlanoConta getPlanoContaCofinsSt() {
        return planoContaCofinsSt;
    }

    public void setPlanoContaCofinsSt(PlanoConta planoContaCofinsSt) {
        this.planoContaCofinsSt = planoContaCofinsSt;
    }

    /**
     * The column abbreviates PLANO_CONTA to PC while the property keeps the full name; JPQL and
     * criteria queries use the property name, not the column.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PC_FUNDO_POBREZA_CREDOR")
    public PlanoConta getPlanoContaFundoPobrezaCredor() {
        return planoContaFundoPobrezaCredor;
    }

    public void setPlanoContaFundoPobrezaCredor(PlanoConta planoContaFundoPobrezaCredor) {
        this.planoContaFundoPobrezaCredor = planoContaFundoPobrezaCredor;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PC_FUNDO_POBREZA_DEVEDOR")
    public PlanoConta getPlanoContaFundoPobrezaDevedor() {
        return planoContaFundoPobrezaDevedor;
    }

    public void setPlanoContaFundoPobrezaDevedor(PlanoConta planoContaFundoPobrezaDevedor) {
        this.planoContaFundoPobrezaDevedor = planoContaFundoPobrezaDevedor;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_ICMS_CREDOR")
    public PlanoConta getPlanoContaIcmsCredor() {
        return planoContaIcmsCredor;
    }

    public void setPlanoContaIcmsCredor(PlanoConta planoContaIcmsCredor) {
        this.planoContaIcmsCredor = planoContaIcmsCredor;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_ICMS_DEVEDOR")
    public PlanoConta getPlanoContaIcmsDevedor() {
        return planoContaIcmsDevedor;
    }

    public void setPlanoContaIcmsDevedor(PlanoConta planoContaIcmsDevedor) {
        this.planoContaIcmsDevedor = planoContaIcmsDevedor;
    }

    /**
     * Four DIFAL accounts follow, split by destino or origem and by credor or devedor, each in its
     * own ID_PC_ICMS_DIFAL_ column; none depends on another at the mapping level.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PC_ICMS_DIFAL_DEST_CREDOR")
    public PlanoConta getPlanoContaIcmsDifalDestinoCredor() {
        return planoContaIcmsDifalDestinoCredor;
    }

    public void setPlanoContaIcmsDifalDestinoCredor(PlanoConta planoContaIcmsDifalDestinoCredor) {
        this.planoContaIcmsDifalDestinoCredor = planoContaIcmsDifalDestinoCredor;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PC_ICMS_DIFAL_DEST_DEVEDOR")
    public PlanoConta getPlanoContaIcmsDifalDestinoDevedor() {
        return planoContaIcmsDifalDestinoDevedor;
    }

    public void setPlanoContaIcmsDifalDestinoDevedor(PlanoConta planoContaIcmsDifalDestinoDevedor) {
        this.planoContaIcmsDifalDestinoDevedor = planoContaIcmsDifalDestinoDevedor;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PC_ICMS_DIFAL_ORIG_CREDOR")
    public PlanoConta getPlanoContaIcmsDifalOrigemCredor() {
        return planoContaIcmsDifalOrigemCredor;
    }

    public void setPlanoContaIcmsDifalOrigemCredor(PlanoConta planoContaIcmsDifalOrigemCredor) {
        this.planoContaIcmsDifalOrigemCredor = planoContaIcmsDifalOrigemCredor;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PC_ICMS_DIFAL_ORIG_DEVEDOR")
    public PlanoConta getPlanoContaIcmsDifalOrigemDevedor() {
        return planoContaIcmsDifalOrigemDevedor;
    }

    public void setPlanoContaIcmsDifalOrigemDevedor(PlanoConta planoContaIcmsDifalOrigemDevedor) {
        this.planoContaIcmsDifalOrigemDevedor = planoContaIcmsDifalOrigemDevedor;
    }

    /**
     * The ICMS ST pair keeps the full PLANO_CONTA prefix in its columns, unlike the DIFAL columns
     * above.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_ICMS_ST_CREDOR")
    public PlanoConta getPlanoContaIcmsStCredor() {
        return planoContaIcmsStCredor;
    }

    public void setPlanoContaIcmsStCredor(PlanoConta planoContaIcmsStCredor) {
        this.planoContaIcmsStCredor = planoContaIcmsStCredor;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_ICMS_ST_DEVEDOR")
    public PlanoConta getPlanoContaIcmsStDevedor() {
        return planoContaIcmsStDevedor;
    }

    public void setPlanoContaIcmsStDevedor(PlanoConta planoContaIcmsStDevedor) {
        this.planoContaIcmsStDevedor = planoContaIcmsStDevedor;
    }

    /**
     * INSS, IRRF, Lei10833 and Outros each map to a single account column with no credor or
     * devedor pair.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_INSS")
    public PlanoConta getPlanoContaInss() {
        return planoContaInss;
    }

    public void setPlanoContaInss(PlanoConta planoContaInss) {
        this.planoContaInss = planoContaInss;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_IPI_CREDOR")
    public PlanoConta getPlanoContaIpiCredor() {
        return planoContaIpiCredor;
    }

    public void setPlanoContaIpiCredor(PlanoConta planoContaIpiCredor) {
        this.planoContaIpiCredor = planoContaIpiCredor;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_IPI_DEVEDOR")
    public PlanoConta getPlanoContaIpiDevedor() {
        return planoContaIpiDevedor;
    }

    public void setPlanoContaIpiDevedor(PlanoConta planoContaIpiDevedor) {
        this.planoContaIpiDevedor = planoContaIpiDevedor;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_IRRF")
    public PlanoConta getPlanoContaIrrf() {
        return planoContaIrrf;
    }

    public void setPlanoContaIrrf(PlanoConta planoContaIrrf) {
        this.planoContaIrrf = planoContaIrrf;
    }

    /**
     * Named Credito and Debito here, while the matching switches use IssCredor and IssDevedor, so
     * JPQL paths must spell planoContaIssCredito and planoContaIssDebito exactly.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_ISS_CREDITO")
    public PlanoConta getPlanoContaIssCredito() {
        return planoContaIssCredito;
    }

    public void setPlanoContaIssCredito(PlanoConta planoContaIssCredito) {
        this.planoContaIssCredito = planoContaIssCredito;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_ISS_DEBITO")
    public PlanoConta getPlanoContaIssDebito() {
        return planoContaIssDebito;
    }

    public void setPlanoContaIssDebito(PlanoConta planoContaIssDebito) {
        this.planoContaIssDebito = planoContaIssDebito;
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
    @JoinColumn(name = "ID_PLANO_CONTA_PIS_CREDOR")
    public PlanoConta getPlanoContaPisCredor() {
        return planoContaPisCredor;
    }

    public void setPlanoContaPisCredor(PlanoConta planoContaPisCredor) {
        this.planoContaPisCredor = planoContaPisCredor;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_PIS_DEVEDOR")
    public PlanoConta getPlanoContaPisDevedor() {
        return planoContaPisDevedor;
    }

    public void setPlanoContaPisDevedor(PlanoConta planoContaPisDevedor) {
        this.planoContaPisDevedor = planoContaPisDevedor;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_PIS_ST")
    public PlanoConta getPlanoContaPisSt() {
        return planoContaPisSt;
    }

    public void setPlanoContaPisSt(PlanoConta planoContaPisSt) {
        this.planoContaPisSt = planoContaPisSt;
    }

    /**
     * These last three drop the Conta part: the properties are planoDifAliquota, planoFunrural and
     * planoSestSenat, and the columns are ID_PLANO_DIF_ALIQUOTA, ID_PLANO_FUNRURAL and
     * ID_PLANO_SEST_SENAT.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_DIF_ALIQUOTA")
    public PlanoConta getPlanoDifAliquota() {
        return planoDifAliquota;
    }

    public void setPlanoDifAliquota(PlanoConta planoDifAliquota) {
        this.planoDifAliquota = planoDifAliquota;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_FUNRURAL")
    public PlanoConta getPlanoFunrural() {
        return planoFunrural;
    }

    public void setPlanoFunrural(PlanoConta planoFunrural) {
        this.planoFunrural = planoFunrural;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_SEST_SENAT")
    public PlanoConta getPlanoSestSenat() {
        return planoSestSenat;
    }

    public void setPlanoSestSenat(PlanoConta planoSestSenat) {
        this.planoSestSenat = planoSestSenat;
    }

    /**
     * The UF-level switches come first; their columns join UF and CREDOR or DEVEDOR with no
     * separator, as in RESP_PC_FUNDO_POBREZA_UFCREDOR.
     */
    @Column(name = "RESP_PC_FUNDO_POBREZA_UFCREDOR")
    public Short getRespeitarPlanoContaFundoPobrezaUFCredor() {
        return respeitarPlanoContaFundoPobrezaUFCredor;
    }

    public void setRespeitarPlanoContaFundoPobrezaUFCredor(Short respeitarPlanoContaFundoPobrezaUFCredor) {
        this.respeitarPlanoContaFundoPobrezaUFCredor = respeitarPlanoContaFundoPobrezaUFCredor;
    }

    @Column(name = "RESP_PC_FUNDO_POBREZA_UFDEVEDOR")
    public Short getRespeitarPlanoContaFundoPobrezaUFDevedor() {
        return respeitarPlanoContaFundoPobrezaUFDevedor;
    }

    public void setRespeitarPlanoContaFundoPobrezaUFDevedor(Short respeitarPlanoContaFundoPobrezaUFDevedor) {
        this.respeitarPlanoContaFundoPobrezaUFDevedor = respeitarPlanoContaFundoPobrezaUFDevedor;
    }

    /**
     * Same UF pattern for DIFAL, though the four DIFAL accounts are split by destino and origem
     * while these two switches are not.
     */
    @Column(name = "RESP_PC_ICMS_DIFAL_UFCREDOR")
    public Short getRespeitarPlanoContaIcmsDifalUFCredor() {
        return respeitarPlanoContaIcmsDifalUFCredor;
    }

    public void setRespeitarPlanoContaIcmsDifalUFCredor(Short respeitarPlanoContaIcmsDifalUFCredor) {
        this.respeitarPlanoContaIcmsDifalUFCredor = respeitarPlanoContaIcmsDifalUFCredor;
    }

    @Column(name = "RESP_PC_ICMS_DIFAL_UFDEVEDOR")
    public Short getRespeitarPlanoContaIcmsDifalUFDevedor() {
        return respeitarPlanoContaIcmsDifalUFDevedor;
    }

    public void setRespeitarPlanoContaIcmsDifalUFDevedor(Short respeitarPlanoContaIcmsDifalUFDevedor) {
        this.respeitarPlanoContaIcmsDifalUFDevedor = respeitarPlanoContaIcmsDifalUFDevedor;
    }

    /**
     * Product-level switches from here on use RESP_PC_PROD_ columns. A null, zero or any other
     * value is stored as given, with no check against the related account field.
     */
    @Column(name = "RESP_PC_PROD_COFINS_CREDOR")
    public Short getRespeitarPlanoContaProdutoCofinsCredor() {
        return respeitarPlanoContaProdutoCofinsCredor;
    }

    public void setRespeitarPlanoContaProdutoCofinsCredor(Short respeitarPlanoContaProdutoCofinsCredor) {
        this.respeitarPlanoContaProdutoCofinsCredor = respeitarPlanoContaProdutoCofinsCredor;
    }

    @Column(name = "RESP_PC_PROD_COFINS_DEVEDOR")
    public Short getRespeitarPlanoContaProdutoCofinsDevedor() {
        return respeitarPlanoContaProdutoCofinsDevedor;
    }

    public void setRespeitarPlanoContaProdutoCofinsDevedor(Short respeitarPlanoContaProdutoCofinsDevedor) {
        this.respeitarPlanoContaProdutoCofinsDevedor = respeitarPlanoContaProdutoCofinsDevedor;
    }

    /**
     * Single switch for COFINS ST, matching its single account; there is no credor or devedor
     * variant.
     */
    @Column(name = "RESP_PC_PROD_COFINS_ST")
    public Short getRespeitarPlanoContaProdutoCofinsSt() {
        return respeitarPlanoContaProdutoCofinsSt;
    }

    public void setRespeitarPlanoContaProdutoCofinsSt(Short respeitarPlanoContaProdutoCofinsSt) {
        this.respeitarPlanoContaProdutoCofinsSt = respeitarPlanoContaProdutoCofinsSt;
    }

    @Column(name = "RESP_PC_PROD_CONT_SOCIAL")
    public Short getRespeitarPlanoContaProdutoContSocial() {
        return respeitarPlanoContaProdutoContSocial;
    }

    public void setRespeitarPlanoContaProdutoContSocial(Short respeitarPlanoContaProdutoContSocial) {
        this.respeitarPlanoContaProdutoContSocial = respeitarPlanoContaProdutoContSocial;
    }

    /**
     * The column shortens the name to DIF_ALIQ, while the related account property is
     * planoDifAliquota.
     */
    @Column(name = "RESP_PC_PROD_DIF_ALIQ")
    public Short getRespeitarPlanoContaProdutoDifAliq() {
        return respeitarPlanoContaProdutoDifAliq;
    }

    public void setRespeitarPlanoContaProdutoDifAliq(Short respeitarPlanoContaProdutoDifAliq) {
        this.respeitarPlanoContaProdutoDifAliq = respeitarPlanoContaProdutoDifAliq;
    }

    @Column(name = "RESP_PC_PROD_FUNRURAL")
    public Short getRespeitarPlanoContaProdutoFunrural() {
        return respeitarPlanoContaProdutoFunrural;
    }

    public void setRespeitarPlanoContaProdutoFunrural(Short respeitarPlanoContaProdutoFunrural) {
        this.respeitarPlanoContaProdutoFunrural = respeitarPlanoContaProdutoFunrural;
    }

    @Column(name = "RESP_PC_PROD_ICMS_CREDOR")
    public Short getRespeitarPlanoContaProdutoIcmsCredor() {
        return respeitarPlanoContaProdutoIcmsCredor;
    }

    public void setRespeitarPlanoContaProdutoIcmsCredor(Short respeitarPlanoContaProdutoIcmsCredor) {
        this.respeitarPlanoContaProdutoIcmsCredor = respeitarPlanoContaProdutoIcmsCredor;
    }

    @Column(name = "RESP_PC_PROD_ICMS_DEVEDOR")
    public Short getRespeitarPlanoContaProdutoIcmsDevedor() {
        return respeitarPlanoContaProdutoIcmsDevedor;
    }

    public void setRespeitarPlanoContaProdutoIcmsDevedor(Short respeitarPlanoContaProdutoIcmsDevedor) {
        this.respeitarPlanoContaProdutoIcmsDevedor = respeitarPlanoContaProdutoIcmsDevedor;
    }

    @Column(name = "RESP_PC_PROD_ICMS_ST_CREDOR")
    public Short getRespeitarPlanoContaProdutoIcmsStCredor() {
        return respeitarPlanoContaProdutoIcmsStCredor;
    }

    public void setRespeitarPlanoContaProdutoIcmsStCredor(Short respeitarPlanoContaProdutoIcmsStCredor) {
        this.respeitarPlanoContaProdutoIcmsStCredor = respeitarPlanoContaProdutoIcmsStCredor;
    }

    @Column(name = "RESP_PC_PROD_ICMS_ST_DEVEDOR")
    public Short getRespeitarPlanoContaProdutoIcmsStDevedor() {
        return respeitarPlanoContaProdutoIcmsStDevedor;
    }

    public void setRespeitarPlanoContaProdutoIcmsStDevedor(Short respeitarPlanoContaProdutoIcmsStDevedor) {
        this.respeitarPlanoContaProdutoIcmsStDevedor = respeitarPlanoContaProdutoIcmsStDevedor;
    }

    /**
     * INSS, IRRF, Lei10833 and Outros each have one switch, matching their single account columns.
     */
    @Column(name = "RESP_PC_PROD_INSS")
    public Short getRespeitarPlanoContaProdutoInss() {
        return respeitarPlanoContaProdutoInss;
    }

    public void setRespeitarPlanoContaProdutoInss(Short respeitarPlanoContaProdutoInss) {
        this.respeitarPlanoContaProdutoInss = respeitarPlanoContaProdutoInss;
    }

    @Column(name = "RESP_PC_PROD_IPI_CREDOR")
    public Short getRespeitarPlanoContaProdutoIpiCredor() {
        return respeitarPlanoContaProdutoIpiCredor;
    }

    public void setRespeitarPlanoContaProdutoIpiCredor(Short respeitarPlanoContaProdutoIpiCredor) {
        this.respeitarPlanoContaProdutoIpiCredor = respeitarPlanoContaProdutoIpiCredor;
    }

    @Column(name = "RESP_PC_PROD_IPI_DEVEDOR")
    public Short getRespeitarPlanoContaProdutoIpiDevedor() {
        return respeitarPlanoContaProdutoIpiDevedor;
    }

    public void setRespeitarPlanoContaProdutoIpiDevedor(Short respeitarPlanoContaProdutoIpiDevedor) {
        this.respeitarPlanoContaProdutoIpiDevedor = respeitarPlanoContaProdutoIpiDevedor;
    }

    @Column(name = "RESP_PC_PROD_IRRF")
    public Short getRespeitarPlanoContaProdutoIrrf() {
        return respeitarPlanoContaProdutoIrrf;
    }

    public void setRespeitarPlanoContaProdutoIrrf(Short respeitarPlanoContaProdutoIrrf) {
        this.respeitarPlanoContaProdutoIrrf = respeitarPlanoContaProdutoIrrf;
    }

    /**
     * The switches say IssCredor and IssDevedor while the accounts are planoContaIssCredito and
     * planoContaIssDebito, so any code pairing them must map the names by hand.
     */
    @Column(name = "RESP_PC_PROD_ISS_CREDOR")
    public Short getRespeitarPlanoContaProdutoIssCredor() {
        return respeitarPlanoContaProdutoIssCredor;
    }

    public void setRespeitarPlanoContaProdutoIssCredor(Short respeitarPlanoContaProdutoIssCredor) {
        this.respeitarPlanoContaProdutoIssCredor = respeitarPlanoContaProdutoIssCredor;
    }

    @Column(name = "RESP_PC_PROD_ISS_DEVEDOR")
    public Short getRespeitarPlanoContaProdutoIssDevedor() {
        return respeitarPlanoContaProdutoIssDevedor;
    }

    public void setRespeitarPlanoContaProdutoIssDevedor(Short respeitarPlanoContaProdutoIssDevedor) {
        this.respeitarPlanoContaProdutoIssDevedor = respeitarPlanoContaProdutoIssDevedor;
    }

    @Column(name = "RESP_PC_PROD_LEI10833")
    public Short getRespeitarPlanoContaProdutoLei10833() {
        return respeitarPlanoContaProdutoLei10833;
    }

    public void setRespeitarPlanoContaProdutoLei10833(Short respeitarPlanoContaProdutoLei10833) {
        this.respeitarPlanoContaProdutoLei10833 = respeitarPlanoContaProdutoLei10833;
    }

    @Column(name = "RESP_PC_PROD_OUTROS")
    public Short getRespeitarPlanoContaProdutoOutros() {
        return respeitarPlanoContaProdutoOutros;
    }

    public void setRespeitarPlanoContaProdutoOutros(Short respeitarPlanoContaProdutoOutros) {
        this.respeitarPlanoContaProdutoOutros = respeitarPlanoContaProdutoOutros;
    }

    @Column(name = "RESP_PC_PROD_PIS_CREDOR")
    public Short getRespeitarPlanoContaProdutoPisCredor() {
        return respeitarPlanoContaProdutoPisCredor;
    }

    public void setRespeitarPlanoContaProdutoPisCredor(Short respeitarPlanoContaProdutoPisCredor) {
        this.respeitarPlanoContaProdutoPisCredor = respeitarPlanoContaProdutoPisCredor;
    }

    @Column(name = "RESP_PC_PROD_PIS_DEVEDOR")
    public Short getRespeitarPlanoContaProdutoPisDevedor() {
        return respeitarPlanoContaProdutoPisDevedor;
    }

    public void setRespeitarPlanoContaProdutoPisDevedor(Short respeitarPlanoContaProdutoPisDevedor) {
        this.respeitarPlanoContaProdutoPisDevedor = respeitarPlanoContaProdutoPisDevedor;
    }

    @Column(name = "RESP_PC_PROD_PIS_ST")
    public Short getRespeitarPlanoContaProdutoPisSt() {
        return respeitarPlanoContaProdutoPisSt;
    }

    public void setRespeitarPlanoContaProdutoPisSt(Short respeitarPlanoContaProdutoPisSt) {
        this.respeitarPlanoContaProdutoPisSt = respeitarPlanoContaProdutoPisSt;
    }

    /**
     * The last switch maps RESP_PC_PROD_SEST_SENAT; like every switch here it is nullable, and the
     * mapping keeps it independent of planoSestSenat.
     */
    @Column(name = "RESP_PC_PROD_SEST_SENAT")
    public Short getRespeitarPlanoContaProdutoSestSenat() {
        return respeitarPlanoContaProdutoSestSenat;
    }

    public void setRespeitarPlanoContaProdutoSestSenat(Short respeitarPlanoContaProdutoSestSenat) {
        this.respeitarPlanoContaProdutoSestSenat = respeitarPlanoContaProdutoSestSenat;
    }
}
