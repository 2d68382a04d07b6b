/*
 * Maps a FILHO_SAL_FAMILIA_COLAB row describing one child of a Colaborador: a name, a birth date
 * and a filhoInvalido flag. The collaborator is linked lazily, so one collaborator can have many
 * such rows.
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
@Table(name = "FILHO_SAL_FAMILIA_COLAB")
public class FilhoSalFamiliaColab {

    private Long identificador;
    private Colaborador colaborador;
    private String nomeFilho;
    private Date dataNascimento;
    private Short filhoInvalido;

    @Id
    @GeneratedValue
    @Column(name = "ID_FILHO_SAL_FAMILIA_COLAB")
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

    /**
     * The length attribute sizes the column at 100 characters, so longer names will not fit.
     */
    @Column(name = "NOME_FILHO", length = 100)
    public String getNomeFilho() {
        return nomeFilho;
    }

    public void setNomeFilho(String nomeFilho) {
        this.nomeFilho = nomeFilho;
    }

    /**
     * Only the date is stored; any time part is dropped.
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
     * A Short rather than a boolean; calling code decides which values it takes, and this class
     * does not restrict them.
     */
    @Column(name = "FILHO_INVALIDO")
    public Short getFilhoInvalido() {
        return filhoInvalido;
    }

    public void setFilhoInvalido(Short filhoInvalido) {
        this.filhoInvalido = filhoInvalido;
    }
}
