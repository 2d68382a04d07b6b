/*
 * Persists a group that owns a list of CompensacaoChequeTerceiros rows and is keyed by a generated
 * Long. The child rows hold the foreign key, and every entity operation on the group cascades to
 * them.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "GRUPO_COMPENSACAO_TERCEIROS")
public class GrupoCompensacaoTerceiros {

    private Long identificador;
    /**
     * Starts empty, so a new group has no children rather than null. Each child's grupoCompensacao
     * owns the join column, so set it when adding here. A child taken out of this list while the
     * group is managed is deleted as an orphan.
     */
    private List<CompensacaoChequeTerceiros> compensacaoChequesTerceiros = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_GRUPO_COMPENSACAO_TERCEIROS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @OneToMany(mappedBy = "grupoCompensacao", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<CompensacaoChequeTerceiros> getCompensacaoChequesTerceiros() {
        return compensacaoChequesTerceiros;
    }

    public void setCompensacaoChequesTerceiros(List<CompensacaoChequeTerceiros> compensacaoChequesTerceiros) {
        this.compensacaoChequesTerceiros = compensacaoChequesTerceiros;
    }
}
