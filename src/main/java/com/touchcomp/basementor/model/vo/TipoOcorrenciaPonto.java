/*
 * Maps TIPO_OCORRENCIA_PONTO as a JPA entity with a generated key and a short code in CODIGO.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TIPO_OCORRENCIA_PONTO")
public class TipoOcorrenciaPonto {

    private Long identificador;
    /**
     * The Short wrapper keeps null distinct from zero, and its range is -32768 to 32767.
     */
    private Short codigo;

    @Id
    @GeneratedValue
    @Column(name = "ID_TIPO_OCORRENCIA_PONTO")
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
