/*
 * Maps one row of XML_NFE_CTE, which holds a document's full XML beside its 44-character access
 * key and its arrival and update timestamps. The annotations sit on the getters, so the provider
 * uses property access. ServiceXMLNFeCTeImpl counts the rows that have a given key to tell whether
 * that document is already stored.
 */
package com.touchcomp.basementorxml.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The XML of an NF-e or CT-e received by e-mail, keyed by its access key.
 */
@Entity
@Table(name = "XML_NFE_CTE")
public class XMLNFeCTe {

    /**
     * Generated on the first save. A new instance has null here until it is merged.
     */
    private Long identificador;
    /**
     * The column length is 44. existXMLNFeCte matches this value by exact equality, so no padding
     * or trimming is applied.
     */
    private String chaveNFe;
    private String cnpjTranspAgregado;
    private String conteudoXML;
    /**
     * The TIMESTAMP temporal type stores both dates with their time of day as well as the calendar
     * date.
     */
    private Date dataChegada;
    private Date dataAtualizacao;
    /**
     * Boxed Integer, so an unset flag is stored as null rather than as zero.
     */
    private Integer flag;

    @Id
    @GeneratedValue
    @Column(name = "ID_XML_NFE_CTE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "CHAVE_NFE", length = 44)
    public String getChaveNFe() {
        return chaveNFe;
    }

    public void setChaveNFe(String chaveNFe) {
        this.chaveNFe = chaveNFe;
    }

    @Column(name = "CNPJ_TRANSP_AGREGADO")
    public String getCnpjTranspAgregado() {
        return cnpjTranspAgregado;
    }

    public void setCnpjTranspAgregado(String cnpjTranspAgregado) {
        this.cnpjTranspAgregado = cnpjTranspAgregado;
    }

    @Lob
    @Column(name = "CONTEUDO_XML")
    public String getConteudoXML() {
        return conteudoXML;
    }

    public void setConteudoXML(String conteudoXML) {
        this.conteudoXML = conteudoXML;
    }

    @Column(name = "DATA_CHEGADA")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataChegada() {
        return dataChegada;
    }

    public void setDataChegada(Date dataChegada) {
        this.dataChegada = dataChegada;
    }

    @Column(name = "DATA_ATUALIZACAO")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataAtualizacao() {
        return dataAtualizacao;
    }

    public void setDataAtualizacao(Date dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    @Column(name = "FLAG")
    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }
}
