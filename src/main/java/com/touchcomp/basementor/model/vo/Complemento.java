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
@Table(name = "COMPLEMENTO")
public class Complemento {

    private Long identificador;
    private Short ativo;
    private String passaporte;
    private String cnpj;
    private Long idComp;
    private String inscEst;
    private CNAE cnae;
    private Short contribuinteEstado;
    private List<EmailPessoa> emails = new ArrayList<>();
    private Short habilitarSuframa;
    private String codCei;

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

    @OneToMany(mappedBy = "complemento", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<EmailPessoa> getEmails() {
        return emails;
    }

    public void setEmails(List<EmailPessoa> emails) {
        this.emails = emails;
    }

    @Column(name = "HABILITAR_SUFRAMA")
    public Short getHabilitarSuframa() {
        return habilitarSuframa;
    }

    public void setHabilitarSuframa(Short habilitarSuframa) {
        this.habilitarSuframa = habilitarSuframa;
    }

    @Column(name = "COD_CEI", length = 20)
    public String getCodCei() {
        return codCei;
    }

    public void setCodCei(String codCei) {
        this.codCei = codCei;
    }
}
