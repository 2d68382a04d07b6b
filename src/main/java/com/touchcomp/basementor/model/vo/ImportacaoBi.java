/*
 * Maps IMPORTACAO_BI, a record with a serial, control number, description and an inactive flag
 * with its reason, and it owns a list of RepositorioBi children. Persisting, merging or removing
 * an ImportacaoBi cascades to its repositories, and a repository dropped from the list is deleted.
 * Each RepositorioBi's importacaoBi property writes the foreign key, so that property must point
 * back here for a child added to the list.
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
@Table(name = "IMPORTACAO_BI")
public class ImportacaoBi {

    private Long identificador;
    private String serialLocalBI;
    private String numeroControle;
    private String descricao;
    /**
     * Initialised to 0, so a freshly constructed instance persists 0 unless setInativo is called;
     * rows loaded from the database overwrite it through the setter.
     */
    private Short inativo = 0;
    private String motivoInativo;
    /**
     * Starts empty so a new import can collect repositories before it is first persisted.
     */
    private List<RepositorioBi> repositorios = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_IMPORTACAO_BI")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The length values on these string columns shape the generated schema only; the setters
     * accept longer strings, and any overflow surfaces only when the database rejects the write.
     */
    @Column(name = "SERIAL_LOCAL_BI", length = 100)
    public String getSerialLocalBI() {
        return serialLocalBI;
    }

    public void setSerialLocalBI(String serialLocalBI) {
        this.serialLocalBI = serialLocalBI;
    }

    @Column(name = "NUMERO_CONTROLE", length = 20)
    public String getNumeroControle() {
        return numeroControle;
    }

    public void setNumeroControle(String numeroControle) {
        this.numeroControle = numeroControle;
    }

    @Column(name = "DESCRICAO", length = 200)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Column(name = "INATIVO")
    public Short getInativo() {
        return inativo;
    }

    public void setInativo(Short inativo) {
        this.inativo = inativo;
    }

    /**
     * The widest text column here, at 500; it is independent of inativo, and nothing in this class
     * clears it when the flag changes.
     */
    @Column(name = "MOTIVO_INATIVO", length = 500)
    public String getMotivoInativo() {
        return motivoInativo;
    }

    public void setMotivoInativo(String motivoInativo) {
        this.motivoInativo = motivoInativo;
    }

    /**
     * Inverse side of the relationship (mappedBy "importacaoBi") with cascade ALL and orphan
     * removal, so clearing this list on a managed entity deletes every repository row at the next
     * flush.
     */
    @OneToMany(mappedBy = "importacaoBi", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<RepositorioBi> getRepositorios() {
        return repositorios;
    }

    public void setRepositorios(List<RepositorioBi> repositorios) {
        this.repositorios = repositorios;
    }
}
