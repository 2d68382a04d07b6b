/*
 * Persists a reference group whose six lists each keep their own join or collection table, keyed
 * by ID_GRUPO_DOCUMENTOS_REF_PR. Four document types are linked many-to-many: Cte, CupomFiscal,
 * NotaFiscalPropria and NotaFiscalTerceiros, the last in three separate lists. Process numbers are
 * stored as plain strings owned by the group. No document list cascades, so linked documents must
 * exist before the group is saved, and taking one out of a list deletes only its link row.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

/**
 * The documents an own invoice refers to: CT-e, coupons, model 1/1A and producer invoices, own
 * and third-party invoices, and the numbers of the processes.
 */
@Entity
@Table(name = "GRUPO_DOCUMENTOS_REF_PR")
public class GrupoDocumentosRefPR {

    private Long identificador;
    /**
     * Every list starts empty, so the getters return an empty list on a fresh instance, though a
     * setter may put null in its place.
     */
    private List<Cte> ctes = new ArrayList<>();
    private List<CupomFiscal> cuponsFiscais = new ArrayList<>();
    /**
     * notasMod1A, notasProdutor and notasTerceiros share the type NotaFiscalTerceiros but each
     * uses a distinct join table. One note can therefore appear in several lists, and membership
     * in one says nothing about the others.
     */
    private List<NotaFiscalTerceiros> notasMod1A = new ArrayList<>();
    private List<NotaFiscalTerceiros> notasProdutor = new ArrayList<>();
    private List<NotaFiscalPropria> notasProprias = new ArrayList<>();
    private List<NotaFiscalTerceiros> notasTerceiros = new ArrayList<>();
    private List<String> processosReferenciados = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_GRUPO_DOCUMENTOS_REF_PR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This is the owning side with no mappedBy, so the link rows in GRUPO_DOC_REF_PR_CTE are
     * written from this list alone; nothing on Cte needs to change.
     */
    @ManyToMany
    @JoinTable(name = "GRUPO_DOC_REF_PR_CTE",
            joinColumns = @JoinColumn(name = "ID_GRUPO_DOCUMENTOS_REF_PR"),
            inverseJoinColumns = @JoinColumn(name = "ID_CTE"))
    public List<Cte> getCtes() {
        return ctes;
    }

    public void setCtes(List<Cte> ctes) {
        this.ctes = ctes;
    }

    @ManyToMany
    @JoinTable(name = "GRUPO_DOC_REF_PR_CUPOM",
            joinColumns = @JoinColumn(name = "ID_GRUPO_DOCUMENTOS_REF_PR"),
            inverseJoinColumns = @JoinColumn(name = "ID_CUPOM_FISCAL"))
    public List<CupomFiscal> getCuponsFiscais() {
        return cuponsFiscais;
    }

    public void setCuponsFiscais(List<CupomFiscal> cuponsFiscais) {
        this.cuponsFiscais = cuponsFiscais;
    }

    @ManyToMany
    @JoinTable(name = "GRUPO_DOC_REF_PR_NOTA_MOD1A",
            joinColumns = @JoinColumn(name = "ID_GRUPO_DOCUMENTOS_REF_PR"),
            inverseJoinColumns = @JoinColumn(name = "ID_NOTA_FISCAL_TERCEIROS"))
    public List<NotaFiscalTerceiros> getNotasMod1A() {
        return notasMod1A;
    }

    public void setNotasMod1A(List<NotaFiscalTerceiros> notasMod1A) {
        this.notasMod1A = notasMod1A;
    }

    @ManyToMany
    @JoinTable(name = "GRUPO_DOC_REF_PR_NOTA_PRODUTOR",
            joinColumns = @JoinColumn(name = "ID_GRUPO_DOCUMENTOS_REF_PR"),
            inverseJoinColumns = @JoinColumn(name = "ID_NOTA_FISCAL_TERCEIROS"))
    public List<NotaFiscalTerceiros> getNotasProdutor() {
        return notasProdutor;
    }

    public void setNotasProdutor(List<NotaFiscalTerceiros> notasProdutor) {
        this.notasProdutor = notasProdutor;
    }

    @ManyToMany
    @JoinTable(name = "GRUPO_DOC_REF_PR_NOTA_PROPRIA",
            joinColumns = @JoinColumn(name = "ID_GRUPO_DOCUMENTOS_REF_PR"),
            inverseJoinColumns = @JoinColumn(name = "ID_NOTA_FISCAL_PROPRIA"))
    public List<NotaFiscalPropria> getNotasProprias() {
        return notasProprias;
    }

    public void setNotasProprias(List<NotaFiscalPropria> notasProprias) {
        this.notasProprias = notasProprias;
    }

    @ManyToMany
    @JoinTable(name = "GRUPO_DOC_REF_PR_NOTA_TERCEIROS",
            joinColumns = @JoinColumn(name = "ID_GRUPO_DOCUMENTOS_REF_PR"),
            inverseJoinColumns = @JoinColumn(name = "ID_NOTA_FISCAL_TERCEIROS"))
    public List<NotaFiscalTerceiros> getNotasTerceiros() {
        return notasTerceiros;
    }

    public void setNotasTerceiros(List<NotaFiscalTerceiros> notasTerceiros) {
        this.notasTerceiros = notasTerceiros;
    }

    /**
     * An element collection has no identity of its own: the strings live only in
     * GRUPO_DOC_REF_PR_PROCESSO, are saved and deleted with the group, and list changes are
     * written back when the group is flushed. The length of 60 only shapes the column definition;
     * nothing here checks string length before saving.
     */
    @ElementCollection
    @CollectionTable(name = "GRUPO_DOC_REF_PR_PROCESSO", joinColumns = @JoinColumn(name = "ID_GRUPO_DOCUMENTOS_REF_PR"))
    @Column(name = "NUMERO_PROCESSO", length = 60)
    public List<String> getProcessosReferenciados() {
        return processosReferenciados;
    }

    public void setProcessosReferenciados(List<String> processosReferenciados) {
        this.processosReferenciados = processosReferenciados;
    }
}
