/*
 * Persists an equipment record with its current reading and links to a PlanoContaGerencial, a
 * CentroCusto and a LocalizacaoAtivo. Those three are lazy many-to-one foreign keys held in
 * EQUIPAMENTO. The Veiculo link is the inverse side of a one-to-one, so its key column is stored
 * with Veiculo and not in this table.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "EQUIPAMENTO")
public class Equipamento {

    private Long identificador;
    private Veiculo veiculo;
    private PlanoContaGerencial contaGerencial;
    private CentroCusto centroCusto;
    private LocalizacaoAtivo localizacaoAtivo;
    private Double leituraAtual;

    @Id
    @GeneratedValue
    @Column(name = "ID_EQUIPAMENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Because of mappedBy, Veiculo.equipamento owns this link. Calling setVeiculo alone writes
     * nothing to the database; the Veiculo side must be set for the association to be stored.
     */
    @OneToOne(mappedBy = "equipamento", fetch = FetchType.LAZY)
    public Veiculo getVeiculo() {
        return veiculo;
    }

    public void setVeiculo(Veiculo veiculo) {
        this.veiculo = veiculo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTA_GERENCIAL")
    public PlanoContaGerencial getContaGerencial() {
        return contaGerencial;
    }

    public void setContaGerencial(PlanoContaGerencial contaGerencial) {
        this.contaGerencial = contaGerencial;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_CUSTO")
    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LOCALIZACAO_ATIVO")
    public LocalizacaoAtivo getLocalizacaoAtivo() {
        return localizacaoAtivo;
    }

    public void setLocalizacaoAtivo(LocalizacaoAtivo localizacaoAtivo) {
        this.localizacaoAtivo = localizacaoAtivo;
    }

    /**
     * This is a nullable Double, so a new entity has no reading until one is set, and callers must
     * check for null before doing arithmetic with it.
     */
    @Column(name = "LEITURA_ATUAL")
    public Double getLeituraAtual() {
        return leituraAtual;
    }

    public void setLeituraAtual(Double leituraAtual) {
        this.leituraAtual = leituraAtual;
    }
}
