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
@Table(name = "PAGTO_TRANSP_AGREGADO")
public class PagtoTranspAgregado {

    private Long identificador;
    private List<ItemConsumoPagtoTranspAgregado> itemConsumoPagtoTranspAgregado = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_PAGTO_TRANSP_AGREGADO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @OneToMany(mappedBy = "pagtoTranspAgregado", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemConsumoPagtoTranspAgregado> getItemConsumoPagtoTranspAgregado() {
        return itemConsumoPagtoTranspAgregado;
    }

    public void setItemConsumoPagtoTranspAgregado(List<ItemConsumoPagtoTranspAgregado> itemConsumoPagtoTranspAgregado) {
        this.itemConsumoPagtoTranspAgregado = itemConsumoPagtoTranspAgregado;
    }
}
