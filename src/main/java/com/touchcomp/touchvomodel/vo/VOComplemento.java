/*
 * Plain holder for a person's contact channels and registration numbers, reached from VOPessoa.
 * Phones, mobiles and faxes come in pairs of free-text strings with no format enforced. The list
 * of e-mails sits beside a separate main address, so the main one need not appear in the list.
 */
package com.touchcomp.touchvomodel.vo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VOComplemento {

    private String fone1;
    private String fone2;
    private String cel1;
    private String cel2;
    private String fax1;
    private String fax2;
    /**
     * Free text. No check of digits or format happens here.
     */
    private String cnpj;
    private String inscEst;
    /**
     * java.util.Date carries a time of day as well, so two values on the same calendar day compare
     * unequal when their times differ.
     */
    private Date dataNascimento;
    private String site;
    private String emailPrincipal;
    /**
     * Starts as an empty list, so a fresh instance can be added to without a null check.
     */
    private List<VOEmailPessoa> emails = new ArrayList<>();

    public String getFone1() {
        return fone1;
    }

    public void setFone1(String fone1) {
        this.fone1 = fone1;
    }

    public String getFone2() {
        return fone2;
    }

    public void setFone2(String fone2) {
        this.fone2 = fone2;
    }

    public String getCel1() {
        return cel1;
    }

    public void setCel1(String cel1) {
        this.cel1 = cel1;
    }

    public String getCel2() {
        return cel2;
    }

    public void setCel2(String cel2) {
        this.cel2 = cel2;
    }

    public String getFax1() {
        return fax1;
    }

    public void setFax1(String fax1) {
        this.fax1 = fax1;
    }

    public String getFax2() {
        return fax2;
    }

    public void setFax2(String fax2) {
        this.fax2 = fax2;
    }

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public String getInscEst() {
        return inscEst;
    }

    public void setInscEst(String inscEst) {
        this.inscEst = inscEst;
    }

    public Date getDataNascimento() {
        return dataNascimento;
    }

    public void setDataNascimento(Date dataNascimento) {
        this.dataNascimento = dataNascimento;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getEmailPrincipal() {
        return emailPrincipal;
    }

    public void setEmailPrincipal(String emailPrincipal) {
        this.emailPrincipal = emailPrincipal;
    }

    /**
     * Returns the live list, not a copy, so changes made through it reach this object.
     */
    public List<VOEmailPessoa> getEmails() {
        return emails;
    }

    /**
     * Replaces the list itself, so passing null undoes the empty-list default.
     */
    public void setEmails(List<VOEmailPessoa> emails) {
        this.emails = emails;
    }
}
