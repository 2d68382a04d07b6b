/*
 * Maps a people group with a generated Long key. Its pessoas list mirrors Pessoa.grupoPessoas,
 * which owns the foreign key.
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
@Table(name = "GRUPO_PESSOAS")
public class GrupoPessoas {

    private Long identificador;
    private List<Pessoa> pessoas = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_GRUPO_PESSOAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This is the inverse side with no cascade: to move a Pessoa into the group, set its
     * grupoPessoas, because changing this list alone writes nothing to the database.
     */
    @OneToMany(mappedBy = "grupoPessoas")
    public List<Pessoa> getPessoas() {
        return pessoas;
    }

    public void setPessoas(List<Pessoa> pessoas) {
        this.pessoas = pessoas;
    }
}
