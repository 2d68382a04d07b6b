/*
 * Builds a self-referencing tree of SQL query rows in BUSINESS_INT_CONS_SQL. Each row may point to
 * a parent through ID_BUSINESS_INT_CONS_SQL_PAI and lists its children through that same property.
 * Operations on a parent cascade down the whole subtree, and a child dropped from consultasSQL is
 * deleted together with its descendants.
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
@Table(name = "BUSINESS_INT_CONS_SQL")
public class BusinessIntConsSQL {

    private Long identificador;
    private BusinessIntConsSQL businessIntConsSQL;
    private List<BusinessIntConsSQL> consultasSQL = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_BUSINESS_INT_CONS_SQL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * A null parent marks a root row. Setting the parent is what writes the foreign key, since the
     * child list is the inverse side.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_BUSINESS_INT_CONS_SQL_PAI")
    public BusinessIntConsSQL getBusinessIntConsSQL() {
        return businessIntConsSQL;
    }

    public void setBusinessIntConsSQL(BusinessIntConsSQL businessIntConsSQL) {
        this.businessIntConsSQL = businessIntConsSQL;
    }

    /**
     * Example: if A lists B, and B lists C and D, then removing B from A's list deletes B as an
     * orphan, and the cascade deletes C and D as well.
     */
    @OneToMany(mappedBy = "businessIntConsSQL", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<BusinessIntConsSQL> getConsultasSQL() {
        return consultasSQL;
    }

    public void setConsultasSQL(List<BusinessIntConsSQL> consultasSQL) {
        this.consultasSQL = consultasSQL;
    }
}
