/*
 * Maps ARQUIVAMENTO_DOC as a JPA entity pairing a voClass string and an idRegistro number with a
 * list of ArquivamentoDocItens, which own the foreign key and are saved, merged and removed with
 * it.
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
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "ARQUIVAMENTO_DOC")
public class ArquivamentoDoc {

    private Long identificador;
    /**
     * Stored in a column of at most 300 characters.
     */
    private String voClass;
    /**
     * Plain Long column, not a relation, so the mapping enforces no link to any other table.
     */
    private Long idRegistro;
    private List<ArquivamentoDocItens> itensDoc = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_ARQUIVAMENTO_DOC")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "VO_CLASS", length = 300)
    public String getVoClass() {
        return voClass;
    }

    public void setVoClass(String voClass) {
        this.voClass = voClass;
    }

    @Column(name = "ID_REGISTRO")
    public Long getIdRegistro() {
        return idRegistro;
    }

    public void setIdRegistro(Long idRegistro) {
        this.idRegistro = idRegistro;
    }

    /**
     * EAGER with FetchMode.SELECT loads the items by a separate query as soon as the document
     * loads, instead of a join or a lazy proxy.
     */
    @OneToMany(mappedBy = "arquivamentoDoc", cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    public List<ArquivamentoDocItens> getItensDoc() {
        return itensDoc;
    }

    public void setItensDoc(List<ArquivamentoDocItens> itensDoc) {
        this.itensDoc = itensDoc;
    }
}
