/*
 * Input of a BI lookup by node identifier and BI structure number. Both are boxed, so either may
 * be left null.
 */
package com.touchcomp.touchvomodel.webservices.touch.input;

public class TempConsultaImpBI {

    private Long idNodo;
    private Integer nrEstruturaBI;

    public Long getIdNodo() {
        return idNodo;
    }

    public void setIdNodo(Long idNodo) {
        this.idNodo = idNodo;
    }

    public Integer getNrEstruturaBI() {
        return nrEstruturaBI;
    }

    public void setNrEstruturaBI(Integer nrEstruturaBI) {
        this.nrEstruturaBI = nrEstruturaBI;
    }
}
