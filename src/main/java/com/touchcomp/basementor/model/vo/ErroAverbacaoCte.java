/*
 * Stores an error record for a Cte with a Short type code, a creation timestamp and the NUM_DOC,
 * SERIE_DOC, FILIAL_DOC and LINHA_ARQ text columns, plus its ErroDetalheAverbacao entries. The
 * details are held through a unidirectional one-to-many: this entity writes the
 * ID_ERRO_AVERBACAO_CTE key into each detail row, and saving or deleting the error saves or
 * deletes its details with it.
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
@Table(name = "ERRO_AVERBACAO_CTE")
public class ErroAverbacaoCte {

    private Long identificador;
    private Short tipoAverbacao;
    private Cte cte;
    private Date dataCadastro;
    private String numDoc;
    private String serieDoc;
    private String filialDoc;
    private String linhaArq;
    /**
     * Starts as an empty list, so details can be added to a new error before it is saved.
     */
    private List<ErroDetalheAverbacao> erroDetalheAverbacao = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_ERRO_AVERBACAO_CTE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "TIPO_AVERBACAO")
    public Short getTipoAverbacao() {
        return tipoAverbacao;
    }

    public void setTipoAverbacao(Short tipoAverbacao) {
        this.tipoAverbacao = tipoAverbacao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CTE")
    public Cte getCte() {
        return cte;
    }

    public void setCte(Cte cte) {
        this.cte = cte;
    }

    /**
     * TIMESTAMP keeps both date and time. Nothing in this class fills the value, so the caller
     * must set it.
     */
    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    @Column(name = "NUM_DOC")
    public String getNumDoc() {
        return numDoc;
    }

    public void setNumDoc(String numDoc) {
        this.numDoc = numDoc;
    }

    @Column(name = "SERIE_DOC")
    public String getSerieDoc() {
        return serieDoc;
    }

    public void setSerieDoc(String serieDoc) {
        this.serieDoc = serieDoc;
    }

    @Column(name = "FILIAL_DOC")
    public String getFilialDoc() {
        return filialDoc;
    }

    public void setFilialDoc(String filialDoc) {
        this.filialDoc = filialDoc;
    }

    @Column(name = "LINHA_ARQ")
    public String getLinhaArq() {
        return linhaArq;
    }

    public void setLinhaArq(String linhaArq) {
        this.linhaArq = linhaArq;
    }

    /**
     * The join column lives in ERRO_DETALHE_AVERBACAO but is managed from this side. Cascade ALL
     * persists and removes details together with the parent. Because of orphanRemoval, taking a
     * detail out of the list deletes its row: removing one of three details leaves two rows after
     * flush.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "ID_ERRO_AVERBACAO_CTE")
    public List<ErroDetalheAverbacao> getErroDetalheAverbacao() {
        return erroDetalheAverbacao;
    }

    public void setErroDetalheAverbacao(List<ErroDetalheAverbacao> erroDetalheAverbacao) {
        this.erroDetalheAverbacao = erroDetalheAverbacao;
    }
}
