/*
 * Holds one detail line of an error as a generated id and five nullable text columns: CODIGO,
 * VALOR_ENVIADO, VALOR_ESPERADO, LIMITE and DESC_COMPLETA. It has no reference back to its parent.
 * The ErroAverbacaoCte collection mapping writes the ID_ERRO_AVERBACAO_CTE column that links it,
 * so a detail saved on its own has no parent.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ERRO_DETALHE_AVERBACAO")
public class ErroDetalheAverbacao {

    private Long identificador;
    private String codigo;
    private String valorEnviado;
    private String valorEsperado;
    private String limite;
    private String descCompleta;

    @Id
    @GeneratedValue
    @Column(name = "ID_ERRO_DETALHE_AVERBACAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "CODIGO")
    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    @Column(name = "VALOR_ENVIADO")
    public String getValorEnviado() {
        return valorEnviado;
    }

    public void setValorEnviado(String valorEnviado) {
        this.valorEnviado = valorEnviado;
    }

    @Column(name = "VALOR_ESPERADO")
    public String getValorEsperado() {
        return valorEsperado;
    }

    public void setValorEsperado(String valorEsperado) {
        this.valorEsperado = valorEsperado;
    }

    /**
     * LIMITE is text, not a number, so any numeric comparison against it must parse the value
     * first.
     */
    @Column(name = "LIMITE")
    public String getLimite() {
        return limite;
    }

    public void setLimite(String limite) {
        this.limite = limite;
    }

    @Column(name = "DESC_COMPLETA")
    public String getDescCompleta() {
        return descCompleta;
    }

    public void setDescCompleta(String descCompleta) {
        this.descCompleta = descCompleta;
    }
}
