/*
 * Maps a CALCULO_INSS_EMPRESA row for one Empresa, with Double values in PERC_DESONERACAO, GPS and
 * VALOR_DARF and the CalculoInssAberturaPeriodo rows that point back to it. None of the values is
 * derived here; each is stored as given and may be null.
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
@Table(name = "CALCULO_INSS_EMPRESA")
public class CalculoInssEmpresa {

    private Long identificador;
    private Empresa empresa;
    /**
     * This mapping enforces no range or scale on the percentage.
     */
    private Double percDesoneracao;
    private Double gps;
    private Double valorDarf;
    /**
     * The list starts empty, and the child rows own the foreign key. Cascade ALL with
     * orphanRemoval means that saving or deleting this object does the same to the children, and
     * dropping one from the list deletes it.
     */
    private List<CalculoInssAberturaPeriodo> aberturasPeriodo = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_CALCULO_INSS_EMPRESA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @OneToMany(mappedBy = "calculoInss", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<CalculoInssAberturaPeriodo> getAberturasPeriodo() {
        return aberturasPeriodo;
    }

    public void setAberturasPeriodo(List<CalculoInssAberturaPeriodo> aberturasPeriodo) {
        this.aberturasPeriodo = aberturasPeriodo;
    }

    /**
     * The Empresa is loaded lazily and has no cascade, so it must be persisted beforehand.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @Column(name = "PERC_DESONERACAO")
    public Double getPercDesoneracao() {
        return percDesoneracao;
    }

    public void setPercDesoneracao(Double percDesoneracao) {
        this.percDesoneracao = percDesoneracao;
    }

    @Column(name = "GPS")
    public Double getGps() {
        return gps;
    }

    public void setGps(Double gps) {
        this.gps = gps;
    }

    @Column(name = "VALOR_DARF")
    public Double getValorDarf() {
        return valorDarf;
    }

    public void setValorDarf(Double valorDarf) {
        this.valorDarf = valorDarf;
    }
}
