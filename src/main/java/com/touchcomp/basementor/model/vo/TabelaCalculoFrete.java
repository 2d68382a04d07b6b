/*
 * Maps TABELA_CALCULO_FRETE rows and links each one to any number of Cidade rows through the join
 * table TAB_CALC_FRETE_CIDADE_DESTINO, with this class as the owning side of that link.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

@Entity
@Table(name = "TABELA_CALCULO_FRETE")
public class TabelaCalculoFrete {

    private Long identificador;
    private List<Cidade> cidadesDestino = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_TABELA_CALCULO_FRETE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Each element becomes one join-table row; removing a Cidade from the list deletes only its
     * link row, and since there is no cascade each Cidade must already be persistent when the
     * table is saved.
     */
    @ManyToMany
    @JoinTable(name = "TAB_CALC_FRETE_CIDADE_DESTINO",
            joinColumns = @JoinColumn(name = "ID_TABELA_CALCULO_FRETE"),
            inverseJoinColumns = @JoinColumn(name = "ID_CIDADE"))
    public List<Cidade> getCidadesDestino() {
        return cidadesDestino;
    }

    public void setCidadesDestino(List<Cidade> cidadesDestino) {
        this.cidadesDestino = cidadesDestino;
    }
}
