/*
 * Maps CLIENTE_FINANC_CONT_SISTEMAS rows, which belong lazily to a ClienteContSistemas. Each row
 * holds an access key string, a billing flag, a tax adjustment percentage, two ServicoRPS
 * references, a join-table list of TipoBDVersao and three cost child lists. The cost lists are
 * owned by their children through clienteFinancContSistemas, cascade all operations from here and
 * delete rows removed from them. Saving this entity therefore saves the costs but not the
 * ClienteContSistemas, ServicoRPS or TipoBDVersao rows, which must already exist.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "CLIENTE_FINANC_CONT_SISTEMAS")
public class ClienteFinancContSistemas {

    private Long identificador;
    /**
     * Starts empty so version types can be added before the first save.
     */
    private List<TipoBDVersao> tiposBD = new ArrayList<>();
    private String chaveAcesso;
    private ClienteContSistemas clienteContSistemas;
    /**
     * Each cost list starts empty; a child added here must also have its clienteFinancContSistemas
     * set to this instance, since that side writes the foreign key.
     */
    private List<CustoMensal> custoMensal = new ArrayList<>();
    private List<CustoReembolso> custoReembolso = new ArrayList<>();
    private List<CustoOutrosServicos> custoOutrosServicos = new ArrayList<>();
    private Short faturarReembolsos;
    private Double percAjusteImpostos;
    private ServicoRPS servicoRpsFatManut;
    private ServicoRPS servicoRpsFatVenda;

    @Id
    @GeneratedValue
    @Column(name = "ID_CLIENTE_FINANC_CONT_SISTEMAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Owning side with no cascade: removing a TipoBDVersao from the list deletes only its join row
     * in CLIENTE_FINANC_CONT_TIPO_BD.
     */
    @ManyToMany
    @JoinTable(name = "CLIENTE_FINANC_CONT_TIPO_BD",
            joinColumns = @JoinColumn(name = "ID_CLIENTE_FINANC_CONT_SISTEMAS"),
            inverseJoinColumns = @JoinColumn(name = "ID_TIPO_BD_VERSAO"))
    public List<TipoBDVersao> getTiposBD() {
        return tiposBD;
    }

    public void setTiposBD(List<TipoBDVersao> tiposBD) {
        this.tiposBD = tiposBD;
    }

    /**
     * Stored as plain text up to 100 characters in generated schema; the setter does not check its
     * length.
     */
    @Column(name = "CHAVE_ACESSO", length = 100)
    public String getChaveAcesso() {
        return chaveAcesso;
    }

    public void setChaveAcesso(String chaveAcesso) {
        this.chaveAcesso = chaveAcesso;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CLIENTE_CONT_SISTEMAS")
    public ClienteContSistemas getClienteContSistemas() {
        return clienteContSistemas;
    }

    public void setClienteContSistemas(ClienteContSistemas clienteContSistemas) {
        this.clienteContSistemas = clienteContSistemas;
    }

    @OneToMany(mappedBy = "clienteFinancContSistemas", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<CustoMensal> getCustoMensal() {
        return custoMensal;
    }

    public void setCustoMensal(List<CustoMensal> custoMensal) {
        this.custoMensal = custoMensal;
    }

    @OneToMany(mappedBy = "clienteFinancContSistemas", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<CustoReembolso> getCustoReembolso() {
        return custoReembolso;
    }

    public void setCustoReembolso(List<CustoReembolso> custoReembolso) {
        this.custoReembolso = custoReembolso;
    }

    @OneToMany(mappedBy = "clienteFinancContSistemas", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<CustoOutrosServicos> getCustoOutrosServicos() {
        return custoOutrosServicos;
    }

    public void setCustoOutrosServicos(List<CustoOutrosServicos> custoOutrosServicos) {
        this.custoOutrosServicos = custoOutrosServicos;
    }

    /**
     * Nullable Short code; its accepted values are not checked in this class.
     */
    @Column(name = "FATURAR_REEMBOLSOS")
    public Short getFaturarReembolsos() {
        return faturarReembolsos;
    }

    public void setFaturarReembolsos(Short faturarReembolsos) {
        this.faturarReembolsos = faturarReembolsos;
    }

    /**
     * Nullable Double with no range check; a null means unset, not zero.
     */
    @Column(name = "PERC_AJUSTE_IMPOSTOS")
    public Double getPercAjusteImpostos() {
        return percAjusteImpostos;
    }

    public void setPercAjusteImpostos(Double percAjusteImpostos) {
        this.percAjusteImpostos = percAjusteImpostos;
    }

    /**
     * Two independent ServicoRPS references in separate columns, so they may point at the same or
     * different services.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SERVICO_RPS_FAT_MANUT")
    public ServicoRPS getServicoRpsFatManut() {
        return servicoRpsFatManut;
    }

    public void setServicoRpsFatManut(ServicoRPS servicoRpsFatManut) {
        this.servicoRpsFatManut = servicoRpsFatManut;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SERVICO_RPS_FAT_VENDA")
    public ServicoRPS getServicoRpsFatVenda() {
        return servicoRpsFatVenda;
    }

    public void setServicoRpsFatVenda(ServicoRPS servicoRpsFatVenda) {
        this.servicoRpsFatVenda = servicoRpsFatVenda;
    }
}
