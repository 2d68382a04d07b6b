/*
 * Maps CONFIGURACAO_CNAB, holding a layout text and the ItemConfiguracaoCnab rows that belong to
 * it. Items are saved, merged and deleted together with this row. Their foreign key is written
 * from each item's configuracaoCnab property, not from this list.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "CONFIGURACAO_CNAB")
public class ConfiguracaoCnab {

    private Long identificador;
    private List<ItemConfiguracaoCnab> itensConfiguracaoCnab = new ArrayList<>();
    private String layout;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONFIGURACAO_CNAB")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Removing an item from this list deletes its row on flush. Adding an item links it only if
     * that item's configuracaoCnab is also set to this object.
     */
    @OneToMany(mappedBy = "configuracaoCnab", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemConfiguracaoCnab> getItensConfiguracaoCnab() {
        return itensConfiguracaoCnab;
    }

    public void setItensConfiguracaoCnab(List<ItemConfiguracaoCnab> itensConfiguracaoCnab) {
        this.itensConfiguracaoCnab = itensConfiguracaoCnab;
    }

    @Column(name = "LAYOUT_CNAB")
    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }
}
