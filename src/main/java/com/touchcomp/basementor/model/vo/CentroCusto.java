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
@Table(name = "CENTRO_CUSTO")
public class CentroCusto {

    private Long identificador;
    private Short marca;
    private List<CentroCustoEmpresa> centroCustoEmpresa = new ArrayList<>();
    private String codigo;
    private String nome;

    @Id
    @GeneratedValue
    @Column(name = "ID_CENTRO_CUSTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "MARCA")
    public Short getMarca() {
        return marca;
    }

    public void setMarca(Short marca) {
        this.marca = marca;
    }

    @OneToMany(mappedBy = "centroCusto", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<CentroCustoEmpresa> getCentroCustoEmpresa() {
        return centroCustoEmpresa;
    }

    public void setCentroCustoEmpresa(List<CentroCustoEmpresa> centroCustoEmpresa) {
        this.centroCustoEmpresa = centroCustoEmpresa;
    }

    @Column(name = "CODIGO")
    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    @Column(name = "NOME")
    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }
}
