/*
 * Maps a GRUPO_DE_BAIXA row holding a liquidation date, registration and update timestamps, a
 * Short code, a lazily loaded Empresa and a list of GrupoDeBaixaFormas children. The children
 * point back through their grupoDeBaixa property, which owns the foreign key, and they receive
 * every entity operation done on this group. Mapping annotations sit on the getters, so the
 * provider reads and writes state through these accessors.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.Date;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "GRUPO_DE_BAIXA")
public class GrupoDeBaixa {

    private Long identificador;
    private Date dataLiquidacao;
    /**
     * Keep this list in step with each child's grupoDeBaixa, because that side writes the join
     * column. A child added here without the back-reference is saved with no group. A child
     * removed from the list has its row deleted.
     */
    private List<GrupoDeBaixaFormas> grupoDeBaixaFormas = new ArrayList<>();
    private Date dataCadastro;
    private Empresa empresa;
    private Short pagRec;
    private Date dataAtualizacao;

    @Id
    @GeneratedValue
    @Column(name = "ID_GRUPO_DE_BAIXA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The DATE mapping stores only the day, so any time of day set here is lost on reload, unlike
     * the two TIMESTAMP columns below.
     */
    @Column(name = "DATA_LIQUIDACAO")
    @Temporal(TemporalType.DATE)
    public Date getDataLiquidacao() {
        return dataLiquidacao;
    }

    public void setDataLiquidacao(Date dataLiquidacao) {
        this.dataLiquidacao = dataLiquidacao;
    }

    @OneToMany(mappedBy = "grupoDeBaixa", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<GrupoDeBaixaFormas> getGrupoDeBaixaFormas() {
        return grupoDeBaixaFormas;
    }

    public void setGrupoDeBaixaFormas(List<GrupoDeBaixaFormas> grupoDeBaixaFormas) {
        this.grupoDeBaixaFormas = grupoDeBaixaFormas;
    }

    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @Column(name = "PAG_REC")
    public Short getPagRec() {
        return pagRec;
    }

    public void setPagRec(Short pagRec) {
        this.pagRec = pagRec;
    }

    @Column(name = "DATA_ATUALIZACAO")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataAtualizacao() {
        return dataAtualizacao;
    }

    public void setDataAtualizacao(Date dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }
}
