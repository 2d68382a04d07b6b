/*
 * Maps VALOR_FIXO_DADO_ADICIONAL, each row pointing lazily at one DadoAdicionalBI, and several
 * rows may share the same one. Equality is object identity, since equals is not overridden.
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
@Table(name = "VALOR_FIXO_DADO_ADICIONAL")
public class ValorFixoDadoAdicional {

    private Long identificador;
    private DadoAdicionalBI dadoAdicional;

    @Id
    @GeneratedValue
    @Column(name = "ID_VALOR_FIXO_DADO_ADICIONAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The property name is dadoAdicional, while the type is DadoAdicionalBI and the column is
     * ID_DADO_ADICIONAL, so queries use dadoAdicional. It is loaded on first read.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_DADO_ADICIONAL")
    public DadoAdicionalBI getDadoAdicional() {
        return dadoAdicional;
    }

    public void setDadoAdicional(DadoAdicionalBI dadoAdicional) {
        this.dadoAdicional = dadoAdicional;
    }
}
