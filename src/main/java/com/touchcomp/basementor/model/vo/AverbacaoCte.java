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
@Table(name = "AVERBACAO_CTE")
public class AverbacaoCte {

    private Long identificador;
    private Short tipoAverbacao;
    private Cte cte;

    @Id
    @GeneratedValue
    @Column(name = "ID_AVERBACAO_CTE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "TIPO_AVERBACAO")
    public Short getTipoAverbacao() {
        return tipoAverbacao;
    }

    public void setTipoAverbacao(Short tipoAverbacao) {
        this.tipoAverbacao = tipoAverbacao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CTE")
    public Cte getCte() {
        return cte;
    }

    public void setCte(Cte cte) {
        this.cte = cte;
    }
}
