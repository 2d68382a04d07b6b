/*
 * Entity for LOTE_RPS that only groups Rps children. Rps holds the foreign key through its loteRps
 * property. Cascade ALL with orphanRemoval means saving the batch saves its Rps, and dropping one
 * from the list deletes it.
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
@Table(name = "LOTE_RPS")
public class LoteRps {

    private Long identificador;
    private List<Rps> rps = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_LOTE_RPS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Each Rps added here must have loteRps pointing to this batch, or the link is not written.
     */
    @OneToMany(mappedBy = "loteRps", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<Rps> getRps() {
        return rps;
    }

    public void setRps(List<Rps> rps) {
        this.rps = rps;
    }
}
