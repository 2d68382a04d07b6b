/*
 * Maps TIPO_PAGAMENTO as a JPA entity with a generated key and a short numeric code.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TIPO_PAGAMENTO")
public class TipoPagamento {

    private Long identificador;
    /**
     * As a Short wrapper, null stays null in CODIGO, and values outside -32768 to 32767 cannot be
     * held.
     */
    private Short codigo;

    @Id
    @GeneratedValue
    @Column(name = "ID_TIPO_PAGAMENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "CODIGO")
    public Short getCodigo() {
        return codigo;
    }

    public void setCodigo(Short codigo) {
        this.codigo = codigo;
    }
}
