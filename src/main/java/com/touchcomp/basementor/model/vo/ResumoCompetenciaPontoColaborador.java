/*
 * JPA entity that stores one quantity for a pairing of a ColaboradorApuracaoPontoFolha with a
 * TipoCalculoEvento. Both links are lazy many-to-one foreign keys, and the number is kept in
 * QUANTIDADE. The mapping annotations sit on the getters, so the provider reads and writes state
 * through these accessors rather than through the fields.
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
@Table(name = "RESUMO_COMPETENCIA_PONTO_COLABO")
public class ResumoCompetenciaPontoColaborador {

    private Long identificador;
    private ColaboradorApuracaoPontoFolha colaboradorApuracao;
    private TipoCalculoEvento tipoCalculoEvento;
    private Double quantidade;

    /**
     * The key comes from the provider's default generation strategy when the row is persisted, so
     * it stays null on a new instance until then.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_RESUMO_COMPETENCIA_PONTO_COL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR_APURACAO")
    public ColaboradorApuracaoPontoFolha getColaboradorApuracao() {
        return colaboradorApuracao;
    }

    public void setColaboradorApuracao(ColaboradorApuracaoPontoFolha colaboradorApuracao) {
        this.colaboradorApuracao = colaboradorApuracao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CALCULO_EVENTO")
    public TipoCalculoEvento getTipoCalculoEvento() {
        return tipoCalculoEvento;
    }

    public void setTipoCalculoEvento(TipoCalculoEvento tipoCalculoEvento) {
        this.tipoCalculoEvento = tipoCalculoEvento;
    }

    /**
     * Boxed Double, so a NULL column reads as null; unboxing that into a primitive double throws
     * NullPointerException.
     */
    @Column(name = "QUANTIDADE")
    public Double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Double quantidade) {
        this.quantidade = quantidade;
    }
}
