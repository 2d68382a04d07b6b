/*
 * Maps PROVISAO_FERIAS rows in the same shape as ProvisaoDec: a generated key, a registration
 * date, a period date and a list of LancamentoCtbGerencial entries. This class alone holds the
 * mapping of that list, and it links entries through the ID_PROVISAO_FERIAS column instead.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "PROVISAO_FERIAS")
public class ProvisaoFerias {

    private Long identificador;
    private Date dataCadastro;
    private Date periodo;
    private List<LancamentoCtbGerencial> lancsGerencial = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_PROVISAO_FERIAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.DATE)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    /**
     * Because there is no mappedBy, this side owns the join column on the entry table. Cascade ALL
     * carries saves and deletes to the entries, but an entry removed from the list is not deleted,
     * since orphanRemoval is absent.
     */
    @OneToMany(cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_PROVISAO_FERIAS")
    public List<LancamentoCtbGerencial> getLancsGerencial() {
        return lancsGerencial;
    }

    public void setLancsGerencial(List<LancamentoCtbGerencial> lancsGerencial) {
        this.lancsGerencial = lancsGerencial;
    }

    /**
     * PERIODO is a DATE column, so only the day part of the value is stored.
     */
    @Column(name = "PERIODO")
    @Temporal(TemporalType.DATE)
    public Date getPeriodo() {
        return periodo;
    }

    public void setPeriodo(Date periodo) {
        this.periodo = periodo;
    }
}
