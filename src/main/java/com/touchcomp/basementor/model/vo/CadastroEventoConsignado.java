/*
 * Maps a CADASTRO_EVENTO_CONSIGNADO row that ties one Colaborador to one TipoCalculoEvento over a
 * range of discount dates. Nothing here checks that either date is set or that the start comes
 * before the end. Both links load lazily and are not cascaded, so the referenced rows must be
 * saved separately.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "CADASTRO_EVENTO_CONSIGNADO")
public class CadastroEventoConsignado {

    private Long identificador;
    private Date dataInicioDesconto;
    private Date dataFinalDesconto;
    private Colaborador colaborador;
    private TipoCalculoEvento eventoConsignado;

    @Id
    @GeneratedValue
    @Column(name = "ID_CADASTRO_EVENTO_CONSIGNADO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * TemporalType.DATE stores only the calendar day. A value set with a time of day, such as 10
     * March at 15:00, comes back from the database without that time.
     */
    @Column(name = "DATA_INICIO_DESCONTO")
    @Temporal(TemporalType.DATE)
    public Date getDataInicioDesconto() {
        return dataInicioDesconto;
    }

    public void setDataInicioDesconto(Date dataInicioDesconto) {
        this.dataInicioDesconto = dataInicioDesconto;
    }

    @Column(name = "DATA_FINAL_DESCONTO")
    @Temporal(TemporalType.DATE)
    public Date getDataFinalDesconto() {
        return dataFinalDesconto;
    }

    public void setDataFinalDesconto(Date dataFinalDesconto) {
        this.dataFinalDesconto = dataFinalDesconto;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR")
    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }

    /**
     * The property is named eventoConsignado even though its type is TipoCalculoEvento, and
     * queries must use the property name.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EVENTO_CONSIGNADO")
    public TipoCalculoEvento getEventoConsignado() {
        return eventoConsignado;
    }

    public void setEventoConsignado(TipoCalculoEvento eventoConsignado) {
        this.eventoConsignado = eventoConsignado;
    }
}
