package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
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
    private String codCei;
    private String emailPrincipal;
    private Short tipoPessoa;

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
}
