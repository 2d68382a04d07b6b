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
@Table(name = "BAIXA_TITULO")
public class BaixaTitulo {

    private Long identificador;
    private Double valor;
    private Titulo titulo;
    private GrupoDeBaixaFormas grupoDeBaixaFormas;
    private List<LancamentoCtbGerencial> lancCtbGerencial = new ArrayList<>();
    private Double vrJuros;
    private Double vrDesconto;

    @Id
    @GeneratedValue
    @Column(name = "ID_BAIXA_TITULO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TITULO")
    public Titulo getTitulo() {
        return titulo;
    }

    public void setTitulo(Titulo titulo) {
        this.titulo = titulo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO_BAIXA_FORMAS")
    public GrupoDeBaixaFormas getGrupoDeBaixaFormas() {
        return grupoDeBaixaFormas;
    }

    public void setGrupoDeBaixaFormas(GrupoDeBaixaFormas grupoDeBaixaFormas) {
        this.grupoDeBaixaFormas = grupoDeBaixaFormas;
    }

    @OneToMany(cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_BAIXA_TITULO")
    public List<LancamentoCtbGerencial> getLancCtbGerencial() {
        return lancCtbGerencial;
    }

    public void setLancCtbGerencial(List<LancamentoCtbGerencial> lancCtbGerencial) {
        this.lancCtbGerencial = lancCtbGerencial;
    }

    @Column(name = "VR_JUROS")
    public Double getVrJuros() {
        return vrJuros;
    }

    public void setVrJuros(Double vrJuros) {
        this.vrJuros = vrJuros;
    }

    @Column(name = "VR_DESCONTO")
    public Double getVrDesconto() {
        return vrDesconto;
    }

    public void setVrDesconto(Double vrDesconto) {
        this.vrDesconto = vrDesconto;
    }
}
