/*
 * Persists a Fornecedor together with the NotaAquisicaoProdRural rows it owns. Those rows are
 * saved and deleted with it through a cascaded one-to-many keyed by their fornecedorProducaoRural
 * property.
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
@Table(name = "ESOC_FORNECEDOR_PRODUCAO_RURAL")
public class EsocFornecedorProducaoRural {

    private Long identificador;
    private Fornecedor fornecedor;
    private List<NotaAquisicaoProdRural> notasAqProdRural = new ArrayList<>();

    /**
     * JPA needs this no-argument constructor to create instances when loading rows, because
     * declaring the other constructor removes the default one.
     */
    public EsocFornecedorProducaoRural() {
    }

    /**
     * Sets only the supplier. The id stays null until the entity is persisted, and the note list
     * starts empty.
     */
    public EsocFornecedorProducaoRural(Fornecedor fornecedor) {
        this.fornecedor = fornecedor;
    }

    @Id
    @GeneratedValue
    @Column(name = "ID_ESOC_FORNECEDOR_PRODUCAO_RUR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FORNECEDOR")
    public Fornecedor getFornecedor() {
        return fornecedor;
    }

    public void setFornecedor(Fornecedor fornecedor) {
        this.fornecedor = fornecedor;
    }

    /**
     * Each note must set fornecedorProducaoRural to this object, or it is saved without the link.
     * Removing a note from the list deletes its row.
     */
    @OneToMany(mappedBy = "fornecedorProducaoRural", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<NotaAquisicaoProdRural> getNotasAqProdRural() {
        return notasAqProdRural;
    }

    public void setNotasAqProdRural(List<NotaAquisicaoProdRural> notasAqProdRural) {
        this.notasAqProdRural = notasAqProdRural;
    }
}
