/*
 * Maps a row of CONJUNTO_TRANSP_VEICULO that links one Veiculo to one ConjuntoTransportador, with
 * a placaPrincipal value stored as a Short. This class owns the ID_CONJUNTO_TRANSPORTADOR foreign
 * key, which ConjuntoTransportador's conjuntoTranspVeiculo list is mapped by. The link is
 * therefore written only from here.
 */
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
@Table(name = "CONJUNTO_TRANSP_VEICULO")
public class ConjuntoTranspVeiculo {

    private Long identificador;
    /**
     * Because this is a wrapper type, null is kept as a null column rather than being turned into
     * zero.
     */
    private Short placaPrincipal;
    private Veiculo veiculo;
    private ConjuntoTransportador conjuntoTransportador;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONJUNTO_TRANSP_VEICULO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "PLACA_PRINCIPAL")
    public Short getPlacaPrincipal() {
        return placaPrincipal;
    }

    public void setPlacaPrincipal(Short placaPrincipal) {
        this.placaPrincipal = placaPrincipal;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_VEICULO")
    public Veiculo getVeiculo() {
        return veiculo;
    }

    public void setVeiculo(Veiculo veiculo) {
        this.veiculo = veiculo;
    }

    /**
     * This must point at the owning ConjuntoTransportador for the row to be stored under it.
     * Adding the row to that parent's list does not set this column.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONJUNTO_TRANSPORTADOR")
    public ConjuntoTransportador getConjuntoTransportador() {
        return conjuntoTransportador;
    }

    public void setConjuntoTransportador(ConjuntoTransportador conjuntoTransportador) {
        this.conjuntoTransportador = conjuntoTransportador;
    }
}
