/*
 * JPA entity for one CNAB parametrization in PARAMETRIZACAO_CNAB: a lazy TipoCnab and
 * ConfiguracaoCnab, plus lists of CarteiraCobranca and TipoDoc stored in the join tables
 * PARAM_CNAB_CARTEIRA and PARAM_CNAB_TIPO_DOC. This entity owns both join tables, so changing
 * either list adds or removes link rows on flush. No cascade is declared, so the linked entities
 * themselves are not created or deleted through it.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "PARAMETRIZACAO_CNAB")
public class ParametrizacaoCnab {

    private Long identificador;
    private TipoCnab tipoCnab;
    /**
     * Both lists start empty rather than null, so callers can add without a null check, and a new
     * entity with empty lists writes no join rows.
     */
    private List<CarteiraCobranca> carteirasFinanceiras = new ArrayList<>();
    private List<TipoDoc> docsFinanceiros = new ArrayList<>();
    private ConfiguracaoCnab configuracaoCnab;

    @Id
    @GeneratedValue
    @Column(name = "ID_PARAMETRIZACAO_CNAB")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CNAB")
    public TipoCnab getTipoCnab() {
        return tipoCnab;
    }

    public void setTipoCnab(TipoCnab tipoCnab) {
        this.tipoCnab = tipoCnab;
    }

    /**
     * With no cascade, each CarteiraCobranca added here must already be persistent when this
     * entity is flushed. With no order column or ordering, the order of the list after a reload is
     * not defined.
     */
    @ManyToMany
    @JoinTable(name = "PARAM_CNAB_CARTEIRA",
            joinColumns = @JoinColumn(name = "ID_PARAMETRIZACAO_CNAB"),
            inverseJoinColumns = @JoinColumn(name = "ID_CARTEIRA_COBRANCA"))
    public List<CarteiraCobranca> getCarteirasFinanceiras() {
        return carteirasFinanceiras;
    }

    public void setCarteirasFinanceiras(List<CarteiraCobranca> carteirasFinanceiras) {
        this.carteirasFinanceiras = carteirasFinanceiras;
    }

    /**
     * Same rules as the carteiras list: TipoDoc entries must already be persistent, and only the
     * PARAM_CNAB_TIPO_DOC link rows follow changes to this list.
     */
    @ManyToMany
    @JoinTable(name = "PARAM_CNAB_TIPO_DOC",
            joinColumns = @JoinColumn(name = "ID_PARAMETRIZACAO_CNAB"),
            inverseJoinColumns = @JoinColumn(name = "ID_TIPO_DOC"))
    public List<TipoDoc> getDocsFinanceiros() {
        return docsFinanceiros;
    }

    public void setDocsFinanceiros(List<TipoDoc> docsFinanceiros) {
        this.docsFinanceiros = docsFinanceiros;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONFIGURACAO_CNAB")
    public ConfiguracaoCnab getConfiguracaoCnab() {
        return configuracaoCnab;
    }

    public void setConfiguracaoCnab(ConfiguracaoCnab configuracaoCnab) {
        this.configuracaoCnab = configuracaoCnab;
    }
}
