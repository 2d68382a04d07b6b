/*
 * Maps DEPENDENTE_COLABORADOR, a dependent attached to a Colaborador through a lazy many-to-one
 * key owned by this table. It stores a name, birth date and CPF along with three Short columns
 * whose values are not interpreted anywhere in this class. There is no cascade from here, so the
 * Colaborador must already be persistent when a dependent is saved.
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
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "DEPENDENTE_COLABORADOR")
public class DependenteColaborador {

    private Long identificador;
    private Colaborador colaborador;
    private String nome;
    private Date dataNascimento;
    private String cpf;
    private Short ativo;
    private Short tipoDependenteEsoc;
    private Short dependenteInvalido;

    @Id
    @GeneratedValue
    @Column(name = "ID_DEPENDENTE_COLABORADOR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR")
    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }

    @Column(name = "NOME", length = 100)
    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    /**
     * Kept as a date only; any time of day in the Date is dropped on save.
     */
    @Column(name = "DATA_NASCIMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataNascimento() {
        return dataNascimento;
    }

    public void setDataNascimento(Date dataNascimento) {
        this.dataNascimento = dataNascimento;
    }

    /**
     * Fourteen characters in generated DDL. The string is stored as given, with no format or
     * check-digit validation here.
     */
    @Column(name = "CPF", length = 14)
    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    /**
     * These three are Short wrappers, so each may be null, and no allowed range is checked in this
     * class.
     */
    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }

    @Column(name = "TIPO_DEPENDENTE_ESOC")
    public Short getTipoDependenteEsoc() {
        return tipoDependenteEsoc;
    }

    public void setTipoDependenteEsoc(Short tipoDependenteEsoc) {
        this.tipoDependenteEsoc = tipoDependenteEsoc;
    }

    @Column(name = "DEPENDENTE_INVALIDO")
    public Short getDependenteInvalido() {
        return dependenteInvalido;
    }

    public void setDependenteInvalido(Short dependenteInvalido) {
        this.dependenteInvalido = dependenteInvalido;
    }
}
