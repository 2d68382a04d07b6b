/*
 * JPA entity for ITEM_CONFIGURACAO_CNAB that stores one chave string and one conteudo string for a
 * ConfiguracaoCnab, together with an isNumerico flag and a tamanho size.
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
@Table(name = "ITEM_CONFIGURACAO_CNAB")
public class ItemConfiguracaoCnab {

    private Long identificador;
    private ConfiguracaoCnab configuracaoCnab;
    private String chave;
    private String conteudo;
    private Short isNumerico;
    private Integer tamanho;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_CONFIGURACAO_CNAB")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONFIGURACAO_CNAB")
    public ConfiguracaoCnab getConfiguracaoCnab() {
        return configuracaoCnab;
    }

    public void setConfiguracaoCnab(ConfiguracaoCnab configuracaoCnab) {
        this.configuracaoCnab = configuracaoCnab;
    }

    /**
     * chave and conteudo map to plain columns with default JPA string settings. Their length limit
     * therefore comes from the column definition, not from tamanho.
     */
    @Column(name = "CHAVE")
    public String getChave() {
        return chave;
    }

    public void setChave(String chave) {
        this.chave = chave;
    }

    @Column(name = "CONTEUDO")
    public String getConteudo() {
        return conteudo;
    }

    public void setConteudo(String conteudo) {
        this.conteudo = conteudo;
    }

    /**
     * isNumerico is a Short, not a boolean, and tamanho is an Integer. Neither is checked against
     * conteudo here, so conteudo is stored unchanged whatever their values are.
     */
    @Column(name = "IS_NUMERICO")
    public Short getIsNumerico() {
        return isNumerico;
    }

    public void setIsNumerico(Short isNumerico) {
        this.isNumerico = isNumerico;
    }

    @Column(name = "TAMANHO")
    public Integer getTamanho() {
        return tamanho;
    }

    public void setTamanho(Integer tamanho) {
        this.tamanho = tamanho;
    }
}
