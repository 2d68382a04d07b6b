/*
 * Places an Equipamento, held in the property ativo, in a CentroEstoque and may tie it to a
 * ContratoLocacao, in table ATIVO_CENTRO_ESTOQUE. All three references are lazy many-to-one
 * foreign keys with no cascade, so the referenced rows must exist before this one is saved.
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
@Table(name = "ATIVO_CENTRO_ESTOQUE")
public class AtivoCentroEstoque {

    private Long identificador;
    private CentroEstoque centroEstoque;
    private Equipamento ativo;
    private ContratoLocacao contratoLocacao;

    @Id
    @GeneratedValue
    @Column(name = "ID_ATIVO_CENTRO_ESTOQUE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_ESTOQUE")
    public CentroEstoque getCentroEstoque() {
        return centroEstoque;
    }

    public void setCentroEstoque(CentroEstoque centroEstoque) {
        this.centroEstoque = centroEstoque;
    }

    /**
     * JPQL queries use the property name ativo, while the column is ID_EQUIPAMENTO.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EQUIPAMENTO")
    public Equipamento getAtivo() {
        return ativo;
    }

    public void setAtivo(Equipamento ativo) {
        this.ativo = ativo;
    }

    /**
     * The mapping does not require a contract, so a null leaves ID_CONTRATO_LOCACAO null wherever
     * the column allows it.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTRATO_LOCACAO")
    public ContratoLocacao getContratoLocacao() {
        return contratoLocacao;
    }

    public void setContratoLocacao(ContratoLocacao contratoLocacao) {
        this.contratoLocacao = contratoLocacao;
    }
}
