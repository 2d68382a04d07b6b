/*
 * JPA entity for ITEM_CONTROLE_EXAMES_FUNCAO that links one ControleExames to one Funcao, as a row
 * of two lazily loaded foreign keys.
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
@Table(name = "ITEM_CONTROLE_EXAMES_FUNCAO")
public class ItemControleExamesFuncao {

    private Long identificador;
    private ControleExames controleExame;
    private Funcao funcao;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_CONTROLE_EXAMES_FUNCAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * No unique constraint is declared on the pair, so more than one row can link the same
     * ControleExames and Funcao. Neither reference cascades, so both must already be persisted.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTROLE_EXAME")
    public ControleExames getControleExame() {
        return controleExame;
    }

    public void setControleExame(ControleExames controleExame) {
        this.controleExame = controleExame;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FUNCAO")
    public Funcao getFuncao() {
        return funcao;
    }

    public void setFuncao(Funcao funcao) {
        this.funcao = funcao;
    }
}
