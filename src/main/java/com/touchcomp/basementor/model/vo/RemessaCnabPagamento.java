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
@Table(name = "REMESSA_CNAB_PAGAMENTO")
public class RemessaCnabPagamento {

    private Long identificador;
    private List<ItemRemessaCnabPagamento> itemRemessaPagamento = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_REMESSA_CNAB_PAGAMENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @OneToMany(mappedBy = "remessaCnabPagamento", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemRemessaCnabPagamento> getItemRemessaPagamento() {
        return itemRemessaPagamento;
    }

    public void setItemRemessaPagamento(List<ItemRemessaCnabPagamento> itemRemessaPagamento) {
        this.itemRemessaPagamento = itemRemessaPagamento;
    }
}
