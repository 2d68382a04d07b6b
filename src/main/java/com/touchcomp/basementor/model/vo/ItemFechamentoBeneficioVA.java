/*
 * Records one Colaborador's CadastroBeneficioRefeicaoCesta entry inside a FechamentoBeneficioVA,
 * with a day count and an amount. It can also point to a GeracaoArquivoVA. All four references are
 * lazy foreign keys in ITEM_FECHAMENTO_BENEFICIO_VA.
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
@Table(name = "ITEM_FECHAMENTO_BENEFICIO_VA")
public class ItemFechamentoBeneficioVA {

    private Long identificador;
    private FechamentoBeneficioVA fechamentoBeneficioVA;
    private GeracaoArquivoVA geracaoArquivoVA;
    private Colaborador colaborador;
    private CadastroBeneficioRefeicaoCesta beneficio;
    /**
     * nrDias and valor are stored independently, and nothing here multiplies them. For example,
     * setting nrDias to 22 does not change valor. Both may be null because they are wrapper types.
     */
    private Integer nrDias;
    private Double valor;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_FECHAMENTO_BENEFICIO_VA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FECHAMENTO_BENEFICIO_VA")
    public FechamentoBeneficioVA getFechamentoBeneficioVA() {
        return fechamentoBeneficioVA;
    }

    public void setFechamentoBeneficioVA(FechamentoBeneficioVA fechamentoBeneficioVA) {
        this.fechamentoBeneficioVA = fechamentoBeneficioVA;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GERACAO_ARQUIVO_VA")
    public GeracaoArquivoVA getGeracaoArquivoVA() {
        return geracaoArquivoVA;
    }

    public void setGeracaoArquivoVA(GeracaoArquivoVA geracaoArquivoVA) {
        this.geracaoArquivoVA = geracaoArquivoVA;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR")
    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_BENEFICIO")
    public CadastroBeneficioRefeicaoCesta getBeneficio() {
        return beneficio;
    }

    public void setBeneficio(CadastroBeneficioRefeicaoCesta beneficio) {
        this.beneficio = beneficio;
    }

    @Column(name = "NR_DIAS")
    public Integer getNrDias() {
        return nrDias;
    }

    public void setNrDias(Integer nrDias) {
        this.nrDias = nrDias;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }
}
