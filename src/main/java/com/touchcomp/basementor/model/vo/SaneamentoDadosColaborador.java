/*
 * Maps a header with one TipoEventoEsocial and its list of ItemSaneamentoDadosColaborador
 * children. The children are written and removed together with the header through cascading. The
 * table name SANEAMENTO_DADOS_ESOCIAL differs from the class name.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "SANEAMENTO_DADOS_ESOCIAL")
public class SaneamentoDadosColaborador {

    private Long identificador;
    private TipoEventoEsocial tipoEvento;
    /**
     * Starts as an empty list, so a new instance never returns null here unless setItemSaneamento
     * is given null.
     */
    private List<ItemSaneamentoDadosColaborador> itemSaneamento = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_SANEAMENTO_DADOS_ESOCIAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_EVENTO")
    public TipoEventoEsocial getTipoEvento() {
        return tipoEvento;
    }

    public void setTipoEvento(TipoEventoEsocial tipoEvento) {
        this.tipoEvento = tipoEvento;
    }

    /**
     * Unidirectional one-to-many: the foreign key ID_SANEAMENTO_DADOS_COLAB lives in the item
     * table. CascadeType.ALL persists, merges and removes items along with the header. Without
     * orphanRemoval, dropping an item from the list unlinks it rather than deleting it.
     */
    @OneToMany(cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_SANEAMENTO_DADOS_COLAB")
    public List<ItemSaneamentoDadosColaborador> getItemSaneamento() {
        return itemSaneamento;
    }

    public void setItemSaneamento(List<ItemSaneamentoDadosColaborador> itemSaneamento) {
        this.itemSaneamento = itemSaneamento;
    }
}
