package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "OPCOES_FATURAMENTO")
public class OpcoesFaturamento {

    private Long identificador;
    private Short tipoCalculoST;
    private Short usarCategoriaST;
    private Short versaoNFe;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPCOES_FATURAMENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "TIPO_CALCULO_ST")
    public Short getTipoCalculoST() {
        return tipoCalculoST;
    }

    public void setTipoCalculoST(Short tipoCalculoST) {
        this.tipoCalculoST = tipoCalculoST;
    }

    @Column(name = "USAR_CATEGORIA_ST")
    public Short getUsarCategoriaST() {
        return usarCategoriaST;
    }

    public void setUsarCategoriaST(Short usarCategoriaST) {
        this.usarCategoriaST = usarCategoriaST;
    }

    @Column(name = "VERSAO_NFE")
    public Short getVersaoNFe() {
        return versaoNFe;
    }

    public void setVersaoNFe(Short versaoNFe) {
        this.versaoNFe = versaoNFe;
    }
}
