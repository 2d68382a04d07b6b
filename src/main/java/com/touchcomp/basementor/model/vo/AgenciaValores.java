/*
 * Maps one row of AGENCIA_VALORES through JPA property access: the mapping annotations sit on the
 * getters, so the persistence provider reads and writes state through these getter and setter
 * pairs rather than directly through the fields.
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
@Table(name = "AGENCIA_VALORES")
public class AgenciaValores {

    private Long identificador;
    private InstituicaoValores instituicaoValor;
    private String nrAgencia;
    private Pessoa pessoa;
    private String dvAgencia;

    /**
     * Null on a new instance until the provider assigns a generated value when it is persisted.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_AGENCIA_VALOR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy, so the provider may return an unloaded proxy, and reading its fields needs an open
     * persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_INSTITUICAO_VALOR")
    public InstituicaoValores getInstituicaoValor() {
        return instituicaoValor;
    }

    public void setInstituicaoValor(InstituicaoValores instituicaoValor) {
        this.instituicaoValor = instituicaoValor;
    }

    /**
     * The length of 10 only shapes generated schema; the setter itself accepts a string of any
     * length.
     */
    @Column(name = "NR_AGENCIA", length = 10)
    public String getNrAgencia() {
        return nrAgencia;
    }

    public void setNrAgencia(String nrAgencia) {
        this.nrAgencia = nrAgencia;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA")
    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    @Column(name = "DV_AGENCIA")
    public String getDvAgencia() {
        return dvAgencia;
    }

    public void setDvAgencia(String dvAgencia) {
        this.dvAgencia = dvAgencia;
    }
}
