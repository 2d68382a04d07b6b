/*
 * Maps CHECK_LIST_ITEM to a JPA entity with a generated key, a lazily loaded reference to its
 * CheckList and a separate numeric column holding a BigInteger. The link to the parent is owned
 * here, since CheckList declares no collection of items.
 */
package com.touchcomp.basementor.model.vo;

import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "CHECK_LIST_ITEM")
public class CheckListItem {

    private Long identificador;
    private CheckList checkList;
    private BigInteger idMobile;

    @Id
    @GeneratedValue
    @Column(name = "ID_CHECK_LIST_ITEM")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CHECK_LIST")
    public CheckList getCheckList() {
        return checkList;
    }

    public void setCheckList(CheckList checkList) {
        this.checkList = checkList;
    }

    /**
     * precision 18 and scale 0 describe the generated column as an 18-digit integer. A BigInteger
     * with more digits is not rejected by this setter and can fail only when written.
     */
    @Column(name = "ID_MOBILE", precision = 18, scale = 0)
    public BigInteger getIdMobile() {
        return idMobile;
    }

    public void setIdMobile(BigInteger idMobile) {
        this.idMobile = idMobile;
    }
}
