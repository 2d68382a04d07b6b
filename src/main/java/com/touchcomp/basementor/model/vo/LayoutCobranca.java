/*
 * Maps LAYOUT_COBRANCA to a JPA entity with a generated key and a lazy many-to-one link to
 * InstituicaoValores, so several layouts can reference one InstituicaoValores; the annotations on
 * the getters give property access.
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
@Table(name = "LAYOUT_COBRANCA")
public class LayoutCobranca {

    private Long identificador;
    private InstituicaoValores instituicaoValores;

    @Id
    @GeneratedValue
    @Column(name = "ID_LAYOUT_COBRANCA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The foreign key ID_INSTITUICAO_VALORES lives in this table, and a null value leaves the
     * layout with no institution.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_INSTITUICAO_VALORES")
    public InstituicaoValores getInstituicaoValores() {
        return instituicaoValores;
    }

    public void setInstituicaoValores(InstituicaoValores instituicaoValores) {
        this.instituicaoValores = instituicaoValores;
    }
}
