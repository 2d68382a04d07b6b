/*
 * Maps TABELA_PRECOS_DINAMICA as a parent that owns its TabelaPrecosDinamicaEmpresa rows through a
 * cascading list that starts empty. TabelaPrecosDinamicaCond rows also point here but are saved
 * and deleted on their own.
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
@Table(name = "TABELA_PRECOS_DINAMICA")
public class TabelaPrecosDinamica {

    private Long identificador;
    private List<TabelaPrecosDinamicaEmpresa> empresas = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_TABELA_PRECOS_DINAMICA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This is the inverse side: each child's tabelaPrecDinamica must be set to this parent, or its
     * ID_TABELA_PRECOS_DINAMICA stays null. Cascade ALL saves and removes children with the
     * parent, and orphanRemoval deletes a child dropped from the list. Edit the list the getter
     * returns rather than swapping it through the setter.
     */
    @OneToMany(mappedBy = "tabelaPrecDinamica", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<TabelaPrecosDinamicaEmpresa> getEmpresas() {
        return empresas;
    }

    public void setEmpresas(List<TabelaPrecosDinamicaEmpresa> empresas) {
        this.empresas = empresas;
    }
}
