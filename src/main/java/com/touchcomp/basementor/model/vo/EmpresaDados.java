/*
 * Maps each row of EMPRESA_DADOS to a JPA entity with property access: the mapping annotations sit
 * on the getters, so the provider reads and writes state through these accessors, and the mapping
 * follows the getter names rather than the field names. Plain columns (two Short values, a Double
 * and a large binary) sit beside lazily loaded many-to-one links to GrupoEmpresa, TipoEmpresa,
 * CentroResultadoContFin and IndicadorNaturezaJuridica. The accessors hold no logic, so checks and
 * defaults have to come from callers or the database.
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
import javax.persistence.Lob;

@Entity
@Table(name = "EMPRESA_DADOS")
public class EmpresaDados {

    private Long identificador;
    private GrupoEmpresa grupoEmpresa;
    private Short filtrarProdutosModeloFiscal;
    private TipoEmpresa tipoEmpresa;
    private CentroResultadoContFin centroResultadoContFin;
    private byte[] logoRelatorios;
    private IndicadorNaturezaJuridica indicadorNaturezaJuridica;
    private Short matriz;
    private Double aliquotaICMSSimples;

    @Id
    @GeneratedValue
    @Column(name = "ID_EMPRESA_DADOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The lazy link may return an uninitialized proxy that loads GrupoEmpresa on first use, which
     * needs an open persistence context; the same holds for the other three many-to-one getters
     * here, and a null value leaves ID_GRUPO_EMPRESA null.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO_EMPRESA")
    public GrupoEmpresa getGrupoEmpresa() {
        return grupoEmpresa;
    }

    public void setGrupoEmpresa(GrupoEmpresa grupoEmpresa) {
        this.grupoEmpresa = grupoEmpresa;
    }

    @Column(name = "FILTRAR_PRODUTOS_MODELO_FISCAL")
    public Short getFiltrarProdutosModeloFiscal() {
        return filtrarProdutosModeloFiscal;
    }

    public void setFiltrarProdutosModeloFiscal(Short filtrarProdutosModeloFiscal) {
        this.filtrarProdutosModeloFiscal = filtrarProdutosModeloFiscal;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_EMPRESA")
    public TipoEmpresa getTipoEmpresa() {
        return tipoEmpresa;
    }

    public void setTipoEmpresa(TipoEmpresa tipoEmpresa) {
        this.tipoEmpresa = tipoEmpresa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_RESULTADO_CONT_FIN")
    public CentroResultadoContFin getCentroResultadoContFin() {
        return centroResultadoContFin;
    }

    public void setCentroResultadoContFin(CentroResultadoContFin centroResultadoContFin) {
        this.centroResultadoContFin = centroResultadoContFin;
    }

    /**
     * The setter keeps the caller's array rather than a copy, and the getter returns that same
     * array, so writing into it changes the entity's state.
     */
    @Lob
    @Column(name = "LOGO_RELATORIOS")
    public byte[] getLogoRelatorios() {
        return logoRelatorios;
    }

    public void setLogoRelatorios(byte[] logoRelatorios) {
        this.logoRelatorios = logoRelatorios;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_INDICADOR_NATUREZA_JURIDICA")
    public IndicadorNaturezaJuridica getIndicadorNaturezaJuridica() {
        return indicadorNaturezaJuridica;
    }

    public void setIndicadorNaturezaJuridica(IndicadorNaturezaJuridica indicadorNaturezaJuridica) {
        this.indicadorNaturezaJuridica = indicadorNaturezaJuridica;
    }

    /**
     * As with FILTRAR_PRODUTOS_MODELO_FISCAL, the Short wrapper allows null as well as any number,
     * and no range of values is checked here.
     */
    @Column(name = "MATRIZ")
    public Short getMatriz() {
        return matriz;
    }

    public void setMatriz(Short matriz) {
        this.matriz = matriz;
    }

    @Column(name = "ALIQUOTA_ICMS_SIMPLES")
    public Double getAliquotaICMSSimples() {
        return aliquotaICMSSimples;
    }

    public void setAliquotaICMSSimples(Double aliquotaICMSSimples) {
        this.aliquotaICMSSimples = aliquotaICMSSimples;
    }
}
