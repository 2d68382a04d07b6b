/*
 * Maps a row of ITEM_INF_ADIC_ITEM_CONF_NF_TERC to a JPA entity that stores a text value against
 * one ItemModeloFichaTecnica within one InfAdicionalItemConfNFTerc. Both links are lazy
 * many-to-one references, and with the annotations on the getters the provider uses property
 * access.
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
@Table(name = "ITEM_INF_ADIC_ITEM_CONF_NF_TERC")
public class ItemInfAdicionalItemConfNFTerc {

    private Long identificador;
    private InfAdicionalItemConfNFTerc infAdicionalItemConfNFe;
    private ItemModeloFichaTecnica itensModeloFichaTecnica;
    private String valor;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITE_INF_ADI_ITE_CONF_NF_TERC")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_INF_ADICIO_ITEM_CONF_NF_TERC")
    public InfAdicionalItemConfNFTerc getInfAdicionalItemConfNFe() {
        return infAdicionalItemConfNFe;
    }

    public void setInfAdicionalItemConfNFe(InfAdicionalItemConfNFTerc infAdicionalItemConfNFe) {
        this.infAdicionalItemConfNFe = infAdicionalItemConfNFe;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_MODELO_FICHA_TECNICA")
    public ItemModeloFichaTecnica getItensModeloFichaTecnica() {
        return itensModeloFichaTecnica;
    }

    public void setItensModeloFichaTecnica(ItemModeloFichaTecnica itensModeloFichaTecnica) {
        this.itensModeloFichaTecnica = itensModeloFichaTecnica;
    }

    /**
     * The length of 100 sizes the column when the schema is generated; JPA does not truncate
     * longer strings, so what happens to them is up to the database.
     */
    @Column(name = "VALOR", length = 100)
    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }
}
