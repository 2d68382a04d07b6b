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
@Table(name = "REMESSA_CNAB_COBRANCA")
public class RemessaCnabCobranca {

    private Long identificador;
    private List<ItemRemessaCnabCobranca> itemRemessaCobranca = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_REMESSA_CNAB_COBRANCA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @OneToMany(mappedBy = "remessaCnabCobranca", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemRemessaCnabCobranca> getItemRemessaCobranca() {
        return itemRemessaCobranca;
    }

    public void setItemRemessaCobranca(List<ItemRemessaCnabCobranca> itemRemessaCobranca) {
        this.itemRemessaCobranca = itemRemessaCobranca;
    }
}
