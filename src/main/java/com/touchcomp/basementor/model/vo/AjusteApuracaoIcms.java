/*
 * Maps a row of AJUSTE_APURACAO_ICMS holding a numeric adjustment value and a complementary text,
 * with links to a TipoAjusteApIcms and a LoteContabil, all accessed by the provider through the
 * annotated getters.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "AJUSTE_APURACAO_ICMS")
public class AjusteApuracaoIcms {

    private Long identificador;
    private TipoAjusteApIcms tipoAjusteApIcms;
    private Double valorAjuste;
    private String descricaoCompl;
    private LoteContabil loteContabil;

    /**
     * Null until the provider generates it on persist.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_AJUSTE_APURACAO_ICMS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_AJUSTE_AP_ICMS")
    public TipoAjusteApIcms getTipoAjusteApIcms() {
        return tipoAjusteApIcms;
    }

    public void setTipoAjusteApIcms(TipoAjusteApIcms tipoAjusteApIcms) {
        this.tipoAjusteApIcms = tipoAjusteApIcms;
    }

    /**
     * Wrapper type, so a missing value stays null rather than reading as 0.
     */
    @Column(name = "VALOR_AJUSTE")
    public Double getValorAjuste() {
        return valorAjuste;
    }

    public void setValorAjuste(Double valorAjuste) {
        this.valorAjuste = valorAjuste;
    }

    @Column(name = "DESCRICAO_COMPL")
    public String getDescricaoCompl() {
        return descricaoCompl;
    }

    public void setDescricaoCompl(String descricaoCompl) {
        this.descricaoCompl = descricaoCompl;
    }

    /**
     * Unlike the type link, this one cascades every operation: persisting, merging, refreshing,
     * detaching or removing this row is applied to the linked LoteContabil too, so deleting the
     * adjustment also deletes its lot.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_LOTE_CONTABIL")
    public LoteContabil getLoteContabil() {
        return loteContabil;
    }

    public void setLoteContabil(LoteContabil loteContabil) {
        this.loteContabil = loteContabil;
    }
}
