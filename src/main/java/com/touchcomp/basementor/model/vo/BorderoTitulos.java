/*
 * Maps table BORDERO_TITULOS, which holds a company, a CarteiraCobranca and a list of
 * ItemBorderoCobranca rows. Every operation on the header cascades to those rows, and a row
 * removed from the list is deleted as an orphan. The rows own the foreign key and must reference
 * this header before they are saved.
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
@Table(name = "BORDERO_TITULOS")
public class BorderoTitulos {

    private Long identificador;
    private List<ItemBorderoCobranca> itemBorderoCobranca = new ArrayList<>();
    private CarteiraCobranca carteiraCobranca;
    private Empresa empresa;

    @Id
    @GeneratedValue
    @Column(name = "ID_BORDERO_TITULOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * mappedBy names the property borderoCobranca on ItemBorderoCobranca, not borderoTitulos.
     * Renaming either side must keep them equal, or the provider rejects the mapping.
     */
    @OneToMany(mappedBy = "borderoCobranca", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemBorderoCobranca> getItemBorderoCobranca() {
        return itemBorderoCobranca;
    }

    public void setItemBorderoCobranca(List<ItemBorderoCobranca> itemBorderoCobranca) {
        this.itemBorderoCobranca = itemBorderoCobranca;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CARTEIRA_COBRANCA")
    public CarteiraCobranca getCarteiraCobranca() {
        return carteiraCobranca;
    }

    public void setCarteiraCobranca(CarteiraCobranca carteiraCobranca) {
        this.carteiraCobranca = carteiraCobranca;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }
}
