/*
 * Maps the table REMESSA_CNAB_COBRANCA to a JPA entity for one collection batch. It holds the
 * company, the institution, the batch type, a file sequence number, a registration date, a
 * generation timestamp and its child ItemRemessaCnabCobranca rows. The batch owns those items
 * through a cascading one-to-many. Each item must point back to this batch, because the item side
 * holds the foreign key.
 */
package com.touchcomp.basementor.model.vo;

import java.sql.Timestamp;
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
@Table(name = "REMESSA_CNAB_COBRANCA")
public class RemessaCnabCobranca {

    private Long identificador;
    /**
     * Starts empty, so a new batch can take items before it is first saved.
     */
    private List<ItemRemessaCnabCobranca> itemRemessaCobranca = new ArrayList<>();
    private Date dataCadastro;
    private Empresa empresa;
    /**
     * Unlike dataCadastro, this keeps the full date and time of generation.
     */
    private Timestamp horaGeracao;
    private InstituicaoValores instituicaoValores;
    /**
     * This value is only stored here and is not computed or incremented anywhere in this class.
     */
    private Long numeroSequenciaArquivo;
    private TipoRemessaCnab tipoRemessa;

    @Id
    @GeneratedValue
    @Column(name = "ID_REMESSA_CNAB_COBRANCA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * CascadeType.ALL saves, merges and deletes the items together with the batch. Because
     * orphanRemoval is set, an item taken out of this list is deleted on flush. The link is
     * written from ItemRemessaCnabCobranca.remessaCnabCobranca, so that field must be set on each
     * item added.
     */
    @OneToMany(mappedBy = "remessaCnabCobranca", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemRemessaCnabCobranca> getItemRemessaCobranca() {
        return itemRemessaCobranca;
    }

    public void setItemRemessaCobranca(List<ItemRemessaCnabCobranca> itemRemessaCobranca) {
        this.itemRemessaCobranca = itemRemessaCobranca;
    }

    /**
     * Only the day is stored; any time of day on this value is not saved.
     */
    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.DATE)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    /**
     * The company is loaded lazily, together with the institution and the batch type below.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @Column(name = "HORA_GERACAO")
    public Timestamp getHoraGeracao() {
        return horaGeracao;
    }

    public void setHoraGeracao(Timestamp horaGeracao) {
        this.horaGeracao = horaGeracao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_INSTITUICAO_VALORES")
    public InstituicaoValores getInstituicaoValores() {
        return instituicaoValores;
    }

    public void setInstituicaoValores(InstituicaoValores instituicaoValores) {
        this.instituicaoValores = instituicaoValores;
    }

    @Column(name = "NUMERO_SEQUENCIA_ARQUIVO")
    public Long getNumeroSequenciaArquivo() {
        return numeroSequenciaArquivo;
    }

    public void setNumeroSequenciaArquivo(Long numeroSequenciaArquivo) {
        this.numeroSequenciaArquivo = numeroSequenciaArquivo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_REMESSA")
    public TipoRemessaCnab getTipoRemessa() {
        return tipoRemessa;
    }

    public void setTipoRemessa(TipoRemessaCnab tipoRemessa) {
        this.tipoRemessa = tipoRemessa;
    }
}
