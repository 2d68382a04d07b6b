/*
 * Maps LAYOUT_FOLHA_PAGAMENTO to a JPA entity that links one CnabFolhaAtivos and one ContaValores
 * through lazy many-to-one keys and keeps a free-text POSICOES value. Property access applies
 * because @Id is on a getter, so renaming a getter renames the mapped property.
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
@Table(name = "LAYOUT_FOLHA_PAGAMENTO")
public class LayoutFolhaPagamento {

    private Long identificador;
    private CnabFolhaAtivos cnabFolhaAtivos;
    private String posicoes;
    private ContaValores contaValor;

    @Id
    @GeneratedValue
    @Column(name = "ID_LAYOUT_FOLHA_PAGAMENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CNAB_FOLHA_ATIVOS")
    public CnabFolhaAtivos getCnabFolhaAtivos() {
        return cnabFolhaAtivos;
    }

    public void setCnabFolhaAtivos(CnabFolhaAtivos cnabFolhaAtivos) {
        this.cnabFolhaAtivos = cnabFolhaAtivos;
    }

    @Column(name = "POSICOES")
    public String getPosicoes() {
        return posicoes;
    }

    public void setPosicoes(String posicoes) {
        this.posicoes = posicoes;
    }

    /**
     * The property is named contaValor while its type is ContaValores, and queries must use
     * contaValor.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTA_VALORES")
    public ContaValores getContaValor() {
        return contaValor;
    }

    public void setContaValor(ContaValores contaValor) {
        this.contaValor = contaValor;
    }
}
