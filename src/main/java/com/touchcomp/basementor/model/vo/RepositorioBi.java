package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "REPOSITORIO_BI")
public class RepositorioBi {

    private Long identificador;
    private List<Nodo> nodos = new ArrayList<>();
    private ImportacaoBi importacaoBi;

    @Id
    @GeneratedValue
    @Column(name = "ID_REPOSITORIO_BI")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToMany
    @JoinTable(name = "REPOSITORIO_BI_NODO",
            joinColumns = @JoinColumn(name = "ID_REPOSITORIO_BI"),
            inverseJoinColumns = @JoinColumn(name = "ID_NODO"))
    public List<Nodo> getNodos() {
        return nodos;
    }

    public void setNodos(List<Nodo> nodos) {
        this.nodos = nodos;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_IMPORTACAO_BI")
    public ImportacaoBi getImportacaoBi() {
        return importacaoBi;
    }

    public void setImportacaoBi(ImportacaoBi importacaoBi) {
        this.importacaoBi = importacaoBi;
    }
}
