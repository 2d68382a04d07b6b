/*
 * Maps FORMA_LANCAMENTO_CNAB as a code and a description paired with a lazily loaded
 * TipoServicoCnabPagamento. The provider generates the key on persist, and all state passes
 * through the annotated getters.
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
@Table(name = "FORMA_LANCAMENTO_CNAB")
public class FormaLancamentoCnab {

    private Long identificador;
    /**
     * codigo and descricao declare no length, so schema generation uses the JPA default of 255 for
     * both.
     */
    private String codigo;
    private String descricao;
    private TipoServicoCnabPagamento tipoServico;

    @Id
    @GeneratedValue
    @Column(name = "ID_FORMA_LANCAMENTO_CNAB")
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

    @Column(name = "DESCRICAO")
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * The property is named tipoServico while the column is ID_TIPO_SERVICO_CNAB_PAGAMENTO, and
     * JPQL uses the property name. The returned object may be a proxy that needs an open session
     * on first use.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_SERVICO_CNAB_PAGAMENTO")
    public TipoServicoCnabPagamento getTipoServico() {
        return tipoServico;
    }

    public void setTipoServico(TipoServicoCnabPagamento tipoServico) {
        this.tipoServico = tipoServico;
    }
}
