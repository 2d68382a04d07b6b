/*
 * Maps RECISAO_COMPLEMENTAR rows, which hold only a generated key and own a list of
 * RecisaoComplementarPeriodo rows. Recisao reaches a row here through its recisaoComplementarAc
 * link.
 */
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
@Table(name = "RECISAO_COMPLEMENTAR")
public class RecisaoComplementar {

    private Long identificador;
    private List<RecisaoComplementarPeriodo> recisaoPeriodo = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_RECISAO_COMPLEMENTAR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Periods are saved and deleted with this row, and dropping one from the list deletes it. Each
     * period's recisaoComplementar must be set, because that side holds the foreign key.
     */
    @OneToMany(mappedBy = "recisaoComplementar", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<RecisaoComplementarPeriodo> getRecisaoPeriodo() {
        return recisaoPeriodo;
    }

    public void setRecisaoPeriodo(List<RecisaoComplementarPeriodo> recisaoPeriodo) {
        this.recisaoPeriodo = recisaoPeriodo;
    }
}
