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
@Table(name = "PLANO_CONTA")
public class PlanoConta {

    private Long identificador;
    private List<PlanoContaContabilSped> planoContaContabilSped = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_PLANO_CONTA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @OneToMany(mappedBy = "planoConta", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<PlanoContaContabilSped> getPlanoContaContabilSped() {
        return planoContaContabilSped;
    }

    public void setPlanoContaContabilSped(List<PlanoContaContabilSped> planoContaContabilSped) {
        this.planoContaContabilSped = planoContaContabilSped;
    }
}
