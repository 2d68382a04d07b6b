/*
 * Maps a SearchClass row holding a class name as text, which SearchClassField rows point to.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SEARCH_CLASS")
public class SearchClass {

    private Long identificador;
    private String voClass;

    @Id
    @GeneratedValue
    @Column(name = "ID_SEARCH_CLASS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * length 300 sets the column size used in schema generation; a longer string may be rejected
     * by the database.
     */
    @Column(name = "VO_CLASS", length = 300)
    public String getVoClass() {
        return voClass;
    }

    public void setVoClass(String voClass) {
        this.voClass = voClass;
    }
}
