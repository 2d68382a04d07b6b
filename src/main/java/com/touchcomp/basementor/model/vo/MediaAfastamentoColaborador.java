/*
 * JPA entity for table MEDIA_AFASTAMENTO_COLABORADOR that pairs a lazily loaded TipoCalculoEvento
 * with a Short average type. It also holds a reference and a value as Doubles, plus a Short
 * informarValor flag. The provider uses the no-argument constructor when loading rows. The
 * two-argument constructor lets callers start an instance keyed by calculation type and average
 * type and fill in the numbers later.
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
@Table(name = "MEDIA_AFASTAMENTO_COLABORADOR")
public class MediaAfastamentoColaborador {

    private Long identificador;
    private TipoCalculoEvento tipoCalculoEvento;
    private Short tipoMedia;
    /**
     * Both referencia and valor are boxed Doubles, so they can be null on a new instance and must
     * be checked before unboxing.
     */
    private Double referencia;
    private Double valor;
    private Short informarValor;

    public MediaAfastamentoColaborador() {
    }

    /**
     * Sets only these two fields; identificador, referencia, valor and informarValor stay null
     * until they are set or loaded.
     */
    public MediaAfastamentoColaborador(TipoCalculoEvento tipoCalculoEvento, Short tipoMedia) {
        this.tipoCalculoEvento = tipoCalculoEvento;
        this.tipoMedia = tipoMedia;
    }

    @Id
    @GeneratedValue
    @Column(name = "ID_MEDIA_AFASTAMENT_COLABORADOR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CALCULO_EVENTO")
    public TipoCalculoEvento getTipoCalculoEvento() {
        return tipoCalculoEvento;
    }

    public void setTipoCalculoEvento(TipoCalculoEvento tipoCalculoEvento) {
        this.tipoCalculoEvento = tipoCalculoEvento;
    }

    @Column(name = "TIPO_MEDIA")
    public Short getTipoMedia() {
        return tipoMedia;
    }

    public void setTipoMedia(Short tipoMedia) {
        this.tipoMedia = tipoMedia;
    }

    @Column(name = "REFERENCIA")
    public Double getReferencia() {
        return referencia;
    }

    public void setReferencia(Double referencia) {
        this.referencia = referencia;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    @Column(name = "INFORMAR_VALOR")
    public Short getInformarValor() {
        return informarValor;
    }

    public void setInformarValor(Short informarValor) {
        this.informarValor = informarValor;
    }
}
