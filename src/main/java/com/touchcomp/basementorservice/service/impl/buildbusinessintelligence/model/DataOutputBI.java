/*
 * Wraps the filled JasperPrint that the BI service returns; the reference is fixed at
 * construction.
 */
package com.touchcomp.basementorservice.service.impl.buildbusinessintelligence.model;

import net.sf.jasperreports.engine.JasperPrint;

/**
 * A BI filled and ready to export.
 */
public class DataOutputBI {

    private final JasperPrint jasperPrint;

    public DataOutputBI(JasperPrint jasperPrint) {
        this.jasperPrint = jasperPrint;
    }

    public JasperPrint getJasperPrint() {
        return jasperPrint;
    }
}
