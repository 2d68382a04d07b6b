package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "GRUPO_DE_BAIXA")
public class GrupoDeBaixa {

    private Long identificador;
    private Date dataLiquidacao;
    private List<GrupoDeBaixaFormas> grupoDeBaixaFormas = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_GRUPO_DE_BAIXA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "DATA_LIQUIDACAO")
    @Temporal(TemporalType.DATE)
    public Date getDataLiquidacao() {
        return dataLiquidacao;
    }

    public void setDataLiquidacao(Date dataLiquidacao) {
        this.dataLiquidacao = dataLiquidacao;
    }

    @OneToMany(mappedBy = "grupoDeBaixa", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<GrupoDeBaixaFormas> getGrupoDeBaixaFormas() {
        return grupoDeBaixaFormas;
    }

    public void setGrupoDeBaixaFormas(List<GrupoDeBaixaFormas> grupoDeBaixaFormas) {
        this.grupoDeBaixaFormas = grupoDeBaixaFormas;
    }
}
