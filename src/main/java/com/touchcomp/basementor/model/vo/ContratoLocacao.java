/*
 * Maps CONTRATO_LOCACAO to an entity with scalar columns (registration date, parcelas text, total
 * value, contract number). It has lazy many-to-one links to Cliente, CondicoesPagamento, Empresa,
 * TomadorPrestadorRps, PlanoContaGerencial and CentroCusto. It also carries a one-to-many list of
 * RepresentanteContratoLocacao whose rows hold the foreign key, which makes this class the inverse
 * side of that relation. Changes to the list are saved through cascading from the contract.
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
@Table(name = "CONTRATO_LOCACAO")
public class ContratoLocacao {

    private Long identificador;
    private Cliente cliente;
    private CondicoesPagamento condicoesPagamento;
    private Date dataCadastro;
    private Empresa empresa;
    /**
     * Parcelas is kept as free text, not as a count. Nothing here parses or checks its content.
     */
    private String parcelas;
    private TomadorPrestadorRps tomador;
    private Double valorTotalContrato;
    private Long numeroContrato;
    private PlanoContaGerencial planoContaGerencial;
    private CentroCusto centroCusto;
    /**
     * Initialised to an empty ArrayList so a new contract can take representatives without a null
     * check. The provider may swap in its own collection when it loads the entity.
     */
    private List<RepresentanteContratoLocacao> representantesContrato = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_CONTRATO_LOCACAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CLIENTE")
    public Cliente getCliente() {
        return cliente;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONDICOES_PAGAMENTO")
    public CondicoesPagamento getCondicoesPagamento() {
        return condicoesPagamento;
    }

    public void setCondicoesPagamento(CondicoesPagamento condicoesPagamento) {
        this.condicoesPagamento = condicoesPagamento;
    }

    /**
     * TemporalType.DATE stores only the day, so any time part of the Date is dropped on write and
     * is not there when the row is read back.
     */
    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.DATE)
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

    @Column(name = "PARCELAS")
    public String getParcelas() {
        return parcelas;
    }

    public void setParcelas(String parcelas) {
        this.parcelas = parcelas;
    }

    /**
     * The property is named tomador while its type is TomadorPrestadorRps and its column
     * ID_TOMADOR. JPQL paths must use tomador.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TOMADOR")
    public TomadorPrestadorRps getTomador() {
        return tomador;
    }

    public void setTomador(TomadorPrestadorRps tomador) {
        this.tomador = tomador;
    }

    @Column(name = "VALOR_TOTAL_CONTRATO")
    public Double getValorTotalContrato() {
        return valorTotalContrato;
    }

    public void setValorTotalContrato(Double valorTotalContrato) {
        this.valorTotalContrato = valorTotalContrato;
    }

    @Column(name = "NUMERO_CONTRATO")
    public Long getNumeroContrato() {
        return numeroContrato;
    }

    public void setNumeroContrato(Long numeroContrato) {
        this.numeroContrato = numeroContrato;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_GERENCIAL")
    public PlanoContaGerencial getPlanoContaGerencial() {
        return planoContaGerencial;
    }

    public void setPlanoContaGerencial(PlanoContaGerencial planoContaGerencial) {
        this.planoContaGerencial = planoContaGerencial;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_CUSTO")
    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    /**
     * mappedBy points at the contratoLocacao property of RepresentanteContratoLocacao, which owns
     * the foreign key. Adding an item to this list writes no link unless that item's
     * contratoLocacao is also set to this contract. With cascade ALL the items are saved and
     * deleted along with the contract, and orphanRemoval deletes an item's row once it is removed
     * from the list.
     */
    @OneToMany(mappedBy = "contratoLocacao", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<RepresentanteContratoLocacao> getRepresentantesContrato() {
        return representantesContrato;
    }

    public void setRepresentantesContrato(List<RepresentanteContratoLocacao> representantesContrato) {
        this.representantesContrato = representantesContrato;
    }
}
