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
@Table(name = "ITEM_BORDERO_PAGAMENTO")
public class ItemBorderoPagamento {

    private Long identificador;
    private BorderoPagamento borderoPagamento;
    private ItemLiberacaoTitulos itemLiberacao;
    private Titulo titulo;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_BORDERO_PAGAMENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_BORDERO_PAGAMENTO")
    public BorderoPagamento getBorderoPagamento() {
        return borderoPagamento;
    }

    public void setBorderoPagamento(BorderoPagamento borderoPagamento) {
        this.borderoPagamento = borderoPagamento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_LIBERACAO_TITULOS")
    public ItemLiberacaoTitulos getItemLiberacao() {
        return itemLiberacao;
    }

    public void setItemLiberacao(ItemLiberacaoTitulos itemLiberacao) {
        this.itemLiberacao = itemLiberacao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TITULO")
    public Titulo getTitulo() {
        return titulo;
    }

    public void setTitulo(Titulo titulo) {
        this.titulo = titulo;
    }
}
