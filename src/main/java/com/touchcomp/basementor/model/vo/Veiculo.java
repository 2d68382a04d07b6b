/*
 * Maps VEICULO, one vehicle per row, with its identifying documents, capacities and lazy links to
 * an Equipamento and an Empresa. Most descriptive fields, years included, are text with a declared
 * column width, while measures are Doubles and numeroEixos is a Short. Setters store values
 * unchecked, so width and format rules fall to callers and the database. Equality is Object
 * identity, since neither equals nor hashCode is overridden.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "VEICULO")
public class Veiculo {

    private Long identificador;
    /**
     * Mapped one-to-one and lazy, so the mapping declares at most one Veiculo per Equipamento, and
     * the proxy loads on first access.
     */
    private Equipamento equipamento;
    /**
     * Declared width 10; the placa is stored exactly as set, with no change to case or separators.
     */
    private String placa;
    private String numeroRenavan;
    private String numeroDocumento;
    /**
     * especieTipo, combustivel and categoria are free text of width 50 and are not checked against
     * any list.
     */
    private String especieTipo;
    private String combustivel;
    private String marcaModelo;
    /**
     * The year fields are four-character text, not numbers, so comparing them orders by character,
     * and non-digit text is accepted.
     */
    private String anoFabricacao;
    private String anoModelo;
    private String capPotCil;
    private String categoria;
    private String corPredominante;
    /**
     * A nullable Short, with no lower or upper bound checked.
     */
    private Short numeroEixos;
    private String chassi;
    /**
     * Capacities and weights are nullable Doubles, and this class fixes no unit for them.
     */
    private Double capVolumetricaTransportada;
    private Double capPesoTransportada;
    private Double peso;
    /**
     * lotacao is text of width 30, not a number.
     */
    private String lotacao;
    /**
     * pbt and cmt are Doubles kept alongside peso, and no relation among the three is enforced
     * here.
     */
    private Double pbt;
    private Double cmt;
    /**
     * Lazy many-to-one: several vehicles may share one Empresa, which is fetched on first read.
     */
    private Empresa empresa;
    /**
     * Stored with date and time, and not filled in automatically by this class.
     */
    private Date dataCadastro;

    @Id
    @GeneratedValue
    @Column(name = "ID_VEICULO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EQUIPAMENTO")
    public Equipamento getEquipamento() {
        return equipamento;
    }

    public void setEquipamento(Equipamento equipamento) {
        this.equipamento = equipamento;
    }

    @Column(name = "PLACA", length = 10)
    public String getPlaca() {
        return placa;
    }

    public void setPlaca(String placa) {
        this.placa = placa;
    }

    /**
     * Text of width 20, so leading zeros in the number survive.
     */
    @Column(name = "NUMERO_RENAVAN", length = 20)
    public String getNumeroRenavan() {
        return numeroRenavan;
    }

    public void setNumeroRenavan(String numeroRenavan) {
        this.numeroRenavan = numeroRenavan;
    }

    @Column(name = "NUMERO_DOCUMENTO", length = 30)
    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

    @Column(name = "ESPECIE_TIPO", length = 50)
    public String getEspecieTipo() {
        return especieTipo;
    }

    public void setEspecieTipo(String especieTipo) {
        this.especieTipo = especieTipo;
    }

    @Column(name = "COMBUSTIVEL", length = 50)
    public String getCombustivel() {
        return combustivel;
    }

    public void setCombustivel(String combustivel) {
        this.combustivel = combustivel;
    }

    @Column(name = "MARCA_MODELO", length = 100)
    public String getMarcaModelo() {
        return marcaModelo;
    }

    public void setMarcaModelo(String marcaModelo) {
        this.marcaModelo = marcaModelo;
    }

    @Column(name = "ANO_FABRICACAO", length = 4)
    public String getAnoFabricacao() {
        return anoFabricacao;
    }

    public void setAnoFabricacao(String anoFabricacao) {
        this.anoFabricacao = anoFabricacao;
    }

    @Column(name = "ANO_MODELO", length = 4)
    public String getAnoModelo() {
        return anoModelo;
    }

    public void setAnoModelo(String anoModelo) {
        this.anoModelo = anoModelo;
    }

    @Column(name = "CAP_POT_CIL", length = 30)
    public String getCapPotCil() {
        return capPotCil;
    }

    public void setCapPotCil(String capPotCil) {
        this.capPotCil = capPotCil;
    }

    @Column(name = "CATEGORIA", length = 50)
    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    @Column(name = "COR_PREDOMINANTE", length = 30)
    public String getCorPredominante() {
        return corPredominante;
    }

    public void setCorPredominante(String corPredominante) {
        this.corPredominante = corPredominante;
    }

    @Column(name = "NUMERO_EIXOS")
    public Short getNumeroEixos() {
        return numeroEixos;
    }

    public void setNumeroEixos(Short numeroEixos) {
        this.numeroEixos = numeroEixos;
    }

    @Column(name = "CHASSI", length = 30)
    public String getChassi() {
        return chassi;
    }

    public void setChassi(String chassi) {
        this.chassi = chassi;
    }

    @Column(name = "CAP_VOLUMETRICA_TRANSPORTADA")
    public Double getCapVolumetricaTransportada() {
        return capVolumetricaTransportada;
    }

    public void setCapVolumetricaTransportada(Double capVolumetricaTransportada) {
        this.capVolumetricaTransportada = capVolumetricaTransportada;
    }

    @Column(name = "CAP_PESO_TRANSPORTADA")
    public Double getCapPesoTransportada() {
        return capPesoTransportada;
    }

    public void setCapPesoTransportada(Double capPesoTransportada) {
        this.capPesoTransportada = capPesoTransportada;
    }

    @Column(name = "PESO")
    public Double getPeso() {
        return peso;
    }

    public void setPeso(Double peso) {
        this.peso = peso;
    }

    @Column(name = "LOTACAO", length = 30)
    public String getLotacao() {
        return lotacao;
    }

    public void setLotacao(String lotacao) {
        this.lotacao = lotacao;
    }

    @Column(name = "PBT")
    public Double getPbt() {
        return pbt;
    }

    public void setPbt(Double pbt) {
        this.pbt = pbt;
    }

    @Column(name = "CMT")
    public Double getCmt() {
        return cmt;
    }

    public void setCmt(Double cmt) {
        this.cmt = cmt;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }
}
