/*
 * Maps table COMPLEMENTO to an entity that holds supplementary registration data beside a Pessoa:
 * document numbers, phone and fax numbers, a site, a main e-mail plus a list of EmailPessoa rows,
 * birth and RG issue dates, and links to a UnidadeFederativa and a CNAE. Persistence goes through
 * the annotated getters. The EmailPessoa list follows this record's lifecycle through cascading
 * and orphan removal, while the Pessoa link is the inverse side of a one-to-one, so Pessoa holds
 * that foreign key. Flags such as ativo, tipoPessoa, contribuinteEstado and habilitarSuframa are
 * nullable Short columns, and this class enforces no range on them.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.persistence.CascadeType;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "COMPLEMENTO")
public class Complemento {

    private Long identificador;
    private Short ativo;
    private String passaporte;
    private String cnpj;
    /**
     * Second property over the primary-key column: idComp reads the same ID_COMPLEMENTO value that
     * identificador writes.
     */
    private Long idComp;
    private String inscEst;
    private String codCei;
    private String emailPrincipal;
    private Short tipoPessoa;
    private String fone1;
    private String fone2;
    private String cel1;
    private String cel2;
    private String fax1;
    private String fax2;
    private Date dataNascimento;
    private String site;
    /**
     * Starts as an empty list, so e-mails can be added to a new instance without a null check.
     */
    private List<EmailPessoa> emails = new ArrayList<>();
    private String rg;
    private String orgaoEmissor;
    private Pessoa pessoa;
    private UnidadeFederativa ufEmissaoRG;
    private Date dataEmissaoRG;
    private CNAE cnae;
    private Short contribuinteEstado;
    private Short habilitarSuframa;

    @Id
    @GeneratedValue
    @Column(name = "ID_COMPLEMENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }

    /**
     * The length values on these columns (30 here, 18 for CNPJ, 20 for the phone, fax and document
     * fields, 100 for SITE) only shape the schema. This class does not check them, so longer
     * strings reach the database unchanged.
     */
    @Column(name = "PASSAPORTE", length = 30)
    public String getPassaporte() {
        return passaporte;
    }

    public void setPassaporte(String passaporte) {
        this.passaporte = passaporte;
    }

    @Column(name = "CNPJ", length = 18)
    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    /**
     * insertable and updatable are false because ID_COMPLEMENTO is already written through
     * identificador. Without these flags the same column would be mapped twice for writes.
     * Persisting never writes this value, so it reflects the key only after the entity is loaded
     * from the database.
     */
    @Column(name = "ID_COMPLEMENTO", insertable = false, updatable = false)
    public Long getIdComp() {
        return idComp;
    }

    public void setIdComp(Long idComp) {
        this.idComp = idComp;
    }

    @Column(name = "INSC_EST", length = 20)
    public String getInscEst() {
        return inscEst;
    }

    public void setInscEst(String inscEst) {
        this.inscEst = inscEst;
    }

    @Column(name = "COD_CEI", length = 20)
    public String getCodCei() {
        return codCei;
    }

    public void setCodCei(String codCei) {
        this.codCei = codCei;
    }

    @Column(name = "EMAIL_PRINCIPAL")
    public String getEmailPrincipal() {
        return emailPrincipal;
    }

    public void setEmailPrincipal(String emailPrincipal) {
        this.emailPrincipal = emailPrincipal;
    }

    @Column(name = "TIPO_PESSOA")
    public Short getTipoPessoa() {
        return tipoPessoa;
    }

    public void setTipoPessoa(Short tipoPessoa) {
        this.tipoPessoa = tipoPessoa;
    }

    @Column(name = "FONE1", length = 20)
    public String getFone1() {
        return fone1;
    }

    public void setFone1(String fone1) {
        this.fone1 = fone1;
    }

    @Column(name = "FONE2", length = 20)
    public String getFone2() {
        return fone2;
    }

    public void setFone2(String fone2) {
        this.fone2 = fone2;
    }

    @Column(name = "CEL1", length = 20)
    public String getCel1() {
        return cel1;
    }

    public void setCel1(String cel1) {
        this.cel1 = cel1;
    }

    @Column(name = "CEL2", length = 20)
    public String getCel2() {
        return cel2;
    }

    public void setCel2(String cel2) {
        this.cel2 = cel2;
    }

    @Column(name = "FAX1", length = 20)
    public String getFax1() {
        return fax1;
    }

    public void setFax1(String fax1) {
        this.fax1 = fax1;
    }

    @Column(name = "FAX2", length = 20)
    public String getFax2() {
        return fax2;
    }

    public void setFax2(String fax2) {
        this.fax2 = fax2;
    }

    /**
     * Only the date part is stored, so any time component set on dataNascimento is lost on reload.
     */
    @Column(name = "DATA_NASCIMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataNascimento() {
        return dataNascimento;
    }

    public void setDataNascimento(Date dataNascimento) {
        this.dataNascimento = dataNascimento;
    }

    @Column(name = "SITE", length = 100)
    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    /**
     * Inverse side of the relation: each EmailPessoa owns the join through its complemento
     * property, so an e-mail added here must also point back to this record, or the link is not
     * written. CascadeType.ALL carries persist, merge and remove to the e-mails. With
     * orphanRemoval, taking an EmailPessoa out of this list deletes its row at flush.
     */
    @OneToMany(mappedBy = "complemento", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<EmailPessoa> getEmails() {
        return emails;
    }

    public void setEmails(List<EmailPessoa> emails) {
        this.emails = emails;
    }

    @Column(name = "RG", length = 20)
    public String getRg() {
        return rg;
    }

    public void setRg(String rg) {
        this.rg = rg;
    }

    @Column(name = "ORGAO_EMISSOR", length = 20)
    public String getOrgaoEmissor() {
        return orgaoEmissor;
    }

    public void setOrgaoEmissor(String orgaoEmissor) {
        this.orgaoEmissor = orgaoEmissor;
    }

    /**
     * mappedBy puts the foreign key in Pessoa, so assigning only this side does not change the
     * stored link. The Pessoa owning side must reference this Complemento for the change to be
     * written.
     */
    @OneToOne(mappedBy = "complemento", fetch = FetchType.LAZY)
    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    /**
     * The issuing UnidadeFederativa is referenced through ID_UF_EMISSAO_RG and is loaded lazily on
     * first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UF_EMISSAO_RG")
    public UnidadeFederativa getUfEmissaoRG() {
        return ufEmissaoRG;
    }

    public void setUfEmissaoRG(UnidadeFederativa ufEmissaoRG) {
        this.ufEmissaoRG = ufEmissaoRG;
    }

    /**
     * The RG issue date is stored as a date only, with the time of day dropped.
     */
    @Column(name = "DATA_EMISSAO_RG")
    @Temporal(TemporalType.DATE)
    public Date getDataEmissaoRG() {
        return dataEmissaoRG;
    }

    public void setDataEmissaoRG(Date dataEmissaoRG) {
        this.dataEmissaoRG = dataEmissaoRG;
    }

    /**
     * Many complements may share one CNAE through ID_CNAE. The CNAE is fetched lazily, so reading
     * it outside a persistence context can fail.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CNAE")
    public CNAE getCnae() {
        return cnae;
    }

    public void setCnae(CNAE cnae) {
        this.cnae = cnae;
    }

    @Column(name = "CONTRIBUINTE_ESTADO")
    public Short getContribuinteEstado() {
        return contribuinteEstado;
    }

    public void setContribuinteEstado(Short contribuinteEstado) {
        this.contribuinteEstado = contribuinteEstado;
    }

    @Column(name = "HABILITAR_SUFRAMA")
    public Short getHabilitarSuframa() {
        return habilitarSuframa;
    }

    public void setHabilitarSuframa(Short habilitarSuframa) {
        this.habilitarSuframa = habilitarSuframa;
    }
}
