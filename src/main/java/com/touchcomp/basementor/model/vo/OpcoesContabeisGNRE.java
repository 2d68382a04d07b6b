/*
 * Maps OPCOES_CONTABEIS_GNRE, a row tied to one OpcoesContabeisFiscal that carries a Short
 * contabilizar value and owns a list of OpcoesContabeisGNREUf rows. The child rows hold the
 * foreign key back to this row. The list mirrors that key, and saves and deletes on this entity
 * cascade down to the children.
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
@Table(name = "OPCOES_CONTABEIS_GNRE")
public class OpcoesContabeisGNRE {

    private Long identificador;
    private OpcoesContabeisFiscal opcoesContabeisFiscal;
    private Short contabilizar;
    /**
     * Starts as an empty list so a new instance can take children before it is saved. The setter
     * can still replace it with another list or with null.
     */
    private List<OpcoesContabeisGNREUf> opcoesContabeisGnreUf = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_OPCOES_CONTABEIS_GNRE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_OPCOES_CONTABEIS_FISCAL")
    public OpcoesContabeisFiscal getOpcoesContabeisFiscal() {
        return opcoesContabeisFiscal;
    }

    public void setOpcoesContabeisFiscal(OpcoesContabeisFiscal opcoesContabeisFiscal) {
        this.opcoesContabeisFiscal = opcoesContabeisFiscal;
    }

    /**
     * Held as a nullable Short with no range checked here. A NULL column reads back as null, not
     * zero.
     */
    @Column(name = "CONTABILIZAR")
    public Short getContabilizar() {
        return contabilizar;
    }

    public void setContabilizar(Short contabilizar) {
        this.contabilizar = contabilizar;
    }

    /**
     * Because of mappedBy, ID_OPCOES_CONTABEIS_GNRE is written from each child's
     * opcoesContabeisGNRE property. A child added to this list must also point back to this
     * entity, or its key column stays empty. orphanRemoval deletes a child once it is removed from
     * the list.
     */
    @OneToMany(mappedBy = "opcoesContabeisGNRE", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<OpcoesContabeisGNREUf> getOpcoesContabeisGnreUf() {
        return opcoesContabeisGnreUf;
    }

    public void setOpcoesContabeisGnreUf(List<OpcoesContabeisGNREUf> opcoesContabeisGnreUf) {
        this.opcoesContabeisGnreUf = opcoesContabeisGnreUf;
    }
}
