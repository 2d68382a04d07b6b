/*
 * JPA entity for table PERIODO_FOLHA_PAGAMENTO whose only persistent state is the generated
 * primary key.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PERIODO_FOLHA_PAGAMENTO")
public class PeriodoFolhaPagamento {

    private Long identificador;

    /**
     * Annotating the getter selects property access, so JPA goes through this getter and setter
     * for the key.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_PERIODO_FOLHA_PAGAMENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
