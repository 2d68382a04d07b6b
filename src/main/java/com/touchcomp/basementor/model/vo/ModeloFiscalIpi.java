/*
 * Maps MODELO_FISCAL_IPI to a JPA entity with four Short include flags, a Short rate type, a
 * Double rate and two lazy links to other entities. The annotations are on the getters, so the
 * provider accesses state through the accessors. The getters and setters only return and overwrite
 * the fields.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "MODELO_FISCAL_IPI")
public class ModeloFiscalIpi {

    private Long identificador;
    /**
     * Wrapper types allow null, and the class gives no defaults or checks, so callers must handle
     * an unset flag before unboxing it.
     */
    private Short incluiDesconto;
    private Short incluiDespAcess;
    private Short incluiFrete;
    private Short incluiSeguro;
    /**
     * Both links are lazy many-to-one references. The getter may hand back a proxy that loads only
     * inside an open persistence context.
     */
    private IncidenciaIpi incidenciaIpi;
    private ClasseEnquadramentoIPI classeEnquadramentoIpi;
    private Short tipoAliquotaIpi;
    private Double aliquotaIpi;

    @Id
    @GeneratedValue
    @Column(name = "ID_MODELO_FISCAL_IPI")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "INCLUI_DESCONTO")
    public Short getIncluiDesconto() {
        return incluiDesconto;
    }

    public void setIncluiDesconto(Short incluiDesconto) {
        this.incluiDesconto = incluiDesconto;
    }

    @Column(name = "INCLUI_DESP_ACESS")
    public Short getIncluiDespAcess() {
        return incluiDespAcess;
    }

    public void setIncluiDespAcess(Short incluiDespAcess) {
        this.incluiDespAcess = incluiDespAcess;
    }

    @Column(name = "INCLUI_FRETE")
    public Short getIncluiFrete() {
        return incluiFrete;
    }

    public void setIncluiFrete(Short incluiFrete) {
        this.incluiFrete = incluiFrete;
    }

    @Column(name = "INCLUI_SEGURO")
    public Short getIncluiSeguro() {
        return incluiSeguro;
    }

    public void setIncluiSeguro(Short incluiSeguro) {
        this.incluiSeguro = incluiSeguro;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_INCIDENCIA_IPI")
    public IncidenciaIpi getIncidenciaIpi() {
        return incidenciaIpi;
    }

    public void setIncidenciaIpi(IncidenciaIpi incidenciaIpi) {
        this.incidenciaIpi = incidenciaIpi;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CLASSE_ENQUADRAMENTO_IPI")
    public ClasseEnquadramentoIPI getClasseEnquadramentoIpi() {
        return classeEnquadramentoIpi;
    }

    public void setClasseEnquadramentoIpi(ClasseEnquadramentoIPI classeEnquadramentoIpi) {
        this.classeEnquadramentoIpi = classeEnquadramentoIpi;
    }

    @Column(name = "TIPO_ALIQUOTA_IPI")
    public Short getTipoAliquotaIpi() {
        return tipoAliquotaIpi;
    }

    public void setTipoAliquotaIpi(Short tipoAliquotaIpi) {
        this.tipoAliquotaIpi = tipoAliquotaIpi;
    }

    /**
     * Stored as given, with no bounds or rounding. How it is read depends on callers together with
     * tipoAliquotaIpi, which this class does not interpret.
     */
    @Column(name = "ALIQUOTA_IPI")
    public Double getAliquotaIpi() {
        return aliquotaIpi;
    }

    public void setAliquotaIpi(Double aliquotaIpi) {
        this.aliquotaIpi = aliquotaIpi;
    }
}
