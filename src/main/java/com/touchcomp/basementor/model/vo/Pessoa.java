/*
 * Maps PESSOA to a JPA entity with nome and nomeFantasia, a numeric ativo code, a registration
 * timestamp, a relationship start day and links to GrupoPessoas, CarteiraCobranca, two Endereco
 * references and a Complemento. The main Endereco and the Complemento are one-to-one and cascade
 * every operation, so they are saved and removed with the person, while the billing Endereco,
 * group and CarteiraCobranca are plain lazy references that must be persisted on their own. The
 * salary-account list is the inverse side owned by ContaSalarioColaborador's pessoa property, with
 * cascades and orphan removal.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.Date;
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
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "PESSOA")
public class Pessoa {

    private Long identificador;
    private GrupoPessoas grupoPessoas;
    private Short ativo;
    private Endereco endereco;
    private Complemento complemento;
    private String nome;
    /**
     * Initialized empty so accounts can be added to a new Pessoa; on load JPA supplies its own
     * collection through the setter.
     */
    private List<ContaSalarioColaborador> contaSalarioColaborador = new ArrayList<>();
    private Endereco enderecoCobranca;
    private String nomeFantasia;
    private Date dataCadastro;
    private Date dataInicioRelacionamento;
    private CarteiraCobranca carteiraCobranca;

    @Id
    @GeneratedValue
    @Column(name = "ID_PESSOA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO_PESSOAS")
    public GrupoPessoas getGrupoPessoas() {
        return grupoPessoas;
    }

    public void setGrupoPessoas(GrupoPessoas grupoPessoas) {
        this.grupoPessoas = grupoPessoas;
    }

    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }

    /**
     * Cascade ALL on a one-to-one: persisting, merging or removing the Pessoa does the same to its
     * Endereco, so an Endereco shared with another row would be removed along with this Pessoa.
     */
    @OneToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_ENDERECO")
    public Endereco getEndereco() {
        return endereco;
    }

    public void setEndereco(Endereco endereco) {
        this.endereco = endereco;
    }

    @OneToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_COMPLEMENTO")
    public Complemento getComplemento() {
        return complemento;
    }

    public void setComplemento(Complemento complemento) {
        this.complemento = complemento;
    }

    /**
     * length = 100 only sizes the column in generated DDL; JPA does not trim longer names, so the
     * database decides what happens to them.
     */
    @Column(name = "NOME", length = 100)
    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    /**
     * Owned by ContaSalarioColaborador's pessoa property: an account joins this list in the
     * database only when its pessoa points here, and orphanRemoval deletes accounts dropped from
     * the list.
     */
    @OneToMany(mappedBy = "pessoa", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ContaSalarioColaborador> getContaSalarioColaborador() {
        return contaSalarioColaborador;
    }

    public void setContaSalarioColaborador(List<ContaSalarioColaborador> contaSalarioColaborador) {
        this.contaSalarioColaborador = contaSalarioColaborador;
    }

    /**
     * Same Endereco type as the main address but many-to-one with no cascade, so a billing address
     * must be persisted separately and survives removal of the Pessoa.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ENDERECO_COBRANCA")
    public Endereco getEnderecoCobranca() {
        return enderecoCobranca;
    }

    public void setEnderecoCobranca(Endereco enderecoCobranca) {
        this.enderecoCobranca = enderecoCobranca;
    }

    @Column(name = "NOME_FANTASIA", length = 100)
    public String getNomeFantasia() {
        return nomeFantasia;
    }

    public void setNomeFantasia(String nomeFantasia) {
        this.nomeFantasia = nomeFantasia;
    }

    /**
     * dataCadastro keeps the time of day, while dataInicioRelacionamento below keeps only the
     * calendar day.
     */
    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    @Column(name = "DATA_INICIO_RELACIONAMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataInicioRelacionamento() {
        return dataInicioRelacionamento;
    }

    public void setDataInicioRelacionamento(Date dataInicioRelacionamento) {
        this.dataInicioRelacionamento = dataInicioRelacionamento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CARTEIRA_COBRANCA")
    public CarteiraCobranca getCarteiraCobranca() {
        return carteiraCobranca;
    }

    public void setCarteiraCobranca(CarteiraCobranca carteiraCobranca) {
        this.carteiraCobranca = carteiraCobranca;
    }

    /**
     * String.valueOf turns a null nome into the text "null" instead of throwing, so a new Pessoa
     * with no name prints null.
     */
    @Override
    public String toString() {
        return String.valueOf(getNome());
    }
}
