/*
 * Entity for LOTE_FATURAMENTO_NFE that groups NotaFiscalPropria records for one lazily loaded
 * Empresa and TipoEmissaoNFe. It also holds a timestamp, a receipt string and status and reason
 * columns. Unlike the other batches in this package, notes are linked through the join table
 * LOTE_FAT_NFE_NOTA_PROPRIA rather than a foreign key on the note. So one note can belong to
 * several batches, and deleting a batch removes only the join rows, not the notes.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A batch of own NF-e sent to SEFAZ together; the answer's status, reason and receipt number.
 */
@Entity
@Table(name = "LOTE_FATURAMENTO_NFE")
public class LoteFaturamentoNFe {

    private Long identificador;
    private Empresa empresa;
    private Date dataCadastro;
    private TipoEmissaoNFe tipoEmissaoNFe;
    private List<NotaFiscalPropria> notasFiscais = new ArrayList<>();
    private String numeroRecibo;
    private Short status;
    private String motivo;

    @Id
    @GeneratedValue
    @Column(name = "ID_LOTE_FATURAMENTO_NFE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    /**
     * The emission type is a lazy reference, so reading its fields needs an open persistence
     * context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_EMISSAO_NFE")
    public TipoEmissaoNFe getTipoEmissaoNFe() {
        return tipoEmissaoNFe;
    }

    public void setTipoEmissaoNFe(TipoEmissaoNFe tipoEmissaoNFe) {
        this.tipoEmissaoNFe = tipoEmissaoNFe;
    }

    /**
     * No cascade is declared, so each NotaFiscalPropria must already be persisted before the batch
     * is saved. This side owns the join table, so only changes to this list write its rows.
     */
    @ManyToMany
    @JoinTable(name = "LOTE_FAT_NFE_NOTA_PROPRIA",
            joinColumns = @JoinColumn(name = "ID_LOTE_FATURAMENTO_NFE"),
            inverseJoinColumns = @JoinColumn(name = "ID_NOTA_FISCAL_PROPRIA"))
    public List<NotaFiscalPropria> getNotasFiscais() {
        return notasFiscais;
    }

    public void setNotasFiscais(List<NotaFiscalPropria> notasFiscais) {
        this.notasFiscais = notasFiscais;
    }

    /**
     * Kept as a string of at most 20 characters, so leading zeros in the receipt are preserved.
     */
    @Column(name = "NUMERO_RECIBO", length = 20)
    public String getNumeroRecibo() {
        return numeroRecibo;
    }

    public void setNumeroRecibo(String numeroRecibo) {
        this.numeroRecibo = numeroRecibo;
    }

    /**
     * A Short status code with no enumeration here, and null until a status is stored.
     */
    @Column(name = "STATUS")
    public Short getStatus() {
        return status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    /**
     * The reason is limited to 255 characters in the column definition.
     */
    @Column(name = "MOTIVO", length = 255)
    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }
}
