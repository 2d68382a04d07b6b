/*
 * Maps APURACAO_LOCACAO_CONTRATO as a JPA entity that ties one ContratoLocacao to an
 * ApuracaoLocacao and carries two totals plus a list of ApuracaoLocacaoContratoBem rows. The rows
 * own the foreign key through their apuracaoLocacaoContrato property, so each added row must point
 * back to this instance, and persist, merge and remove on this entity cascade to them. Neither
 * total is computed here; both are stored as set.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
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
import javax.persistence.Table;

@Entity
@Table(name = "APURACAO_LOCACAO_CONTRATO")
public class ApuracaoLocacaoContrato {

    private Long identificador;
    private ApuracaoLocacao apuracaoLocacao;
    /**
     * Starts empty; on a managed instance change this list's contents rather than passing a new
     * list to the setter, since Hibernate tracks the collection it loaded for orphan removal.
     */
    private List<ApuracaoLocacaoContratoBem> apuracaoLocacaoContratoBem = new ArrayList<>();
    private ContratoLocacao contratoLocacao;
    private Double valorTotalEventosManuais;
    private Double valorTotalLiquido;

    @Id
    @GeneratedValue
    @Column(name = "ID_APURACAO_LOCACAO_CONTRATO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Many rows may reference the same ApuracaoLocacao, and this is the only link between them, as
     * that class maps no collection back.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_APURACAO_LOCACAO")
    public ApuracaoLocacao getApuracaoLocacao() {
        return apuracaoLocacao;
    }

    public void setApuracaoLocacao(ApuracaoLocacao apuracaoLocacao) {
        this.apuracaoLocacao = apuracaoLocacao;
    }

    /**
     * ApuracaoLocacaoContratoBem does not override equals, so removing a row for orphan deletion
     * needs the very instance held in this list.
     */
    @OneToMany(mappedBy = "apuracaoLocacaoContrato", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ApuracaoLocacaoContratoBem> getApuracaoLocacaoContratoBem() {
        return apuracaoLocacaoContratoBem;
    }

    public void setApuracaoLocacaoContratoBem(List<ApuracaoLocacaoContratoBem> apuracaoLocacaoContratoBem) {
        this.apuracaoLocacaoContratoBem = apuracaoLocacaoContratoBem;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTRATO_LOCACAO")
    public ContratoLocacao getContratoLocacao() {
        return contratoLocacao;
    }

    public void setContratoLocacao(ContratoLocacao contratoLocacao) {
        this.contratoLocacao = contratoLocacao;
    }

    @Column(name = "VALOR_TOTAL_EVENTOS_MANUAIS")
    public Double getValorTotalEventosManuais() {
        return valorTotalEventosManuais;
    }

    public void setValorTotalEventosManuais(Double valorTotalEventosManuais) {
        this.valorTotalEventosManuais = valorTotalEventosManuais;
    }

    @Column(name = "VALOR_TOTAL_LIQUIDO")
    public Double getValorTotalLiquido() {
        return valorTotalLiquido;
    }

    public void setValorTotalLiquido(Double valorTotalLiquido) {
        this.valorTotalLiquido = valorTotalLiquido;
    }
}
