/*
 * Maps PAGAMENTO_FOLHA_COMP_COLAB rows, each linking a Colaborador and a CalculoComplementoSalario
 * to a list of FolhaComplementarPeriodo children. Property access applies through the getter
 * annotations. The children own the foreign key through their pagamentoComplementar property, so
 * that side must be set for a link to reach the database.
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
@Table(name = "PAGAMENTO_FOLHA_COMP_COLAB")
public class PagamentoFolhaCompColaborador {

    private Long identificador;
    private Colaborador colaborador;
    private CalculoComplementoSalario calculoComplementoSalario;
    /**
     * Starts as an empty list so callers can add to it at once; it is null only if a setter passes
     * null.
     */
    private List<FolhaComplementarPeriodo> folhaComplementares = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_PAGAMENTO_FOLHA_COMP_COLAB")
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

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CALCULO_COMPLEMENTO_SALARIO")
    public CalculoComplementoSalario getCalculoComplementoSalario() {
        return calculoComplementoSalario;
    }

    public void setCalculoComplementoSalario(CalculoComplementoSalario calculoComplementoSalario) {
        this.calculoComplementoSalario = calculoComplementoSalario;
    }

    /**
     * Cascade ALL with orphanRemoval means saving this payment saves its periods, and removing a
     * period from the list deletes that row on flush. Each added period must have
     * pagamentoComplementar pointing back here, because only that side is written.
     */
    @OneToMany(mappedBy = "pagamentoComplementar", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<FolhaComplementarPeriodo> getFolhaComplementares() {
        return folhaComplementares;
    }

    public void setFolhaComplementares(List<FolhaComplementarPeriodo> folhaComplementares) {
        this.folhaComplementares = folhaComplementares;
    }
}
