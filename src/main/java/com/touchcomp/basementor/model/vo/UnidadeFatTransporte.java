/*
 * Maps UNIDADE_FAT_TRANSPORTE, tying a PessoaTransporte to an Endereco and holding a Short ativo
 * flag. All mapping sits on getters, so JPA reads and writes through these accessors.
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
@Table(name = "UNIDADE_FAT_TRANSPORTE")
public class UnidadeFatTransporte {

    private Long identificador;
    /**
     * A Short rather than a boolean, so it can be null as well as any number, and this class gives
     * its values no meaning.
     */
    private Short ativo;
    private Endereco endereco;
    private PessoaTransporte pessoaTransporte;

    @Id
    @GeneratedValue
    @Column(name = "ID_UNIDADE_FAT_TRANSPORTE")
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

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ENDERECO")
    public Endereco getEndereco() {
        return endereco;
    }

    public void setEndereco(Endereco endereco) {
        this.endereco = endereco;
    }

    /**
     * Lazy many-to-one: one PessoaTransporte can have several units, each holding a proxy until it
     * is first read.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA_TRANSPORTE")
    public PessoaTransporte getPessoaTransporte() {
        return pessoaTransporte;
    }

    public void setPessoaTransporte(PessoaTransporte pessoaTransporte) {
        this.pessoaTransporte = pessoaTransporte;
    }
}
