/*
 * Maps each NFCE row to an entity with a number, an emission date, a Short status, lazy Empresa
 * and NFCeControleCaixa references, totals embedded in the same row, and a cascaded list of
 * NFCePagamento. The annotations sit on getters, so property access applies throughout.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embedded;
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
@Table(name = "NFCE")
public class NFCe {

    private Long identificador;
    private Long numero;
    private Date dataEmissao;
    private Short status;
    private Empresa empresa;
    private NFCeControleCaixa nfCeControleCaixa;
    private NFCeTotalizadores totalizadores;
    private List<NFCePagamento> pagamentos = new ArrayList<>();

    /**
     * The key is assigned by the AUTO strategy at persist; numero is a separate column that this
     * class neither generates nor checks for uniqueness.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_NFCE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "NUMERO")
    public Long getNumero() {
        return numero;
    }

    public void setNumero(Long numero) {
        this.numero = numero;
    }

    /**
     * DATE precision stores only the day of emission; any time of day is dropped.
     */
    @Column(name = "DATA_EMISSAO")
    @Temporal(TemporalType.DATE)
    public Date getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(Date dataEmissao) {
        this.dataEmissao = dataEmissao;
    }

    /**
     * Any Short is accepted; this class defines no set of status codes.
     */
    @Column(name = "STATUS")
    public Short getStatus() {
        return status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    /**
     * Lazy and uncascaded: the NFCeControleCaixa must already be managed before this NFCe is
     * saved, and NFCeControleCaixa holds no list back to its NFCe rows.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NFCE_CONTROLE_CAIXA")
    public NFCeControleCaixa getNfCeControleCaixa() {
        return nfCeControleCaixa;
    }

    public void setNfCeControleCaixa(NFCeControleCaixa nfCeControleCaixa) {
        this.nfCeControleCaixa = nfCeControleCaixa;
    }

    @Embedded
    public NFCeTotalizadores getTotalizadores() {
        return totalizadores;
    }

    public void setTotalizadores(NFCeTotalizadores totalizadores) {
        this.totalizadores = totalizadores;
    }

    /**
     * Owned by NFCePagamento.nfce: a payment added here is persisted by cascade but linked only if
     * its nfce is set to this instance. orphanRemoval is not set, so removing a payment from the
     * list leaves its row in place.
     */
    @OneToMany(mappedBy = "nfce", cascade = CascadeType.ALL)
    public List<NFCePagamento> getPagamentos() {
        return pagamentos;
    }

    public void setPagamentos(List<NFCePagamento> pagamentos) {
        this.pagamentos = pagamentos;
    }
}
