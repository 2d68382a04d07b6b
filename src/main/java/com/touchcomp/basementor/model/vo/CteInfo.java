/*
 * Maps CTE_INFO to an entity with a generated key and a Short status column; Cte rows reference it
 * through ID_CTE_INFO.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CTE_INFO")
public class CteInfo {

    private Long identificador;
    private Short status;

    @Id
    @GeneratedValue
    @Column(name = "ID_CTE_INFO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The status code is stored as given and is null when unset. Its values are neither
     * interpreted nor limited here.
     */
    @Column(name = "STATUS")
    public Short getStatus() {
        return status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }
}
