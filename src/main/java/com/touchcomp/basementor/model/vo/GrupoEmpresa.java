/*
 * Maps a company group whose EmpresaDados members point back through grupoEmpresa, with equality
 * based on the generated id once it exists and on object identity before that.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "GRUPO_EMPRESA")
public class GrupoEmpresa {

    private Long identificador;
    private List<EmpresaDados> empresas = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_GRUPO_EMPRESA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This is the inverse side, so adding an EmpresaDados here writes nothing unless that member's
     * grupoEmpresa is also set.
     */
    @OneToMany(mappedBy = "grupoEmpresa")
    public List<EmpresaDados> getEmpresas() {
        return empresas;
    }

    public void setEmpresas(List<EmpresaDados> empresas) {
        this.empresas = empresas;
    }

    @Override
    public boolean equals(Object o) {
        // Unsaved instances, and any argument that is not a GrupoEmpresa, fall back to identity.
        // Saved instances compare ids through the other's getter, so two separately loaded
        // instances with id 7 are equal, while two new instances never are unless they are the
        // same object.
        if (identificador == null || !(o instanceof GrupoEmpresa)) {
            return this == o;
        }
        return identificador.equals(((GrupoEmpresa) o).getIdentificador());
    }

    @Override
    public int hashCode() {
        // The hash switches from identity to the id's hash once an id is assigned, matching the
        // two branches of equals.
        return identificador == null ? super.hashCode() : identificador.hashCode();
    }
}
