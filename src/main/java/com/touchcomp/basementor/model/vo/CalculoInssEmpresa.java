package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "CALCULO_INSS_EMPRESA")
public class CalculoInssEmpresa {

    private Long identificador;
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
}
